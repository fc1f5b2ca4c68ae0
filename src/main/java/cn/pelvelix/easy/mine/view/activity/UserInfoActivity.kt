/*
 * Shows a user's profile and lets each field be edited: avatar, nickname, real name, gender,
 * birthday, area, email and signature. initData asks the presenter to load the profile and the
 * city list, and the presenter answers through the View callbacks, which fill the text views, seed
 * the birthday picker and build the three-level area picker. On an accepted edit, a handler
 * changes the value on screen and sends a small map, normally with a single key, to
 * updateUserInfo. updateUserInfoSuccess then stores the returned avatar in headUrl, which the
 * avatar flow both passes out and compares against.
 */
package cn.pelvelix.easy.mine.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import cn.pelvelix.comeasy.bean.UpUserHeadEntity
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.NoDismissPickerBuilder
import cn.pelvelix.comeasy.utils.NoDismissPickerView
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.comeasy.view.widget.BottomPopBuilder
import cn.pelvelix.comeasy.view.widget.EditerDialogBuilder
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityUserInfoBinding
import cn.pelvelix.easy.mine.net.bean.CityBean
import cn.pelvelix.easy.mine.net.bean.OptionsWheelBean
import cn.pelvelix.easy.mine.net.mvp.contract.UserInfoEditContract
import cn.pelvelix.easy.mine.net.mvp.presenter.UserInfoEditPresenter
import cn.pelvelix.material.widget.toast.ToastUtils
import cn.pelvelix.material.widget.wheel.builder.OptionsPickerBuilder
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView
import cn.pelvelix.material.widget.wheel.view.TimePickerView

import com.pelvelix.arouter.RouteUtils
import com.pelvelix.picloader.selector.entity.LocalMedia
import com.pelvelix.picloader.selector.interfaces.OnResultCallbackListener
import com.pelvelix.picloader.utils.FileSelectUtils
import com.pelvelix.picloader.utils.ImageLoadUtil
import com.pelvelix.utils.DateUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.MathUtils
import com.pelvelix.utils.ScreenUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 个人信息
 */
class UserInfoActivity : BaseEmptyActivity<UserInfoEditPresenter, ActivityUserInfoBinding>(),
    UserInfoEditContract.View {
    /**
     * Created on the first call to showEditDialog and reused by every edit dialog, so settings
     * from an earlier dialog stay on it until they are set again.
     */
    private var mDialogBuilder: EditerDialogBuilder.Builder? = null
    /**
     * Null until loadCityDataSuccess builds it, so tapping the area row does nothing before the
     * city list arrives.
     */
    private var cityPicker: OptionsPickerView<String>? = null
    /**
     * Province, city and county name lists that the area picker's callback indexes with the
     * selected positions.
     */
    private var allListBean: OptionsWheelBean? = null

    /**
     * Assigned only inside initDataPickerView; loadUserInfoSuccess and the birthday callback read
     * it, so that method must have run first.
     */
    private lateinit var pvTime: NoDismissPickerView

    /**
     * The first access runs initDataPickerView, which builds another picker and reassigns pvTime
     * to it.
     */
    private val timePickerView by lazy {
        initDataPickerView()
    }

    /**
     * Registered in onCreate, so it exists before any tap on the avatar can launch it.
     */
    private lateinit var headLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * Exposed as a plain public field so that the injector class can assign it from the intent
     * extra.
     */
    @JvmField
    var userInfoBean: UserInfoEntity? = null
    /**
     * Avatar URL last known on this screen. It is sent to UserHeadActivity and compared with the
     * URL that screen returns.
     */
    private var headUrl = ""

    override fun getActivityTitle(): String {
        return "\u4e2a\u4eba\u4fe1\u606f"
    }

    override fun createPresenter(): UserInfoEditPresenter {
        return UserInfoEditPresenter()
    }

    /**
     * The profile is requested before pvTime is built, while loadUserInfoSuccess calls
     * pvTime.setDate.
     */
    override fun initData() {
        super.initData()
        mPresenter.loadUserInfo()
        initDataPickerView()
        mPresenter.loadCityData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires result callers to be registered before the activity reaches STARTED,
        // so this happens in onCreate rather than in the click handler.
        headLauncher =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    // The returned URL may be null; it is shown as is and stored in the map as an
                    // empty string.
                    val newHeadUrl = result.data!!.getStringExtra("headUrl")
                    // For example, if the current avatar is "a.png" and the other screen returns
                    // "a.png", no request is sent. If it returns "b.png", the image view and the
                    // server both get the new URL.
                    if (newHeadUrl != headUrl) {
                        ImageLoadUtil.loadImage(
                            this,
                            newHeadUrl,
                            viewBinding.ivHead,
                            R.dimen.dp_8
                        )
                        val pathMap = HashMap<String, Any>()
                        pathMap["avatar"] = newHeadUrl ?: ""
                        mPresenter.updateUserInfo(pathMap)
                    } else {
                        Log.d("test", "=====\u6ca1\u6709\u66f4\u6539\u5934\u50cf=====")
                    }
                }
            }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.ivHead.setOnClickListener {
            val headIntent = Intent(this, UserHeadActivity::class.java)
            //更改头像
            headIntent.putExtra("headUrl", headUrl)
            headLauncher.launch(headIntent)
        }
        //更改昵称
        viewBinding.llName.setOnClickListener {
            // The nickname dialog limits input to 6 characters and accepts any content, including
            // an empty string.
            showEditDialog("\u8bf7\u8f93\u5165\u6635\u79f0", "\u8bbe\u7f6e\u6635\u79f0","\u5b8c\u6210", "\u53d6\u6d88", viewBinding.tvName.text.toString(),object : EditerDialogBuilder.ClickCallback {
                override fun onConfirm(content: String): Boolean {
                    if (mPresenter != null) {
                        viewBinding.tvName.text = content
                        val pathMap = HashMap<String, Any>()
                        pathMap["nickname"] = content
                        mPresenter.updateUserInfo(pathMap)
                        return true
                    }
                    return true
                }

                override fun onCancel() {

                }
            },6)
        }
        //更改姓名
        viewBinding.llRealName.setOnClickListener {
            showEditDialog("\u8bf7\u8f93\u5165\u59d3\u540d", "\u8bbe\u7f6e\u59d3\u540d", "\u5b8c\u6210","\u53d6\u6d88", viewBinding.tvRealName.text.toString(),object : EditerDialogBuilder.ClickCallback {
                override fun onConfirm(content: String): Boolean {
                    // An empty real name shows a toast and returns false, the only refusal in this
                    // handler.
                    if (content.isEmpty()) {
                        ToastUtils.showShort("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a")
                        return false
                    }
                    if (mPresenter != null) {
                        viewBinding.tvRealName.text = content
                        val pathMap = HashMap<String, Any>()
                        pathMap["realName"] = content
                        mPresenter.updateUserInfo(pathMap)
                        return true
                    }
                    return true
                }

                override fun onCancel() {

                }
            },6)
        }
        //更改所在城市
        viewBinding.areaLl.setOnClickListener {
            // The picker opens on the position last set by setPicker, or on the default if none
            // was set.
            cityPicker?.show()
        }

        //设置签名
        viewBinding.signLl.setOnClickListener {
            showEditDialog("\u8bf7\u8f93\u5165\u7b7e\u540d", "\u8bbe\u7f6e\u7b7e\u540d","\u5b8c\u6210", "\u53d6\u6d88", viewBinding.signTv.text.toString(),object : EditerDialogBuilder.ClickCallback {
                override fun onConfirm(content: String): Boolean {
                    // A signature over 30 characters only shows a toast. It returns true without
                    // changing the label or calling the presenter.
                    if(content.length > 30){
                        ToastUtils.showShort("\u4e0d\u80fd\u5927\u4e8e30\u4e2a\u5b57\u7b26")
                        return true
                    }
                    if (mPresenter != null) {
                        viewBinding.signTv.text = content
                        val pathMap = HashMap<String, Any>()
                        pathMap["signature"] = content
                        mPresenter.updateUserInfo(pathMap)
                        return true
                    }
                    return true
                }

                override fun onCancel() {

                }
            },30)
        }

        //设置邮箱
        viewBinding.llEmail.setOnClickListener {
            showEditDialog("\u8bf7\u8f93\u5165\u90ae\u7bb1", "\u8bbe\u7f6e\u90ae\u7bb1","\u5b8c\u6210", "\u53d6\u6d88", viewBinding.tvEmail.text.toString(),object : EditerDialogBuilder.ClickCallback {
                // The email branch saves a value only after MathUtils.checkEmail accepts it;
                // otherwise it shows a toast and returns false.
                override fun onConfirm(content: String?): Boolean {
                    if (MathUtils.checkEmail(content)) {
                        if (mPresenter != null) {
                            viewBinding.tvEmail.text = content
                            val pathMap = HashMap<String, Any>()
                            if (content != null) {
                                pathMap["email"] = content
                            }
                            mPresenter.updateUserInfo(pathMap)
                            return true
                        }
                        return true
                    } else {
                        ToastUtils.showShort("\u90ae\u7bb1\u683c\u5f0f\u4e0d\u6b63\u786e")
                        return false
                    }
                }

                override fun onCancel() {

                }
            },30)

        }
        /**
         * 更改性别
         */
        viewBinding.llSex.setOnClickListener {
            // The gender popup opens only when ScreenUtil.isValidClick() allows the tap.
            if (ScreenUtil.isValidClick()) {
                selectSex()
            }
        }
        //二维码名片
        viewBinding.llQr.setOnClickListener {
            RouteUtils.gotoNextActivity("/mine/activity/MyQRCodeActivity")
        }

        //选择生日
        viewBinding.llBirthday.setOnClickListener {
            if (ScreenUtil.isValidClick()) {
                // The soft keyboard is hidden before the wheel picker is shown.
                DeviceUtils.hideSoftInput(this)
                timePickerView.show()
            }
        }
    }

    /**
     * 调起相册
     */
    private fun openAlbum() {
        FileSelectUtils.getInstance().selectPic(
            this, true, true, 1, null,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        if (mPresenter != null) {
                            mPresenter.uploadAvatarImg(
                                result[0]?.realPath
                            )
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Fills every field from the loaded profile and does nothing when the entity is null. Gender 1
     * and 2 get their own labels, and any other value, including 0, shows the third label, the
     * same one selectSex sends as 0.
     */
    override fun loadUserInfoSuccess(userInfoEntity: UserInfoEntity?) {
        viewBinding?.apply {
            if (userInfoEntity != null) {
                ImageLoadUtil.loadImage(
                    this@UserInfoActivity,
                    userInfoEntity.avatar,
                    viewBinding.ivHead,
                    R.dimen.dp_8
                )
                // headUrl is kept in step with the displayed avatar so that the avatar screen's
                // result can be compared with it.
                headUrl = userInfoEntity.avatar
                tvName.text = userInfoEntity.nickname
                tvRealName.text = userInfoEntity.realName
                //性别( 1 男 2 女 )

                tvSex.text = if (userInfoEntity.gender == 1) "\u7537" else if (userInfoEntity.gender == 2) "\u5973" else "\u672a\u77e5"
                tvBirthday.text = userInfoEntity.birthday
                areaTv.text = userInfoEntity.area
                tvPhone.text = userInfoEntity.phone
                tvEmail.text = userInfoEntity.email
                signTv.text = userInfoEntity.signature
                // The wheel is moved to the saved birthday only when one exists. Otherwise it
                // keeps the current date set in initDataPickerView.
                if (!TextUtils.isEmpty(userInfoEntity?.birthday)) {
                    val cal = Calendar.getInstance()
                    cal.time = DateUtils.strToDates(userInfoEntity?.birthday)
                    pvTime.setDate(cal)
                }

            }
        }
    }

    /**
     * After an upload, the returned URL is shown and then written to the profile with a separate
     * updateUserInfo call.
     */
    override fun upLoadAvatarSuccess(upUserHeadEntity: UpUserHeadEntity?) {
        if (upUserHeadEntity != null) {
            ImageLoadUtil.loadImage(
                this, upUserHeadEntity.avatar,
                viewBinding.ivHead, R.dimen.dp_8
            )
            val pathMap = HashMap<String, Any>()
            pathMap["avatar"] = upUserHeadEntity.avatar
            mPresenter.updateUserInfo(pathMap)

        }
    }

    /**
     * Turns the tree of province, city and area into three parallel lists. Index i of
     * provinceItems lines up with cityItems[i], and cityItems[i][j] lines up with
     * countryItems[i][j]. A city whose area is null gets an empty county list.
     */
    override fun loadCityDataSuccess(cityBeans: List<CityBean>?) {
        // This local list hides the field of the same name until the field is assigned below.
        val allListBean = OptionsWheelBean()
        cityBeans?.forEach {
            allListBean.provinceItems.add(it.name)
            val cityItems:MutableList<String> = ArrayList()
            val cityItemss:MutableList<List<String>> = ArrayList()
            it.cityList.forEach {
                cityItems.add(it.name)
                val county:MutableList<String> = ArrayList()
                it.area?.forEach {
                    county.add(it.name)
                }
                cityItemss.add(county)
            }
            allListBean.cityItems.add(cityItems)
            allListBean.countryItems.add(cityItemss)
        }

        //条件选择器
        cityPicker = OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, _ ->
            this@UserInfoActivity.allListBean?.apply {
                // Levels that cannot be read stay empty strings. For example, a province "P" with
                // an out-of-range city index gives the area text "P  ", with two trailing spaces.
                var province = ""
                var city = ""
                var country = ""
                // 下级选项仅在上级选项有效时读取
                if (options1 < provinceItems.size) {
                    province = provinceItems[options1]
                    if (option2 < cityItems[options1].size) {
                        city = cityItems[options1][option2]
                        if (options3 < countryItems[options1][option2].size) {
                            country = countryItems[options1][option2][options3]
                        }
                    }
                }
                // The label is set before the update request, so it changes even if the request
                // later fails.
                viewBinding.areaTv.text =
                    province + " " + city + " " + country
                if (mPresenter != null) {
                    val pathMap = HashMap<String, Any>()
                    pathMap["area"] = province + " " + city + " " + country
                    mPresenter.updateUserInfo(pathMap)
                }
            }
        }.setSubmitColor(resources.getColor(R.color.picker_button))
            .setCancelColor(resources.getColor(R.color.color_666666))
            .setSubCalSize(13)
            .setContentTextSize(16)
            .isAlphaGradient(true).build()
        // The field is assigned after the picker is built. This still works because the callback
        // reads the field only when the user submits a choice.
        this.allListBean = allListBean
        cityPicker?.apply {
            this.setPicker(
                allListBean.provinceItems,
                allListBean.cityItems,
                allListBean.countryItems
            )
        }
    }

    /**
     * A null response resets headUrl to an empty string, so the next avatar result that is not
     * empty counts as a change.
     */
    override fun updateUserInfoSuccess(data: UserInfoEntity?) {
        headUrl = data?.avatar ?: ""
        UserInfoUtil.syncSPUserInfo(data)

    }

    private fun initDataPickerView(): TimePickerView {
        //时间选择器
        //控制时间范围
        val sdf = SimpleDateFormat("yyyy")
        // Parsing the year alone gives 1 January of that year, so the selectable range runs from 1
        // January 1900 to 1 January 2100.
        val dateStart = Calendar.getInstance()
        dateStart.time = sdf.parse("1900")
        val dateEnd = Calendar.getInstance()
        dateEnd.time = sdf.parse("2100")
        // The picker allows dates up to 2100, but only dates before now are accepted and saved.
        pvTime = NoDismissPickerBuilder(this@UserInfoActivity) { date, _ ->
            if (date != null) {
                val curDate = Date()
                if (date.before(curDate)) {
                    // Formats the date as yyyy-MM-dd. For example, 5 March 1990 becomes
                    // "1990-03-05", which is shown and sent as "birthday".
                    val pathMap = getFormatTime(date)
                    viewBinding.tvBirthday.text = pathMap
                    val pathMapHashMap = HashMap<String, Any>()
                    pathMapHashMap["birthday"] = pathMap
                    mPresenter.updateUserInfo(pathMapHashMap)
                    // The picker is dismissed only on this accepted branch. A future date leaves
                    // it open with a toast.
                    pvTime.dismiss()
                } else {
                    ToastUtils.showShort("\u751f\u65e5\u53ea\u80fd\u8bbe\u7f6e\u8fc7\u53bb\u65f6\u95f4")
                }
            }

        }.setRangDate(dateStart, dateEnd)
            .setOutSideCancelable(true)
            .setSubmitColor(resources.getColor(R.color.picker_button))
            .setCancelColor(resources.getColor(R.color.color_666666))
            .setSubCalSize(13)
            .setContentTextSize(16)
            .isAlphaGradient(true).build()
        // The wheel starts on today's date until loadUserInfoSuccess replaces it with the saved
        // birthday.
        pvTime.setDate(Calendar.getInstance())
        // Pads the wheel 20dp on the left and right and 8dp on the top and bottom, converted to
        // pixels.
        pvTime.findViewById<View>(R.id.timepicker)
            .setPadding(
                DeviceUtils.dip2px(
                    this@UserInfoActivity,
                    20f
                ), DeviceUtils.dip2px(this@UserInfoActivity, 8f),
                DeviceUtils.dip2px(
                    this@UserInfoActivity,
                    20f
                ),
                DeviceUtils.dip2px(this@UserInfoActivity, 8f)
            )
        return pvTime
    }

    /**
     * A new formatter is created on each call, using the default locale.
     */
    private fun getFormatTime(date: Date): String {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    /**
     * 显示编辑自定义Dialog
     *
     * @param content     对话框内容
     * @param title       标题
     * @param submitName  提交按钮文本
     * @param cancelName  取消按钮文本
     * @param content1    默认内容
     * @param callback    点击监听
     * @param maxLength   最大长度
     */
    private fun showEditDialog(
        content: String, title: String,submitName: String, cancelName: String, content1: String?,
        callback: EditerDialogBuilder.ClickCallback?, maxLength: Int
    ) {
        // The builder is created only once and then reused for every dialog.
        if (mDialogBuilder == null) {
            mDialogBuilder = EditerDialogBuilder.Builder(this)
        }
        // Cancel and dismiss are turned off only when the cancel text is empty. Every caller here
        // passes a non-empty cancel text.
        if (TextUtils.isEmpty(cancelName)) {
            mDialogBuilder!!.setCancel(false)
            mDialogBuilder!!.setDismiss(false)
        }
        // Each call sets the buttons, length limit, default text, hint and title again before
        // creating and showing a new dialog.
        mDialogBuilder!!.setMutilBtn(submitName, cancelName, callback)
            .setMaxLength(maxLength)
            .setDefaultContent(content1)
            .setDialogContent(content).setDialogTitle(title)
            .createPdDialog()
            .show()
    }


    /**
     * 选择性别
     */
    private fun selectSex() {
        // The keyboard is closed before the bottom popup opens over the root view.
        DeviceUtils.hideSoftInput(this)
        BottomPopBuilder.showBottomPopupWindow(
            this, viewBinding.root, 2
        ) { s ->
            val pathMap = HashMap<String, Any>()
            // Maps each popup label to a gender code (1, 2 or 0) and sends it. Any other string
            // leaves the label unchanged and sends nothing.
            when(s){
                 "\u7537" -> {
                     if (mPresenter != null) {
                         viewBinding.tvSex.text = "\u7537"
                         pathMap["gender"] = 1
                         mPresenter.updateUserInfo(pathMap)
                     }
                 }
                 "\u5973" -> {

                     if (mPresenter != null) {
                         viewBinding.tvSex.text = "\u5973"
                         pathMap["gender"] = 2
                         mPresenter.updateUserInfo(pathMap)
                     }
                 }
                 "\u672a\u77e5" -> {
                     if (mPresenter != null) {
                         viewBinding.tvSex.text = "\u672a\u77e5"
                         pathMap["gender"] = 0
                         mPresenter.updateUserInfo(pathMap)
                     }
                 }
            }

        }
    }
}
