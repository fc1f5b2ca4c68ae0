/*
 * Declares CropHeadActivity with no body, supertype or members.
 */
package cn.pelvelix.easy.mine.view.activity

class CropHeadActivity
