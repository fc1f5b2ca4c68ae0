package cn.pelvelix.easy.mine.net.bean

/**
 * 修改好友备注的返回数据；the caller only checks the result code, so no field is read.
 */
class RemarkStringBean
