package cn.pelvelix.easy.mine.net.bean

/**
 * 二级行业：one sub-industry under a Profession.
 */
data class Children(var id: Int = 0, var name: String = "")
