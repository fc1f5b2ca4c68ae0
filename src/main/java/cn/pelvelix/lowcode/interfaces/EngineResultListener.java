/*
 * Contract each form component implements: the engine hands it a ComponentBean, toggles editing,
 * checks required input, reads its result and registers a change listener.
 */
package cn.pelvelix.lowcode.interfaces;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;

public interface EngineResultListener {
    // 通过数据实例化控件
    void setData(ComponentBean sourceData);
    // 获取自身的数据对象
    ComponentBean getData();
    // 设置是否为可编辑状态（是否可输入内容）
    void setIsEditable(boolean isEditable);
    // 是否必填 , 如果不满足条件，则返回提示 , 如果通过，则返回null
    String checkIsRequired();
    // 获取该控件结果
    ComponentResult getResultValue();
    // 获取该控件名称
    String getComponentName();
    // 内容变化，会触发计算公式处理
    void setOnChangedListener(OnChangedListener onChangedListener);
}
