/*
 * Lets the user write a new memo or edit an existing one in two rich-text editors, one for the
 * title and one for the body, add pictures from the camera or gallery, and save the result through
 * MemoViewModel. initView sets up the editors and tracks in currentEdit whichever editor last
 * gained focus. initData reads the intent extras, fills the editors for an existing memo and
 * observes the view model. The activity finishes once editMemoIdLiveData emits; each uploaded
 * image URL is inserted into currentEdit. picPath and picFile are written to and read back from
 * the saved instance state.
 */
package cn.pelvelix.easy.message.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.PhotoUtils
import cn.pelvelix.comeasy.utils.compressPic
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.common.mvvm.base.BaseDatabindingActivity
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.ActivityCreateMemoBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.view.viewModel.MemoViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import java.io.File
import jp.wasabeef.richeditor.RichEditor

/**
 * binding.click = this in initView sends the layout's click handlers to onClick below.
 */
class CreateMemoActivity : BaseDatabindingActivity<ActivityCreateMemoBinding, MemoViewModel>(),
    View.OnClickListener {

    /**
     * The editor that receives inserted images; it is lateinit, so it is given a default in
     * initView before any upload can return.
     */
    private lateinit var currentEdit: RichEditor

    /**
     * The Uri returned by PhotoUtils.startCamera, read only in the camera result branch.
     */
    lateinit var picPath: Uri
    /**
     * A cache file named after the current milliseconds, created only by the camera option.
     */
    var picFile: File? = null

    /**
     * Set in initData to true when the intent carried a "memobean" extra.
     */
    private var isEdit = false

    /**
     * Comes from the "key" extra with a default of 0, and becomes parentId of a newly created
     * memo.
     */
    private var folderId: Int = 0

    /**
     * When it is non-null, saving overwrites its title and contents in place instead of building a
     * new MemoBean.
     */
    private var memoBean: MemoBean? = null

    /**
     * Comes from the "canEdit" extra with a default of true; it is pushed to the layout and
     * decides whether back asks for confirmation.
     */
    private var canEdit = true

    override fun getViewModel() = MemoViewModel::class.java

    override fun getLayoutId() = R.layout.activity_create_memo

    override fun initView(savedInstanceState: Bundle?) {
        binding.click = this
        // Any text change in either editor re-runs the enable check for the complete button.
        binding.etTitle.setOnTextChangeListener { refreshTitle() }
        binding.etContent.setOnTextChangeListener { refreshTitle() }

        binding.etTitle.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentEdit = binding.etTitle
            }
        }
        binding.etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentEdit = binding.etContent
            }
        }
        // This default gives insertImage a target even when neither editor has had focus.
        currentEdit = binding.etContent

        // The title uses size 20 and the body size 14, and both use the same colour, padding and
        // placeholder style.
        binding.etTitle.setEditorFontSize(20)
        binding.etTitle.setEditorFontColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.etTitle.setPadding(10, 10, 10, 10)
        binding.etTitle.setPlaceholder(getString(R.string.title))

        binding.etContent.setEditorFontSize(14)
        binding.etContent.setEditorFontColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.etContent.setPadding(10, 10, 10, 10)
        binding.etContent.setPlaceholder(getString(R.string.content))
    }

    /**
     * The button is selected and enabled when either editor's html is non-null and non-empty. For
     * example, an empty title with body "<b>a</b>" enables it. Html made only of "&nbsp;" also
     * enables it; the stricter check in onClick rejects that case.
     */
    private fun refreshTitle() {
        binding.btComplete.isSelected = !binding.etTitle.html.isNullOrEmpty() || !binding.etContent.html.isNullOrEmpty()
        binding.btComplete.isEnabled = binding.btComplete.isSelected
    }

    override fun initData() {
        folderId = intent?.getIntExtra("key",0) ?: 0
        canEdit = intent?.getBooleanExtra("canEdit",true) ?: true
        binding.canEdit = canEdit
        // The extra is read twice, once for the null test and once for the cast to MemoBean.
        memoBean = if (intent?.getSerializableExtra("memobean") != null){
            intent?.getSerializableExtra("memobean") as MemoBean
        }else null
        isEdit = (memoBean!=null)
        // Prefilling an existing memo calls refreshTitle so the complete button starts enabled.
        if (memoBean != null){
            binding.etTitle.html = memoBean!!.title
            binding.etContent.html = memoBean!!.contents
            refreshTitle()
        }
        // Every emission closes the screen, whether the save created a memo or edited one.
        viewModel.editMemoIdLiveData.observe(this) {
            finish()
        }
        // Each URL is inserted at width 320 into the editor that currently has focus.
        viewModel.imgUrlLivedata.observe(this){
            currentEdit.insertImage(it, "image", 320)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // A read-only screen closes at once; an editable one asks first through
                // showBackDialog.
                if (canEdit) showBackDialog() else finish()
            }
            R.id.bt_complete -> {
                // This first test catches null or empty html in both editors before the whitespace
                // test below runs.
                if (binding.etTitle.html.isNullOrEmpty() && binding.etContent.html.isNullOrEmpty()){
                    ToastUtils.showShort(getString(R.string.memo_input_content))
                    return
                }

                // Content made only of blanks and &nbsp; counts as empty
                (if (binding.etTitle.html!=null)binding.etTitle.html.replace("&nbsp;", "")else "").apply {
                    // Example: title "&nbsp; " becomes " " after the replace and trims to empty,
                    // so the body gets the same test. The toast shows and the method returns only
                    // when both editors come out blank.
                    val trim = trim()
                    if (trim.isEmpty()) {
                        (if (binding.etContent.html!=null)binding.etContent.html.replace("&nbsp;", "")else "").apply {
                            val trim2 = trim()
                            if (trim2.isEmpty()) {
                                ToastUtils.showShort(getString(R.string.memo_input_content))
                                return
                            }
                        }
                    }
                }
                // The second argument to editMemo is true when an existing memo is updated and
                // false when a new one is created.
                if (memoBean != null){
                    memoBean?.apply {
                        title = binding.etTitle.html ?: ""
                        contents = binding.etContent.html ?: ""
                        viewModel.editMemo(this, true)
                    }
                }else {
                    // New memos are built with type 2 and filed under folderId.
                    val data = MemoBean(
                        parentId = folderId,
                        type = 2,
                        title = binding.etTitle.html ?: "",
                        contents = binding.etContent.html ?: "")
                    viewModel.editMemo(data, false)
                }
            }
            R.id.iv_clear -> {
                // The editors are emptied only when the user presses the positive button.
                showClearDialog {
                    binding.etTitle.html = ""
                    binding.etContent.html = ""
                }
            }
            R.id.iv_img -> {
                // Index 0 of this list is the camera and index 1 is the album; the when branches
                // below depend on that order.
                val data = mutableListOf(this.getString(R.string.take_pic), this.getString(R.string.album))
                addImgDialog = CommonSheetDialog(
                    data,
                    {
                        when (it) {
                            0 -> {
                                // With camera permission granted, accept creates picFile, starts
                                // the camera with CAMERA_PHOTO_CODE and closes the sheet. Refusal,
                                // or refusal with no further prompting, only shows a toast.
                                PermissionUtil.reqPermission(object : IRequestPermission() {
                                    override fun accept() {
                                        picFile = File(this@CreateMemoActivity.externalCacheDir,
                                            "${System.currentTimeMillis()}.jpg")
                                        picPath = PhotoUtils.startCamera(this@CreateMemoActivity, CAMERA_PHOTO_CODE, picFile!!.absolutePath)
                                        addImgDialog.dismiss()
                                    }

                                    override fun refuse() {
                                        ToastUtils.showShort("没有相机权限")
                                    }

                                    override fun noRemind() {
                                        ToastUtils.showShort("没有相机权限，请前往设置打开")
                                    }
                                }, Manifest.permission.CAMERA)
                            }
                            1 -> {
                                // With storage permission granted, accept opens the system photo
                                // picker with SYS_PHOTO_CODE and closes the sheet.
                                PermissionUtil.reqPermission(object : IRequestPermission() {
                                    override fun accept() {
                                        PhotoUtils.startSystemPhotoSelector(this@CreateMemoActivity,SYS_PHOTO_CODE)
                                        addImgDialog.dismiss()
                                    }

                                    override fun refuse() {
                                        ToastUtils.showShort("没有存储权限")
                                    }

                                    override fun noRemind() {
                                        ToastUtils.showShort("没有存储权限，请前往设置打开")
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                    }
                )
                // addImgDialog is assigned before show, so the accept callbacks can dismiss it.
                addImgDialog.show(supportFragmentManager, "add img")
            }
        }
    }

    /**
     * A new sheet is assigned on each tap of the image button.
     */
    lateinit var addImgDialog: CommonSheetDialog
    /**
     * These request codes tell onActivityResult whether a result came from the gallery picker or
     * the camera.
     */
    val SYS_PHOTO_CODE = 0x101
    val CAMERA_PHOTO_CODE = 0x102
    /**
     * Both result branches pass picFile; it stays null until the camera option has run, so a
     * gallery pick made first hands compressPic a null file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A gallery result with null data is ignored; otherwise the chosen Uri is passed on.
        if (requestCode == SYS_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                val uri: Uri? = data.data
                Log.d("test","===pic===${uri}")
                // The callback uploads its result's absolutePath. The returned URL arrives through
                // imgUrlLivedata, which inserts it into the editor.
                compressPic(this,picFile,uri){
                    viewModel.uploadImg(it.absolutePath)
                }
            }
        } else if (requestCode == CAMERA_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            Log.d("test","===pic===${picPath}")

            // picPath is lateinit and is set when the camera is launched; it is kept in the saved
            // state so a camera result that arrives after the activity is recreated still has it.
            compressPic(this,picFile,picPath){
                viewModel.uploadImg(it.absolutePath)
            }
        }
    }

    /**
     * The isInitialized check skips picPath when the camera was never started, because reading an
     * unset lateinit property would throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::picPath.isInitialized) outState.putParcelable("picPath", picPath)
        picFile?.let { outState.putString("picFile", it.absolutePath) }
    }

    /**
     * Each value is restored only if it was saved, so a missing key leaves picPath unset and
     * picFile null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("picPath")?.let { picPath = it }
        savedInstanceState.getString("picFile")?.let { picFile = File(it) }
    }

    /**
     * Confirming closes the screen without saving the memo; cancelling only dismisses the dialog.
     */
    private fun showBackDialog(){
        CustomDialog.Builder(this)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("退出此次编辑")
            .setMessage("备忘录信息将不会被保存")
            .setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
                finish()
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_warning)
            .create().show()
    }

    /**
     * The clear action runs before the dialog is dismissed, and only on the confirm button.
     */
    private fun showClearDialog(clear: () -> Unit){
        CustomDialog.Builder(this)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("确认清空备忘录内容？")
            .setPositiveButton("确认") { dialog, which ->
                clear()
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_warning)
            .create().show()
    }
}
