package cn.pelvelix.easy.message.net.bean

/**
 * Base of the to-do items: every task has a title.
 */
open class TaskBean(var title: String)
