/*
 * Shows a bottom sheet where a worker adds an optional photo and a text reason for a clock-in
 * problem, then passes both to the caller's clockIn callback. Tapping the picture asks for camera
 * or storage permission through PermissionUtil and starts either the camera or the gallery.
 * onActivityResult compresses the returned image and hands the file path to the activity-scoped
 * ClockInViewModel for upload. imageUrl and the preview follow imgUrlLivedata through the observer
 * set up in onViewCreated, and the confirm button sends imageUrl with the trimmed reason.
 */
package cn.pelvelix.easy.worker.view.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cn.pelvelix.comeasy.utils.Extension.show
import cn.pelvelix.comeasy.utils.IRequestPermission
import cn.pelvelix.comeasy.utils.PermissionUtil
import cn.pelvelix.comeasy.utils.PhotoUtils
import cn.pelvelix.comeasy.utils.compressPic
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.DialogHandleClockInErrorBinding
import cn.pelvelix.easy.worker.view.viewmodel.ClockInViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil
import java.io.File

/**
 * clockInType only picks the title: 4 and 5 get their own strings, and any other value keeps the
 * title from the layout.
 */
class HandleClockInErrorDialog(val clockInType: Int, val clockIn: (path: String, reason: String) -> Unit) :
    DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogHandleClockInErrorBinding
    private lateinit var viewModel: ClockInViewModel
    /**
     * An empty string means no photo is attached, and it is passed to clockIn in that form.
     */
    private var imageUrl: String = ""
    /**
     * Assigned only in the camera branch and read back when the CAMERA_PHOTO_CODE result arrives.
     */
    lateinit var picPath: Uri
    lateinit var addImgDialog: CommonSheetDialog
    /**
     * This is the camera's output file. compressPic also receives it for gallery picks, where it
     * is null unless a camera capture was started earlier.
     */
    var picFile: File? = null
    /**
     * These request codes tell the gallery result (257) from the camera result (258) in
     * onActivityResult.
     */
    val SYS_PHOTO_CODE = 257
    val CAMERA_PHOTO_CODE = 258


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_handle_clock_in_error,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = dialog
        if (null != dialog) {
            dialog.window?.let {
                it.setGravity(Gravity.BOTTOM)
                // Docks the window to the bottom at full width, with a fixed height of 303dp
                // converted to pixels.
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(it.context, 303F))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the layout's click bindings into onClick below.
        binding.click = this
        if(clockInType==4){
            binding.tvTitle.text=getString(R.string.clock_in_handle_err)
        }else if (clockInType==5){
            binding.tvTitle.text=getString(R.string.clock_in_handle_outrange)
        }

        // The ViewModel is scoped to the activity, so the uploaded URL is shared with the host.
        // The observer is tied to viewLifecycleOwner, so it stops when this dialog's view is
        // destroyed.
        viewModel = ViewModelProvider(requireActivity()).get(ClockInViewModel::class.java)
        viewModel.imgUrlLivedata.observe(viewLifecycleOwner) {
            // A non-empty URL loads the preview and shows the remove button. An empty one restores
            // the placeholder and clears imageUrl.
            if (it.isNotEmpty()) {
                binding.ivRemovePic.visibility = View.VISIBLE
                imageUrl = it
                binding.ivPic.show(it, R.mipmap.bottom_dialog_iv_take_photo)
            } else {
                imageUrl = ""
                binding.ivRemovePic.visibility = View.GONE
                binding.ivPic.setImageResource(R.mipmap.bottom_dialog_iv_take_photo)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            // Clears only the local state and leaves imgUrlLivedata unchanged, so a later emission
            // from it would show the picture again. removeImg clears the LiveData itself.
            R.id.iv_remove_pic -> {
                binding.ivRemovePic.visibility = View.GONE
                binding.ivPic.setImageResource(R.mipmap.bottom_dialog_iv_take_photo)
                imageUrl = ""
            }
            R.id.iv_pic -> {
                val list: MutableList<String> = mutableListOf()
                list.add(this.getString(R.string.take_pic))
                list.add(this.getString(R.string.album))
                // The positions follow the list order: 0 is the camera and 1 is the album.
                addImgDialog = CommonSheetDialog(list) { position ->
                    when (position) {
                        0 -> {
                            PermissionUtil.reqPermission(object : IRequestPermission() {
                                override fun accept() {
                                    // Names the file by the current time in milliseconds, for
                                    // example 1700000000000.jpg, inside the external cache
                                    // directory.
                                    picFile = File(
                                        requireActivity().externalCacheDir, "${System.currentTimeMillis()}.jpg"
                                    )
                                    // The Uri returned here is what the camera result is later
                                    // compressed from.
                                    picPath = PhotoUtils.startCamera(
                                        this@HandleClockInErrorDialog,
                                        CAMERA_PHOTO_CODE,
                                        picFile!!.absolutePath
                                    )
                                    // The option sheet closes only after permission is granted. On
                                    // refusal it stays open and a toast is shown.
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
                            PermissionUtil.reqPermission(object : IRequestPermission() {
                                override fun accept() {
                                    val intent =
                                        Intent(Intent.ACTION_PICK, null).apply {
                                            setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "image/*"
                                            )
                                        }
                                    startActivityForResult(intent, SYS_PHOTO_CODE)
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
                addImgDialog.show(childFragmentManager, "add img")
            }
            R.id.bt_clock_in -> {
                // Does not dismiss the dialog. The reason is trimmed, and imageUrl may be empty.
                clockIn.invoke(imageUrl,binding.etContent.text.toString().trim())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery result needs data, because the picked image's Uri comes from data.data. The
        // camera branch ignores data and uses picPath instead.
        if (requestCode == SYS_PHOTO_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val pic: Uri? = data.data
            Log.d("test", "===pic===" + pic)
            // Uploads the compressed file's absolute path, not the original Uri.
            compressPic(requireActivity(), picFile, pic) {
                viewModel.uploadImg(it.absolutePath)
            }
        } else if (requestCode == CAMERA_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            Log.d("test", "===pic===" + picPath)
            compressPic(requireActivity(), picFile, picPath) {
                viewModel.uploadImg(it.absolutePath)
            }
        }
    }

    /**
     * Posting an empty string makes the observer clear imageUrl and reset the preview, so the
     * LiveData and the UI are cleared together.
     */
    fun removeImg() {
        viewModel.imgUrlLivedata.postValue("")
    }
}
