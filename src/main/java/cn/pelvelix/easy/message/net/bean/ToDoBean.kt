/*
 * Extends TaskBean by passing the title through and adding status, content and Int flag fields.
 */
package cn.pelvelix.easy.message.net.bean

class ToDoBean(title: String) : TaskBean(title) {
    var bottom = 0
    var taskStatusName: String? = null
    var taskStatus = 0
    var content: String? = null
    var isTop = 0
}
