/*
 * Lets the user file a complaint made of a text description and up to three uploaded screenshots.
 * The image row in imgAdapter holds uploaded URLs followed by a trailing "add" placeholder item.
 * Tapping the placeholder opens the picker and hands the chosen file to the presenter's submitImg,
 * and the presenter answers through getImgData. Submit sends the description, the non-placeholder
 * URLs and the "key" intent extra as targetId. Any success result shows a dialog whose close
 * button finishes the screen with RESULT_OK.
 */
package cn.pelvelix.easy.mine.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.pelvelix.comeasy.bean.UploadFileBean
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityAppealReasonBinding
import cn.pelvelix.easy.mine.net.mvp.contract.AppealReasonContract
import cn.pelvelix.easy.mine.net.mvp.presenter.AppealReasonPresenter
import cn.pelvelix.easy.mine.view.adapter.AppealSelectImgAdapter
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.picloader.utils.FileSelectUtils
import com.pelvelix.utils.ScreenUtil

import java.io.File
import java.util.ArrayList

/***
 * 类的功能描述：投诉
 ***/
class AppealReasonActivity : BaseEmptyActivity<AppealReasonPresenter, ActivityAppealReasonBinding>(),
    AppealReasonContract.AppealReasonView {

    override fun getViewBinding(): ActivityAppealReasonBinding {
        return ActivityAppealReasonBinding.inflate(layoutInflater)
    }

    override fun getActivityTitle(): String {
        return "投诉"
    }

    override fun createPresenter(): AppealReasonPresenter {
        return AppealReasonPresenter()
    }

    /**
     * Index of the placeholder item the user last tapped, set just before the picker opens.
     */
    private var clickPosition = 0

    override fun initView() {
        super.initView()
        // imgAdapter is lateinit and is assigned only here, so initData and showImgNum must run
        // after initView.
        viewBinding?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvImg.layoutManager = linearLayoutManager
            imgAdapter = AppealSelectImgAdapter(context)
            rvImg.adapter = imgAdapter
            imgAdapter.setOnItemChildClickListener { view, position ->
                when (view.id) {
                    R.id.iv_cancel -> {
                        // Removing an image can leave the list with no placeholder. For example, a
                        // full list ["a","b","c"] becomes ["a","b"], so the check below appends
                        // "add" and the picker can be reached again.
                        imgAdapter.removeItem(position)
                        //如果最后一条不是添加的提示标签,在增加一条
                        if (!TextUtils.equals("add", imgAdapter.getItem(imgAdapter.itemCount - 1))) {
                            imgAdapter.addItem("add")
                        }
                        imgAdapter.notifyDataSetChanged()
                        showImgNum()
                    }
                }
            }
            // This lambda parameter shadows the field of the same name, so the assignment below
            // needs the this@AppealReasonActivity qualifier.
            imgAdapter.setOnItemClickListener { _, clickPosition ->
                if (TextUtils.equals(imgAdapter.getItem(clickPosition), "add")) {
                    this@AppealReasonActivity.clickPosition = clickPosition
                    FileSelectUtils.getInstance().selectPic(context, false, true, 1, null,
                        object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                // Only the first selected file is uploaded, and an empty result
                                // does nothing.
                                if (result.size > 0) {
                                    mPresenter?.submitImg(File(result[0]?.realPath), clickPosition)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
            tvSubmit.setOnClickListener {
                if (ScreenUtil.isValidClick()) {
                    // The placeholder is a list item too, so it is filtered out to leave only real
                    // image URLs.
                    val selectList = ArrayList<String>()
                    imgAdapter.list.forEach {
                        if (!TextUtils.equals(it, "add")) {
                            selectList.add(it)
                        }
                    }
                    when {
                        // A submission needs a description, at least one image, or both.
                        TextUtils.isEmpty(etReason.text) && selectList.isEmpty() -> {
                            ToastUtils.showShort("请输入您的描述或上传您的截图")
                        }
                        else -> {
                            // If the "key" extra is missing, targetId is sent as an empty string.
                            mPresenter?.submitAppeal(hashMapOf<String, Any>("content" to etReason.text.toString(),
                                "images" to selectList, "targetId" to (intent.getStringExtra("key") ?: "")))
                        }
                    }
                }
            }
        }
    }

    override fun getSubmitResult(result: String?) {
        // The result string is not read, so every successful submission shows the same dialog.
        showSuccessDialog()
    }

    override fun initData() {
        super.initData()
        // Seeds the empty list with the placeholder so the first image can be picked.
        imgAdapter.addItem("add")
    }

    override fun getImgData(entity: UploadFileBean?) {
        entity?.let {
            // The returned URL replaces the current "add" item, which may have moved since
            // submitImg was called.
            val addIndex = imgAdapter.list.indexOf("add")
            // If there is no placeholder, the returned URL is dropped without being added.
            if (addIndex < 0) return@let
            imgAdapter.updateItem(it.url, addIndex)
            // For example, ["a","add"] becomes ["a","b"], and because its size 2 is under 3 a new
            // placeholder is added. ["a","b","add"] becomes ["a","b","c"], and no placeholder is
            // added, which caps the row at three images.
            if (imgAdapter.list.size < 3) {
                imgAdapter.addItem("add")
            }
            showImgNum()
        }
    }

    lateinit var imgAdapter: AppealSelectImgAdapter

    @SuppressLint("InflateParams")
    private fun showSuccessDialog() {
        // The close button is captured while the layout is being configured, so its click listener
        // can be attached once the dialog object exists.
        var view: TextView? = null
        val dialogView = layoutInflater.inflate(R.layout.dialog_logistics_submit_success, null)?.let {
            val dialog = it
            dialog.findViewById<TextView>(R.id.dialog_title).text = "提交成功"
            val tvContent = dialog.findViewById<TextView>(R.id.dialog_content)
            tvContent.text = "我们将尽快针对您提出的投诉进行处理，并由运营人员与您进行沟通。"
            tvContent.gravity = Gravity.CENTER
            tvContent.visibility = View.VISIBLE
            view = dialog.findViewById<TextView>(R.id.close_tv)
            view?.text = "完成"
            // The root of the inflated layout becomes the dialog's content view.
            dialog.rootView
        }
        val dialog = CustomDialog.Builder(this)
            .setPosition(Gravity.CENTER)
            .setView(dialogView)
            .create()
        // Dismisses the dialog, reports RESULT_OK to the caller and closes this screen.
        view!!.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.show()
    }

    private fun showImgNum() {
        // Counts only the real images, so ["a","add"] shows 1/3.
        var imgNum = 0
        imgAdapter.list.forEach {
            if (!TextUtils.equals(it, "add")) {
                imgNum++
            }
        }
        viewBinding.tvImgNum.text = "投诉截图（$imgNum/3）"
    }

    override fun onConnectError(error: String?) {
        super.onConnectError(error)
        ToastUtils.showShort(error)
    }
}
