package cn.pelvelix.easy.message.net.bean

import cn.pelvelix.comeasy.bean.SystemMessageEntity

/**
 * One page of system/getSystemMessage: up to 10 notices, newest first.
 */
class SystemMessageList {
    /**
     * Gson keeps this empty list when the key is missing, but an explicit null in the JSON leaves
     * it null.
     */
    var dataList: MutableList<SystemMessageEntity>? = ArrayList()
}
