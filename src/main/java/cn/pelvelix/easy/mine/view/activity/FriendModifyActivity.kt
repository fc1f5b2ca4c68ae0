/*
 * Lets the user edit the remark details kept for one contact and attach tags to it. addViewByData
 * fills the input fields and contact-number list from friendBean's existing remark. The save
 * button gathers the fields into a RemarkContent and passes it to the presenter with the friend's
 * user id; addSuccess then closes the screen. Tags work in two steps: tapping an existing tag adds
 * it to selectTagList, while tapping the entry with id -1 opens a popup whose text goes to the
 * presenter, and addLabelSuccess turns the returned id into a new Label. friendBean is read in
 * initView, so it has to be set before then.
 */
package cn.pelvelix.easy.mine.view.activity

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.Label
import cn.pelvelix.comeasy.utils.Extension.isDialNumber
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.widget.flowlayout.FlowLayout
import cn.pelvelix.comeasy.view.widget.flowlayout.TagAdapter
import cn.pelvelix.comeasy.view.widget.flowlayout.TagFlowLayout
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityModifyFriendBinding
import cn.pelvelix.easy.mine.net.bean.RemarkStringBean
import cn.pelvelix.easy.mine.net.mvp.contract.FriendModifyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.FriendModifyPresenter
import cn.pelvelix.easy.mine.view.adapter.ModifyContactAdapter
import cn.pelvelix.im.bean.RemarkContent
import cn.pelvelix.material.widget.toast.ToastUtils

import kotlin.properties.Delegates

/**
 * 通讯录好友信息-备注信息
 */
class FriendModifyActivity : BaseEmptyActivity<FriendModifyPresenter, ActivityModifyFriendBinding>(),
    FriendModifyContract.View, TagFlowLayout.OnTagClickListener {
    //标签Adapter
    private lateinit var tagAdapter: TagAdapter<Label>
    //联系好Adapter
    private val modifyContactAdapter by lazy { ModifyContactAdapter(context) }
    private var popupWindow: PopupWindow? = null
    /**
     * Backed by Delegates.notNull, so reading it before showPopupWindow has assigned it throws
     * IllegalStateException; addLabelSuccess relies on the popup having been shown first.
     */
    private var etComments by Delegates.notNull<EditText>()
    //所有标签
    private val tagList: MutableList<Label> = mutableListOf()
    //选择好的标签
    private val selectTagList: MutableList<Label> = mutableListOf()
    @JvmField
    var friendBean: CommonFriendInfo? = null

    override fun initView() {
        super.initView()
        viewBinding.saveBtn.setOnClickListener {
            val remarkContent = RemarkContent()
            remarkContent.remarkName = viewBinding.nicknameEt.getContent()
            remarkContent.remarkCompanyName = viewBinding.companyEt.getContent()
            remarkContent.remarkDepartmentName = viewBinding.branchEt.getContent()
            remarkContent.remarkPositionName = viewBinding.postEt.getContent()
            remarkContent.email = viewBinding.emailEt.getContent()
            // An entry that fails isDialNumber is sent as an empty phone, not as the typed text.
            remarkContent.phone =
                if (viewBinding.mobileEt.getContent().isDialNumber()) viewBinding.mobileEt.getContent() else ""
            remarkContent.contactInfo = modifyContactAdapter.getListContact()
            // With no userInfo, nothing is sent and the screen simply closes.
            if (friendBean?.userInfo != null) {
                mPresenter.addUserFriendRemark(remarkContent, friendBean?.userInfo?.userId ?: "")
            } else {
                finish()
            }
        }
        addViewByData()
        // Only warns when focus leaves a non-blank field that is not a dial number; saving is not
        // blocked, because the save handler drops such input anyway.
        viewBinding.mobileEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && viewBinding.mobileEt.text.toString().trim().isNotEmpty() && !viewBinding.mobileEt.text.toString().trim().isDialNumber()
            ) {
                ToastUtils.showShort("不是正确的号码格式")
            }
        }
    }

    private fun addViewByData() {
        viewBinding?.let {
            friendBean?.userInfo?.let {
                val listContact: MutableList<String> = mutableListOf()
                // Any remark field that is null is shown as the text "未设置" instead of being left
                // blank.
                it.remarkInfo?.remark?.let { remark ->
                    if (!remark.markName.isNullOrEmpty()) {
                        viewBinding.nicknameEt.setText(remark.markName)
                    }
                    viewBinding.branchEt.setText(remark.remarkDepartmentName ?: "未设置")
                    viewBinding.companyEt.setText(remark.remarkCompanyName ?: "未设置")
                    viewBinding.postEt.setText(remark.remarkPositionName ?: "未设置")
                    viewBinding.emailEt.setText(remark.email ?: "未设置")
                    viewBinding.mobileEt.setText(remark.phone ?: "未设置")
                    if (!remark.telephoneList.isNullOrEmpty()) {
                        listContact.clear()
                        listContact.addAll(remark.telephoneList!!)
                    }
                }

                // One empty string is always appended so the list ends with a blank row, e.g. two
                // saved numbers give three rows and no saved numbers give one.
                listContact.add("")
                viewBinding.contactRv.adapter = modifyContactAdapter
                viewBinding.contactRv.layoutManager = LinearLayoutManager(context)
                modifyContactAdapter.addItems(listContact)

            }
        }
    }

    override fun addSuccess(info: RemarkStringBean?) {
        ToastUtils.showShort("修改成功")
        // finish runs 1000 ms after the success toast is shown.
        Handler().postDelayed({
            finish()
        }, 1000)
    }

    override fun addLabelSuccess(integer: Int?) {
        // 将新的标签添加到数据列表并更新 FlowLayout 控件
        val label = Label()
        label.id = integer
        label.name = etComments.getContent()
        // The new label is inserted just before the current last entry, so whatever entry sits at
        // the end stays there.
        tagList.add(tagList.size - 1, label)
        addLabel(label)
        tagAdapter.notifyDataChanged()
    }

    override fun onComplete(message: String) {
        // Runs on the UI thread whichever thread calls it; an empty message hides the loading
        // state without showing a toast.
        runOnUiThread {
            hideLoading()
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message)
            }
        }
    }

    override fun getViewBinding(): ActivityModifyFriendBinding {
        return ActivityModifyFriendBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = FriendModifyPresenter()
    override fun getActivityTitle(): String {
        return ""
    }

    /**
     * 标签点击事件
     */
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        //点击添加标签
        if (tagList[position].id == -1) {
            showPopupWindow()
            return true
        }
        addLabel(tagList[position])
        return true
    }

    /**
     * 是否八标签添加到到已选标签中
     */
    private fun addLabel(label: Label) {
        // Duplicates are matched by id, so tapping an already selected tag leaves the selection
        // unchanged rather than removing it.
        var isExist = false
        selectTagList.forEach {
            if (it.id == label.id) {
                isExist = true
            }
        }
        if (!isExist) {
            selectTagList.add(label)
        }
        //更新已选的标签展示
        val buf = StringBuilder()
        selectTagList.forEach {
            buf.append(it.name)
            buf.append(";")
        }
        viewBinding.labelTv.text = buf.toString()
    }

    /**
     * 显示标签弹窗
     */
    private fun showPopupWindow() {
        // The popup and its listener are built only once; later calls just refocus the input and
        // show it again.
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.entered_popuvindow, null)
            val dataPublish = contentView.findViewById<TextView>(R.id.tv_data_publish)
            etComments = contentView.findViewById(R.id.et_comments)
            etComments.hint = "请输入添加标签"
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isFocusable = true
                isOutsideTouchable = false
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            }
            dataPublish.setOnClickListener {
                if (etComments.getContent().isNotBlank()) {
                    mPresenter.doAddUserFriendLabel(etComments.getContent())
                    // The popup closes as soon as the request is sent, before any result arrives,
                    // and the typed text is read again in addLabelSuccess.
                    popupWindow?.dismiss()
                } else ToastUtils.showShort("请输入标签内容")
            }
        }
        // The popup is shown only while the activity window is active.
        if (window.isActive) {
            etComments.requestFocus()
            popupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }
}
