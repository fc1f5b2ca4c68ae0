/*
 * Declares an empty final class with no fields or methods.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

public final class CompanyBindingPresenter$$ExternalSyntheticBackport0 {}
