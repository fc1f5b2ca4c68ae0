/*
 * Relative endpoint paths, const so POST annotations can take them.
 */
package cn.pelvelix.easy.document.viewmodel

object NetConstant {

    const val GET_DOCUMENT_INFO = "document/getDocumentInfo"

    const val GET_DOCUMENT_LIST = "document/getDocumentListByVisibility"


}
