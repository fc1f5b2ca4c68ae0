/*
 * Carries a company id; equality uses only companyId, not the type, token or selectedRelationId
 * fields.
 */
package cn.pelvelix.easy.mine.net.bean

data class CreateCompanyBean(
    var companyId: String
) {
    var type: String?=""
    var token: String? = ""
    var selectedRelationId:Int? = null
}
