/*
 * Shows a form component's label as introduction text inside a FrameLayout and reports to the form
 * engine through EngineResultListener. setData stores the ComponentBean, applies layout params
 * from it and tags the view with its element id. The other listener methods read that stored bean,
 * so they return null or empty fields until setData runs. The result value it reports is always an
 * empty string.
 */
package cn.pelvelix.lowcode.view.components.introduce

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.pelvelix.comeasy.bean.ComponentBean
import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.comeasy.utils.LowCodeUtils
import cn.pelvelix.lowcode.databinding.ViewIntroduceBinding
import cn.pelvelix.lowcode.interfaces.EngineResultListener
import cn.pelvelix.lowcode.interfaces.OnChangedListener

/**
 * 表单简介
 */
class IntroduceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, // AttributeSet 参数可选
    defStyleAttr: Int = 0        // 默认式样为 0
) : FrameLayout(context, attrs, defStyleAttr), EngineResultListener {

    private var isEditable = false
    private var sourceData: ComponentBean? = null

    private lateinit var binding: ViewIntroduceBinding

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent and then added, so the binding root becomes this FrameLayout's
        // only child.
        binding = ViewIntroduceBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun setData(bean: ComponentBean) {
        sourceData = bean
        layoutParams = LowCodeUtils.setLayoutParamsAndPadding(context, sourceData, this) as ViewGroup.LayoutParams
        if (null != sourceData) {
            binding.tvIntroduce.text = sourceData?.label ?: ""
            // The tag is set only for a non-empty elementId; otherwise it keeps whatever value it
            // held before.
            if (!sourceData?.elementId.isNullOrEmpty()) {
                tag = sourceData?.elementId
            }
        }
    }

    override fun getData(): ComponentBean? {
        return sourceData
    }

    override fun setIsEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        binding.tvIntroduce.isEnabled = isEditable
    }

    override fun checkIsRequired(): String? {
        // For example, with isRequired 1, empty text and label "Name", the result is "Name不能为空";
        // it returns null when the view is not editable, not visible or has no data yet.
        if (isEditable && visibility == View.VISIBLE && null != sourceData) {
            if (sourceData?.isRequired == 1 && binding.tvIntroduce.text.isNullOrEmpty()) {
                return "${sourceData?.label}不能为空"
            }
        }
        return null
    }

    override fun getComponentName(): String? {
        return sourceData?.componentName
    }

    override fun getResultValue(): ComponentResult {
        val bean = ComponentResult()
        bean.field = sourceData?.field
        bean.elementId = sourceData?.elementId
        bean.label = sourceData?.label
        bean.componentName = sourceData?.componentName
        bean.value = ""
        return bean
    }

    /**
     * The listener is accepted but not kept, so no change events are sent.
     */
    override fun setOnChangedListener(listener: OnChangedListener) {

    }
}
