/*
 * Wraps a nullable list of UserInfoEntity that starts empty.
 */
package cn.pelvelix.easy.message.net.bean

import cn.pelvelix.comeasy.bean.UserInfoEntity

class UserIdListBean {
    var dataList: MutableList<UserInfoEntity>? = ArrayList()
}
