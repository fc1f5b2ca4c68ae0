/*
 * Holds the worker module's activity route paths as compile-time constants in a companion object,
 * so callers reference them without creating an instance.
 */
package cn.pelvelix.easy.worker.util

/**
 * 这里定义路由路径的规则是：/moduleName/submodule/pageName
 */
class RoutePath {
    companion object {

        /**
         * worker 模块路由路径
         */


        const val MODULE_WORKER_ACTIVITY_CREATE_APPROVAL = "/worker/activity/CreateApprovalActivity"
        const val MODULE_WORKER_ACTIVITY_WATCH_APPROVAL = "/worker/activity/WatchApprovalActivity"

        const val MODULE_WORKER_ACTIVITY_CREATE_LEAVE = "/worker/activity/CreateLeaveActivity"



        const val MODULE_WORKER_ACTIVITY_CREATE_LEAVE_DETAIL = "/worker/activity/LeaveDetailActivity"

    }
}
