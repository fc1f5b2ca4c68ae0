package cn.pelvelix.easy.document.bean

/**
 * 资料状态
 */
data class DocumentStatusBean(
    var id: Int = 0,//唯一标识ID
    var companyId: String = "",//公司id
    var parentId: Int = 0,//父文件夹id
    var title: String = "",//标题
    var type: Int = 0,//类型
    var isDelete: Int = 0,//是否删除
    var resourceAddress: String = "",//资源地址
    var size: String = "",//文件大小
    var createTime: String = "",//创建时间
    var updateTime: String = "",//更新时间
    var password: String = ""//密码
)
