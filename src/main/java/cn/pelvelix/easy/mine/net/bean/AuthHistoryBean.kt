/*
 * One identity-verification record with name, ID number, card images and thumbnails, status,
 * reason and creation time.
 */
package cn.pelvelix.easy.mine.net.bean

data class  AuthHistoryBean(
    var realName: String,
    var idCardNumber: String,
    var idCardFront: String,
    var idCardBack: String,
    var reason: String,
    var createTime: String,
    var verifyStatus: Int,
    var idCardFrontThumb: String,
    var idCardBackThumb: String
)
