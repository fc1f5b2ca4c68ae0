package cn.pelvelix.easy.mine.view.viewmodel

/**
 * 网络访问路由常量类
 */
object NetConstant {

    /**
     * 图片上传路由
     */
    const val UPLOADE_IMG = "common/attachment"

    /**
     * 更新个人信息
     */
   var updateprofile = "user/editMyInfo"

}
