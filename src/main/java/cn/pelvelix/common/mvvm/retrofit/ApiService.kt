/*
 * Empty Retrofit service interface that declares no endpoints itself.
 */
package cn.pelvelix.common.mvvm.retrofit

interface ApiService
