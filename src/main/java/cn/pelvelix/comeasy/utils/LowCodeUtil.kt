/*
 * Flattens a form's component results into display rows of label and value, one per visible field,
 * for read-only presentation. Each component is filtered by type and by the step permission from
 * LowCodeUtils.getUserPermission; anything marked "hide" is dropped. JSON-encoded values are
 * decoded with Gson by component type and joined into readable text. Empty values show as "无", and
 * the order of the input is kept.
 */
package cn.pelvelix.comeasy.utils

import android.text.TextUtils
import android.util.Log
import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.comeasy.bean.ObjectStepInfo
import cn.pelvelix.comeasy.bean.SelectColleaguesBean
import cn.pelvelix.comeasy.constant.ComponentEnum
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object LowCodeUtil {

    fun getItemValue(data: List<ComponentResult?>?,
                     stepInfoList: List<ObjectStepInfo>,
                     status: Int,
                     userId: String,
                     isCreator: Boolean,
                     creatorJson: JsonObject): MutableList<ComponentResult> {
        // Rows are appended here in input order. If an exception escapes the per-type parsing, the
        // rows gathered up to that point are still returned.
        val mData = mutableListOf<ComponentResult>()
        try {
            data?.forEach { it ->
                if (it == null) {
                    return@forEach
                }
                // 上传不展示
                if (TextUtils.equals(ComponentEnum.UPLOAD.type, it.componentName)) {
                    return@forEach
                }
                // Permission is checked per element against the step list, status, user and
                // creator data. Only the exact string "hide" removes the field.
                if (LowCodeUtils.getUserPermission(
                        stepInfoList,
                        status,
                        it.elementId,
                        userId,
                        isCreator,
                        creatorJson
                    ) == "hide"
                ) {
                    // 没有权限的情况下不显示
                    return@forEach
                }
                if (it.componentName == ComponentEnum.DETAILS.type) {
                    val listType = object : TypeToken<MutableList<MutableList<ComponentResult>>>() {}.type
                    // A details value is a JSON array of rows, each a list of components. For
                    // example, [[a,b],[c]] contributes up to three entries, one per visible child.
                    val details = Gson().fromJson<MutableList<MutableList<ComponentResult>>>(it.value, listType)
                    // 动态表单
                    details.forEach { result ->
                        result.forEach { item ->
                            val hiddenResult = LowCodeUtils.getUserPermission(stepInfoList,
                                status,
                                item.elementId,
                                userId,
                                isCreator,
                                creatorJson)
                            if (hiddenResult != "hide") {
                                // Children are added as the decoded objects themselves, keeping
                                // their own label and other fields. Only an empty value is
                                // replaced with "无".
                                if (item.value.isNullOrEmpty()) {
                                    item.value = "无"
                                }
                                mData.add(item)
                            }
                        }

                    }


                } else if (it.componentName == ComponentEnum.ASSOCIATED.type) { // 关联表单
                    // An empty associated value produces no row at all, unlike the other types,
                    // which show "无".
                    if (!it.value.isNullOrEmpty()) {
                        val result =
                            Gson().fromJson<MutableList<ComponentResult>>(it.value,
                                object : TypeToken<MutableList<ComponentResult>>() {}.type)
                        var sb = StringBuilder()
                        // The linked form titles are joined with "、" and no trailing separator.
                        // For example, titles A, B and C become "A、B、C".
                        result?.forEachIndexed { index, item ->
                            if (index != result.size - 1) {
                                sb.append(item?.title)
                                    .append("、")
                            } else {
                                sb.append(item?.title)
                            }
                        }
                        val re = ComponentResult()
                        re.label = it.label
                        re.value = sb.toString()
                        mData.add(re)
                    }
                } else if (it.componentName == ComponentEnum.SELECT.type) { // 下拉框
                    val item = ComponentResult()
                    val type1 = object : TypeToken<List<String>>() {}.type
                    // The value is decoded as a JSON string array joined with commas, so ["x","y"]
                    // becomes "x,y". If decoding throws, the raw value is shown instead, or "无"
                    // when that value is null.
                    val value = try {
                        val result = Gson().fromJson<List<String>>(it.value, type1)
                        val sb = StringBuilder()
                        result?.forEachIndexed { index, string ->
                            if (index == result.size - 1) {
                                sb.append(string)
                            } else {
                                sb.append(string)
                                   .append(",")
                            }
                        }
                        sb.toString()
                    } catch (e: Exception) {
                        it.value ?: "无"
                    }
                    // An empty array joins to an empty string, which is displayed as "无".
                    if (value.isEmpty()) {
                        item.value = "无"
                    } else {
                        item.value = value
                    }
                    item.label = it.label
                    mData.add(item)
                } else if (it.componentName == ComponentEnum.USER.type || it.componentName == ComponentEnum.DEPARTMENT.type) { // 人员/部门
                    val item = ComponentResult()
                    item.label = it.label
                    val type = object : TypeToken<MutableList<SelectColleaguesBean>>() {}.type
                    // The value is decoded as a list of selected colleagues or departments, and
                    // their names are joined with "、" in list order.
                    val value = Gson().fromJson<MutableList<SelectColleaguesBean>>(it.value, type)
                    var sb = StringBuilder()
                    value?.forEachIndexed { index, any ->
                        if (index != value.size - 1) {
                            sb.append(any?.name)
                                .append("、")
                        } else {
                            sb.append(any?.name)
                        }
                    }
                    val mValue = sb.toString()
                    if (mValue.isEmpty()) {
                        item.value = "无"
                    } else {
                        item.value = mValue
                    }
                    mData.add(item)
                } else if (it.componentName != ComponentEnum.AUDIT.type) { // 审批意见不展示
                    val item = ComponentResult()
                    item.label = it.label
                    if (it.value.isNullOrEmpty()) {
                        item.value = "无"
                    } else {
                        item.value = it.value
                    }
                    mData.add(item)
                }
            }
        } catch (e: Exception) {
            // Any failure here ends processing of the remaining components. The error is only
            // logged, and the partial list is returned.
            Log.e("parsData","e:$e")
        }
        return mData
    }

}
