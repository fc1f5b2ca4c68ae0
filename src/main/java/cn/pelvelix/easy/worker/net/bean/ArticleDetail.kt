package cn.pelvelix.easy.worker.net.bean

import cn.pelvelix.im.bean.UploadFile

/**
 * One OA article as `article/getInfo` returns it; content is Markdown.
 */
data class ArticleDetail(
    var title: String? = null,
    var content: String? = null,
    // 发文部门
    var department: String? = null,
    // 阅读次数
    var viewTimes: Int? = null,
    var createTime: String? = null,
    // 关键词标签
    var keyWordList: List<String>? = null,
    // 附件
    var fileList: List<UploadFile>? = null
)
