/*
 * Shows a list of approval users in a RecyclerView, either as approvers or, when isCC is set, as
 * carbon-copy recipients, in an editable or a read-only mode. The single sourceData list is filled
 * by setData and addUsers, shrunk by each row's delete button and exposed by getList. getItemCount
 * may add one trailing row beyond the users, and onBindViewHolder sends each row to the CC or the
 * approver renderer, which may turn that last row into an add button. The add button launches a
 * user picker through the listener's intent and launcher. isCC and setExtraContent should be set
 * before binding, because both the row count and the row layout read them.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.pelvelix.comeasy.bean.ApprovalUserBean
import cn.pelvelix.comeasy.bean.StepInfoExtraContent
import cn.pelvelix.lowcode.R
import cn.pelvelix.lowcode.databinding.ItemControlStepInfoBinding
import cn.pelvelix.lowcode.interfaces.OnBindLauncherListener
import cn.pelvelix.lowcode.view.adapter.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvelix.utils.ScreenUtil
import java.text.SimpleDateFormat

class ApprovalCopyAdapter : RecyclerView.Adapter<ViewHolder> {
    private val mContext: Context
    /**
     * Backing list for every row; getList hands out this same instance, so callers see later
     * additions and deletions.
     */
    private val sourceData = ArrayList<ApprovalUserBean>()
    /**
     * Sent to the picker as the "widgetId" extra.
     */
    private var widgetId = 0

    /**
     * 当前审批人是否可编辑
     * 编辑时展示添加按钮，未编辑时不展示
     */

    private var isEditable = true

    /**
     * 是否是抄送人
     */
    var isCC = false
    /**
     * approverSetType and copySetType decide whether an add row exists and whether delete buttons
     * show; while null, neither type matches 1 or 2.
     */
    private var extraContent: StepInfoExtraContent? = null
    /**
     * User ids whose delete button stays hidden in the editable CC list with copySetType 2.
     */
    private var fixedIds: List<String>? = null
    private var launcherListener: OnBindLauncherListener? = null
    private var currentType: Int = 1//为 1 时向选人页面传入已选用户 id

    constructor(context: Context, launcherListener: OnBindLauncherListener?, currentType: Int) {
        mContext = context
        this.launcherListener = launcherListener
        this.currentType = currentType
    }

    /**
     * Switching into edit mode blanks createTime on the stored beans themselves, which are the
     * same objects the caller passed to setData or addUsers.
     */
    fun setIsEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        if (this.isEditable) {
            sourceData.forEach { bean ->
                //如果isEditable为true，即当前不为详情展示，数据发生改变，所以将时间置空
                if (!TextUtils.isEmpty(bean.createTime)) {
                    bean.createTime = ""
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setExtraContent(extraContent: StepInfoExtraContent) {
        this.extraContent = extraContent
    }

    /**
     * Replaces the whole list and the fixed ids; null data leaves the list empty. The list is
     * copied, so later changes to the caller's list do not reach the adapter.
     */
    fun setData(data: List<ApprovalUserBean>?, id: Int, fixedIds: List<String>?) {
        widgetId = id
        sourceData.clear()
        this.fixedIds = fixedIds
        if (data != null) {
            sourceData.addAll(data.toMutableList())
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemControlStepInfoBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    /**
     * When the CC or approverSetType 1 branch applies, editable lists get one extra add row,
     * unless the list is a CC list with copySetType 1. For example, an editable CC list with
     * copySetType 2 and 3 users gives 4 rows. Otherwise, an editable empty list gives 1
     * placeholder row and any other list gives exactly one row per user.
     */
    override fun getItemCount(): Int {
        return if (isCC || extraContent?.approverSetType == 1) {
            if (!isEditable || (isCC && extraContent?.copySetType == 1)){
                sourceData.size
            }else{
                sourceData.size + 1
            }
        } else {
            if (isEditable && sourceData.isEmpty()) {
                1//可编辑时且列表无数据时显示新增按钮
            } else {
                sourceData.size
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemControlStepInfoBinding = holder.viewBinding
        // Rows whose binding is missing or of another type are left unchanged.
        if (itemControlStepInfoBinding != null && itemControlStepInfoBinding is ItemControlStepInfoBinding) {
            //非编辑模式，不显示选择按钮、删除按钮、通过状态和时间
            if (!isEditable) {
                itemControlStepInfoBinding.stepSelect.visibility = View.GONE
                itemControlStepInfoBinding.stepDelete.visibility = View.GONE
                itemControlStepInfoBinding.createTime.visibility = View.GONE
            }
            // Holders are recycled, so each renderer sets the visibility and click listener of the
            // views it uses.
            if (isCC) {
                dealViewWithCC(itemControlStepInfoBinding, position)
            } else {
                dealViewWithChecker(itemControlStepInfoBinding, position)
            }
        }
    }

    /**
     * 处理抄送人数据
     */
    private fun dealViewWithCC(itemControlStepInfoBinding: ItemControlStepInfoBinding, position: Int) {
        // Null only for the extra row past the last user.
        val bean = if (position < sourceData.size) sourceData[position] else null
        itemControlStepInfoBinding.createTime.visibility = View.GONE
        itemControlStepInfoBinding.stepSelect.visibility = View.GONE
        //当前为编辑模式且抄送设置类型为任意时，最后一个数据显示的是默认的选人按钮，跳转到选择页面
        if (isEditable &&
            extraContent?.copySetType == 2 &&
            position == itemCount - 1
        ) {
            Glide.with(mContext)
                .load(R.mipmap.gray_add_small_icon)
                .into(itemControlStepInfoBinding.stepUserPhoto)
            itemControlStepInfoBinding.stepUserName.visibility = View.GONE
            itemControlStepInfoBinding.stepSelect.visibility = View.GONE
            itemControlStepInfoBinding.stepDelete.visibility = View.GONE
            val root = itemControlStepInfoBinding.root
            // The whole row becomes the add button; user rows clear this listener again when the
            // holder is reused.
            addSelectUserWith(root)
        } else {
            //不是选人按钮，正常处理
            if (bean != null) {
                itemControlStepInfoBinding.stepUserName.visibility = View.VISIBLE
                if (itemControlStepInfoBinding.stepUserName.visibility == View.VISIBLE) {
                    itemControlStepInfoBinding.stepUserName.text = bean.getShowName()
                }
                itemControlStepInfoBinding.stepUserName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_666666
                    )
                )
                // Delete visibility is only managed for editable lists with copySetType 2; in
                // read-only mode onBindViewHolder has already hidden it.
                if (isEditable && extraContent?.copySetType == 2) {
                    // Users listed in fixedIds cannot be removed; a null or empty fixedIds makes
                    // every user removable.
                    if (!fixedIds.isNullOrEmpty()) {
                        fixedIds?.let {
                            if (it.contains(bean.userId)) {
                                if (itemControlStepInfoBinding.stepDelete.visibility != View.GONE) {
                                    itemControlStepInfoBinding.stepDelete.visibility = View.GONE
                                }
                            } else {
                                if (itemControlStepInfoBinding.stepDelete.visibility != View.VISIBLE) {
                                    itemControlStepInfoBinding.stepDelete.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        if (itemControlStepInfoBinding.stepDelete.visibility != View.VISIBLE) {
                            itemControlStepInfoBinding.stepDelete.visibility = View.VISIBLE
                        }
                    }

                }
                // Drops any add-row listener left on a recycled holder, so tapping a user row does
                // nothing.
                itemControlStepInfoBinding.root.setOnClickListener(null)

                //加载头像
                if (!bean.getAvatar().isNullOrEmpty()) {
                    Glide.with(mContext)
                        .load(bean.getAvatar())
                        .error(R.mipmap.icon_header)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                        .into(itemControlStepInfoBinding.stepUserPhoto)
                } else {
                    Glide.with(mContext)
                        .load(R.mipmap.icon_header)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                        .into(itemControlStepInfoBinding.stepUserPhoto)
                }
                // Removes the bean by equality and redraws every row. Taps are ignored unless
                // ScreenUtil.isValidClick() returns true.
                itemControlStepInfoBinding.stepDelete.setOnClickListener { view ->
                    if (ScreenUtil.isValidClick()) {
                        sourceData.remove(bean)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Renders approver rows: the add row, the empty placeholder, or one user with status, time and
     * delete controls.
     */
    private fun dealViewWithChecker(viewBinding: ItemControlStepInfoBinding, position: Int) {
        val bean = if (position < sourceData.size) sourceData[position] else null
        //当前为编辑模式且审批人设置类型为任意时，最后一个数据显示的是默认的选人按钮，跳转到选择页面
        if (isEditable && extraContent?.approverSetType == 1 &&
            position == itemCount - 1
        ) {
            viewBinding.stepSelect.visibility = View.GONE
            viewBinding.stepDelete.visibility = View.GONE
            viewBinding.createTime.visibility = View.GONE
            viewBinding.stepUserName.visibility = View.GONE
            Glide.with(mContext).load(R.mipmap.gray_add_small_icon).into(viewBinding.stepUserPhoto)
            val root = viewBinding.root
            addSelectUserWith(root)
        } else {
            // bean is null only for the lone row shown while editing with no users, which gets
            // the empty-approver placeholder.
            if (sourceData.isEmpty() && extraContent?.approverSetType != 1) {
                viewBinding.stepSelect.visibility = View.GONE
                viewBinding.stepDelete.visibility = View.GONE
                viewBinding.createTime.visibility = View.GONE
                Glide.with(mContext)
                    .load(R.mipmap.icon_header)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(viewBinding.stepUserPhoto)
                viewBinding.stepUserName.text = "审批人为空"
                if (viewBinding.stepUserName.visibility != View.VISIBLE) {
                    viewBinding.stepUserName.visibility = View.VISIBLE
                }
                if (isEditable) {
                    viewBinding.stepUserName.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_fa5151
                        )
                    )
                } else {
                    viewBinding.stepUserName.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_666666
                        )
                    )
                }
            } else if (bean != null) {
                if (!bean.getShowName().isNullOrEmpty() && viewBinding.stepUserName.visibility != View.VISIBLE) {
                    viewBinding.stepUserName.visibility = View.VISIBLE
                }
                viewBinding.stepUserName.text = bean.getShowName()
                viewBinding.stepUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                // Status icons appear only in read-only mode; while editing the slot stays hidden.
                viewBinding.stepSelect.visibility = if (isEditable) View.GONE else View.VISIBLE
                if (viewBinding.stepSelect.visibility == View.VISIBLE) {
                    // Maps status codes to icons. Status 7 reuses the reject icon, and 0 clears
                    // the image. Codes not listed leave whatever image the holder already had.
                    when (bean.getStatus()) {
                        0 -> viewBinding.stepSelect.setImageResource(0) //未审批
                        1 -> viewBinding.stepSelect.setImageResource(R.mipmap.red_reject_icon)//已拒绝
                        2 -> viewBinding.stepSelect.setImageResource(R.mipmap.icon_agree)//已通过
                        5 -> viewBinding.stepSelect.setImageResource(R.mipmap.yellow_back_icon)//已退回
                        6 -> viewBinding.stepSelect.setImageResource(R.mipmap.icon_arrow_right_orange)//已转交
                        7 -> viewBinding.stepSelect.setImageResource(R.mipmap.red_reject_icon) //自动拒绝显示已拒绝
                    }
                }
                // The time shows only in read-only mode and only once the user has acted, meaning
                // any status other than 0.
                viewBinding.createTime.visibility =
                    if (!isEditable && bean.getStatus() != 0)
                        View.VISIBLE
                    else
                        View.GONE
                if (viewBinding.createTime.visibility == View.VISIBLE) {
                    if (!bean.getUpdateTime().isNullOrEmpty()) {
                        // Reformats the stored timestamp from the full year-to-seconds pattern to
                        // month-day hour:minute. SimpleDateFormat.parse throws ParseException when
                        // the start of the string does not match the pattern.
                        viewBinding.createTime.text = SimpleDateFormat("MM-dd HH:mm").format(
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                bean.getUpdateTime()
                            )
                        )
                    }

                }
                // Users can be deleted only in editable lists with approverSetType 1, the same
                // mode that has the add row.
                viewBinding.stepDelete.visibility =
                    if (isEditable && extraContent?.approverSetType == 1)
                        View.VISIBLE
                    else
                        View.GONE
                viewBinding.root.setOnClickListener(null)

                //加载头像
                if (!bean.getAvatar().isNullOrEmpty()) {
                    Glide.with(mContext)
                        .load(bean.getAvatar())
                        .error(R.mipmap.icon_header)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                        .into(viewBinding.stepUserPhoto)
                } else {
                    Glide.with(mContext)
                        .load(R.mipmap.icon_header)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                        .into(viewBinding.stepUserPhoto)
                }
            }
            // On the placeholder row bean is null, so a tap there only triggers a redraw.
            viewBinding.stepDelete.setOnClickListener { view ->
                if (ScreenUtil.isValidClick()) {
                    bean?.let { sourceData.remove(it) }
                    notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Makes the given row open the user picker. The ids are read from sourceData at tap time, so
     * they reflect deletions and additions made after binding.
     */
    private fun addSelectUserWith(root: View) {
        root.setOnClickListener { view ->
            //跳转到选择用户页面
            val list: MutableList<String> = ArrayList()
            sourceData.forEach { bean ->
                list.add(bean.userId)
            }
            if (ScreenUtil.isValidClick()) {
                launcherListener?.let {
                    it.getLauncherIntent()?.let { intent ->
                        intent.apply {
                            putExtra("widgetId", widgetId)
                            putExtra("selectType", "select_single_return")
                            // Only currentType 1 sends the already-selected ids; any other type
                            // sends an empty list, so the picker starts with nothing selected.
                            if (currentType == 1)
                                // list was created as an ArrayList, so this cast holds.
                                putStringArrayListExtra("ids", list as ArrayList<String>)
                            else
                                putStringArrayListExtra("ids", arrayListOf())
                        }
                        it.getLauncher()?.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * 添加新增的用户
     *
     * @param users 新增用户
     */
    fun addUsers(users: List<ApprovalUserBean>?) {
        // Appends the users without checking for duplicates; a null argument changes nothing and
        // does not redraw.
        if (users != null) {
            sourceData.addAll(users.toMutableList())
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live backing list rather than a copy.
     */
    fun getList(): List<ApprovalUserBean> {
        return sourceData
    }
}
