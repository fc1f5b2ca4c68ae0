package cn.pelvelix.comeasy.bean

/**
 * 退出登录
 */
class LogoutBean
