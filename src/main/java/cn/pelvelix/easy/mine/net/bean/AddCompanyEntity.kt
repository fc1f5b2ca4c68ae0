/*
 * Company details to add: equals, hashCode and copy use only the platform name, not the four
 * nullable body fields.
 */
package cn.pelvelix.easy.mine.net.bean

data class AddCompanyEntity(
    var addCompanyPlatformName: String
) {
     var addCompanyPlatformType: String? = null
     var addCompanyPlatformAddress: String? = null
     var addCompanyPlatformProfessio: String? = null
     var addCompanyPlatformPersonnelScale: String? = null
}
