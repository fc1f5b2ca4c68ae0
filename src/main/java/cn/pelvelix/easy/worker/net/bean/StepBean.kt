/*
 * Holds one numbered step with its status code, status texts and list of persons.
 */
package cn.pelvelix.easy.worker.net.bean

data class StepBean(
    var sort: Int
) {
    var methodStatus: Int = 0
    var methodStatusTips: String? = null
    var methodStatusName: String = ""

    /**
     * 用户列表
     */
    var uccList: MutableList<Person> = ArrayList()
}
