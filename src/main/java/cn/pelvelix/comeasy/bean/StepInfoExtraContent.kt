/*
 * Mutable data holder of step settings; the two JsonObject fields have no defaults, so every
 * constructor call must supply them, while the others fall back to -1, 0 or empty.
 */
package cn.pelvelix.comeasy.bean

import com.google.gson.JsonObject

data class StepInfoExtraContent(
    var emptySkp: Int = -1,
    var approverSetType: Int = -1,
    var permissionSetInfo: JsonObject,
    var ccPermissionSetInfo: JsonObject,
    var copySetType: Int = 0,
    var joinComponent: String = "",
    var stepId: String = "",
    var srcId: String = "",
    var dstId: MutableList<String> = ArrayList(),
    var type: Int = 0
)
