/*
 * Runs the create-company form: four option pickers fill the type, industry, scale and area
 * fields, and the name field controls the submit button. initData builds the pickers first and
 * then asks the presenter for the company config and the city data. The presenter's success
 * callbacks load those pickers, which is why the pickers must exist before the requests go out;
 * null-safe calls on a missing picker would skip silently. On submit, the name is checked locally
 * and then sent to the presenter, which answers through createSuccess or alreadyExists.
 */
package cn.pelvelix.easy.mine.view.activity

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import cn.pelvelix.comeasy.utils.MyTextWatcher
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.comeasy.utils.getContent
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.mine.R
import cn.pelvelix.easy.mine.databinding.ActivityCreateCompanyBinding
import cn.pelvelix.easy.mine.net.bean.AddCompanyEntity
import cn.pelvelix.easy.mine.net.bean.CityBean
import cn.pelvelix.easy.mine.net.bean.CompanyConfigBean
import cn.pelvelix.easy.mine.net.bean.CreateCompanyBean
import cn.pelvelix.easy.mine.net.bean.OptionsWheelBean
import cn.pelvelix.easy.mine.net.mvp.contract.CreateCompanyContract
import cn.pelvelix.easy.mine.net.mvp.presenter.CreateCompanyPresenter
import cn.pelvelix.easy.mine.util.MineLiveDataUtil
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import cn.pelvelix.material.widget.wheel.builder.OptionsPickerBuilder
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.utils.DeviceUtils
import com.pelvelix.utils.EmojiUtil
import java.util.regex.Pattern

class CreateCompanyActivity :
        BaseEmptyActivity<CreateCompanyPresenter, ActivityCreateCompanyBinding>(),
        CreateCompanyContract.View,
        MyTextWatcher,
        View.OnClickListener {
    /**
     * Null until getCompanyConfigSuccess runs; the type, scale and industry picker callbacks read
     * it to turn the selected index back into a string.
     */
    private var companyConfigBean: CompanyConfigBean? = null
    private var typePicker: OptionsPickerView<String>? = null
    private var industryPicker: OptionsPickerView<String>? = null
    private var personPicker: OptionsPickerView<String>? = null
    private var cityPicker: OptionsPickerView<String>? = null
    /**
     * Built by loadCityDataSuccess. provinceItems[p], cityItems[p][c] and countryItems[p][c][d]
     * are parallel by index, so the city picker's three positions address it directly.
     */
    private var allListBean: OptionsWheelBean? = null

    /**
     * These three overrides only forward to MyTextWatcher's own implementations, which settles the
     * inheritance between the interfaces without changing behaviour.
     */
    override fun afterTextChanged(editable: Editable?) {
        super<MyTextWatcher>.afterTextChanged(editable)
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        super<MyTextWatcher>.beforeTextChanged(sequence, i, i1, i2)
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        super<MyTextWatcher>.onTextChanged(sequence, i, i1, i2)
    }

    override fun initListener() {
        super.initListener()
        viewBinding.run {
            // All five fields share one watcher, but afterChanged looks only at the company name,
            // so editing the other fields re-checks the same condition.
            companyNameEt.addTextChangedListener(this@CreateCompanyActivity)
            companyTypeEt.addTextChangedListener(this@CreateCompanyActivity)
            industryEt.addTextChangedListener(this@CreateCompanyActivity)
            scaleEt.addTextChangedListener(this@CreateCompanyActivity)
            areaEt.addTextChangedListener(this@CreateCompanyActivity)

            // Each row container and its text field both open the same picker; onClick routes them
            // by view id in pairs.
            companyTypeCl.setOnClickListener(this@CreateCompanyActivity)
            companyTypeEt.setOnClickListener(this@CreateCompanyActivity)
            industryCl.setOnClickListener(this@CreateCompanyActivity)
            industryEt.setOnClickListener(this@CreateCompanyActivity)
            loginBtn.setOnClickListener(this@CreateCompanyActivity)
            scaleCl.setOnClickListener(this@CreateCompanyActivity)
            scaleEt.setOnClickListener(this@CreateCompanyActivity)
            areaCl.setOnClickListener(this@CreateCompanyActivity)
            areaEt.setOnClickListener(this@CreateCompanyActivity)
        }
    }

    override fun initData() {
        super.initData()

        typePicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            viewBinding?.let {
                // options1 indexes companyTypeList, which is the exact list handed to setPicker,
                // so the position maps straight back to its text.
                it.companyTypeEt?.setText(companyConfigBean?.companyTypeList?.get(options1))
            }
        }.setSubmitColor(resources.getColor(R.color.picker_button))
                .setCancelColor(resources.getColor(R.color.color_666666))
                .setSubCalSize(13)
                .setContentTextSize(16)
                .isAlphaGradient(true)
                .build()

        personPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            viewBinding?.let {
                // Reads the raw personnelScaleList rather than the displayed copy with the "人"
                // suffix. The indices still line up, because the copy gets exactly one entry per
                // source element.
                it.scaleEt?.setText(companyConfigBean?.personnelScaleList?.get(options1))
            }
        }.setSubmitColor(resources.getColor(R.color.picker_button))
                .setCancelColor(resources.getColor(R.color.color_666666))
                .setSubCalSize(13)
                .setContentTextSize(16)
                .isAlphaGradient(true)
                .build()

        industryPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            // 返回的分别是三个级别的选中位置
            val professions = companyConfigBean?.professionList
            // With a non-empty professionList the picker is two-level and options2 picks a child.
            // Example: if parent 2 has children ["A"], (2,0) gives "A"; if parent 2 has no
            // children, getOrNull falls back to the parent's own name. Otherwise the flat
            // professionList2 is indexed by options1 alone.
            val profession = if (professions?.isEmpty() == false) {
                val parent = professions[options1]
                parent.children.getOrNull(options2)?.name ?: parent.name
            } else companyConfigBean?.professionList2?.get(options1)
            viewBinding?.let {
                it.industryEt?.setText(profession.toString())
            }
        }.setSubmitColor(resources.getColor(R.color.picker_button))
                .setCancelColor(resources.getColor(R.color.color_666666))
                .setSubCalSize(13)
                .setContentTextSize(16)
                .isAlphaGradient(true)
                .build()

        //省市区三级联动
        cityPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            // 返回的分别是三个级别的选中位置
            allListBean?.let { city ->
                if (options1 < city.provinceItems!!.size && options2 < city!!.cityItems!![options1].size) {
                    // options1 and options2 are bounds-checked before indexing, so a stale
                    // position from before the data loaded does nothing. The field gets the three
                    // names joined by single spaces, e.g. "P C D", or "P C " when the district is
                    // empty.
                    val province = city!!.provinceItems!![options1]
                    val cityName = city!!.cityItems!![options1][options2]
                    // A city without districts gives an empty district.
                    val area = city!!.countryItems!![options1][options2].getOrElse(options3) { "" }
                    viewBinding?.let {
                        // 根据options 选择地区
                        it.areaEt?.setText(
                            "$province $cityName $area"
                        )
                    }
                }
            }
        }.setSubmitColor(resources.getColor(R.color.picker_button))
                .setCancelColor(resources.getColor(R.color.color_666666))
                .setSubCalSize(13)
                .setContentTextSize(16)
                .isAlphaGradient(true)
                .build()


        // Both loads are asynchronous. Their results arrive in getCompanyConfigSuccess and
        // loadCityDataSuccess, each of which needs the pickers built above.
        mPresenter.getCompanyConfig()
        mPresenter.loadCityData()
    }

    override fun getViewBinding() = ActivityCreateCompanyBinding.inflate(layoutInflater)

    override fun createPresenter() = CreateCompanyPresenter()

    override fun createSuccess(createCompanyBean: CreateCompanyBean) {
        // Passes the new company id and the entered name to the success screen. The bean is then
        // tagged "create" and posted to MineLiveDataUtil.company so observers learn of the
        // creation before this screen finishes.
        RouteUtils.gotoNextActivity(
            "/mine/activity/CreateCompanySuccessActivity",
            createCompanyBean.companyId,
            viewBinding.companyNameEt.getContent()
        )
        createCompanyBean.apply {
            type = "create"
            MineLiveDataUtil.company.value = this
        }
        finish()
    }

    override fun alreadyExists() {
        // Reached when the presenter reports that the name is already taken; the user is offered
        // the binding flow instead.
        showConfirmDialog()
    }

    override fun getCompanyConfigSuccess(companyConfigBean: CompanyConfigBean) {
        // Stored before the pickers are filled, so a selection made right afterwards can resolve
        // its index.
        this.companyConfigBean = companyConfigBean
        typePicker?.setPicker(companyConfigBean.companyTypeList)
        val personnelScaleList = arrayListOf<String>()
        companyConfigBean.personnelScaleList.forEach {
            // Adds the "人" unit only where it is missing. Example: "1-50" becomes "1-50人", while
            // "50人以上" is kept as is.
            if (!it.contains("人")) personnelScaleList.add("$it" + "人")
            else
                personnelScaleList.add(it)
        }
        personPicker?.setPicker(personnelScaleList)
        // Sets the flat single-level list first. When professionList has entries, the picker is
        // set again below with two levels.
        industryPicker?.setPicker(companyConfigBean.professionList2)

        //行业类型二级
        val options2Items = ArrayList<List<String>>()
        if (companyConfigBean.professionList?.isEmpty() == false) {
            // One pass yields the parent names and, in the same order, each parent's child names.
            // This keeps options2Items[i] as the children of options1Items[i], which the industry
            // callback relies on.
            val options1Items = companyConfigBean.professionList.map {
                options2Items.add(it.children.map {
                    it.name
                })
                it.name
            }
            industryPicker?.setPicker(options1Items, options2Items)
        }
    }

    override fun loadCityDataSuccess(entities: List<CityBean>) {
        // For every province, areas collects its city names and twoLinkageAreas collects one
        // district list per city. A city whose area is null still contributes an empty list, so
        // the indices stay aligned and the picker callback yields an empty district.
        val optionsWheelBean = OptionsWheelBean()
        entities.forEach {
            optionsWheelBean.provinceItems?.add(it.name)
            val areas = arrayListOf<String>()
            val twoLinkageAreas = arrayListOf<MutableList<String>>()
            it.cityList.forEach { citys ->
                val oneArea = citys.name
                areas.add(oneArea)

                val twoAreas = arrayListOf<String>()
                citys.area?.forEach { area ->
                    val twoArea = area.name
                    twoAreas.add(twoArea)
                }
                twoLinkageAreas.add(twoAreas)
            }
            optionsWheelBean.cityItems?.add(areas)
            optionsWheelBean.countryItems?.add(twoLinkageAreas)
        }

        allListBean = optionsWheelBean
        cityPicker?.setPicker(
            allListBean?.provinceItems,
            allListBean?.cityItems,
            allListBean?.countryItems
        )

    }

    override fun afterChanged(s: Editable?) {
        // Only a non-empty name enables submit; type, industry, scale and area may be left blank.
        viewBinding.loginBtn.isEnabled = viewBinding.companyNameEt.getContent().isNotEmpty()
    }

    override fun getActivityTitle(): String {
        return "创建企业"
    }

    /**
     * 绑定该公司对话框
     */
    private fun showConfirmDialog() {
        // The positive button dismisses the dialog and opens the binding screen with the typed
        // name. The negative button only dismisses.
        val dialog = CustomDialog.Builder(context)
            .setDrawTop(ContextCompat.getDrawable(this, R.mipmap.yellow_cicle_mark))
            .setTitle("当前提示")
            .setMessage("此公司已存在，请立即前往绑定公司或联系当前管理员。")
            .setPositiveButton(
                "立即前往"
            ) { di, i ->
                di.dismiss()
                RouteUtils.gotoNextActivity(
                    "/mine/activity/CompanyBindingActivity",
                    viewBinding.companyNameEt.getContent()
                )
            }
            .setNegativeButton(
                "稍后再说"
            ) { di, i ->
                di.dismiss()
            }
            .setButtonDefaultTextColor(R.color.color_666666)
            .setButtonTextColor(CustomDialog.Builder.TextColorType.LEFT, R.color.color_06cbad)
            .create()
        dialog.show()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // The keyboard is hidden before any picker opens, so it cannot cover the wheel.
        DeviceUtils.hideSoftInput(this)
        when (view?.id) {
            //     企业类型
            R.id.company_type_cl, R.id.company_type_et -> {
                typePicker?.show()
            }
            //     行业
            R.id.industry_cl, R.id.industry_et -> {
                industryPicker?.show()
            }
            //     企业规模
            R.id.scale_cl, R.id.scale_et -> {
                personPicker?.show()
            }
            //     所在地区
            R.id.area_cl, R.id.area_et -> {
                cityPicker?.show()
            }
//     立即创建
            R.id.login_btn -> {
                //仅包含中文、字母、数字、中英文符号的值
                val isMatch = Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z0-9^\$*\\[\\].!@#%&(){}+=,<>·`;:|?~]+\$", viewBinding.companyNameEt.getContent())
                //包含emoji表情的值
                val containsEmoji = EmojiUtil.containsEmoji(viewBinding.companyNameEt.getContent())
                // The pattern allows CJK ideographs, ASCII letters and digits, the listed ASCII
                // punctuation and "·". Spaces are not allowed, so "Acme 科技" fails. Emoji are
                // tested first so they get the inline error view rather than the generic toast.
                if (containsEmoji) {
                    viewBinding.companyNameErrorTv.visibility = View.VISIBLE
                    return
                }
                if (!isMatch) {
                    ToastUtils.showShort("企业名称仅支持汉字、字母、数字、中英文符号")
                    return
                }
                var isJoin = false
                // Compares the exact name against the companies cached in the stored user info. A
                // match stops the request locally and no server call is made.
                UserInfoUtil.getSPUserInfo()?.companyList?.let {
                    it.forEach { companyEntity ->
                        if (companyEntity.companyName == viewBinding.companyNameEt.getContent()) {
                            isJoin = true
                        }
                    }
                }

                if (isJoin) {
                    ToastUtils.showShort("您已加入该企业")
                    return
                }

                // The optional fields are sent as whatever text they currently hold, which is
                // empty for any picker the user never confirmed.
                mPresenter.createCompany(
                    AddCompanyEntity(addCompanyPlatformName = viewBinding.companyNameEt.getContent()).apply {
                        addCompanyPlatformType =
                            viewBinding.companyTypeEt.getContent()//企业类型
                        addCompanyPlatformAddress =
                            viewBinding.areaEt.getContent()//公司所在区域,所在省市/县
                        addCompanyPlatformProfessio =
                            viewBinding.industryEt.getContent()
                        addCompanyPlatformPersonnelScale =
                            viewBinding.scaleEt.getContent()//人员规模
                    }
                )
            }
        }
    }
}
