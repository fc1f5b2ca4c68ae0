/*
 * Renders one form field that lets the user pick a value for a low-code component bean. Depending
 * on the bean's component name, it acts as a single-choice wheel, a multi-choice bottom dialog, or
 * a date or time wheel. setData stores the bean and fills the label, the required mark and the
 * defaults, then initPicker builds the picker lazily and changeMultiList shows any preset multi
 * values. A click on the root view opens whichever picker was built. Picks land in selectValue or
 * in the read-only multiSelectedAdapter, and both getResultValue and checkIsRequired read that
 * same state.
 */
package cn.pelvelix.lowcode.view.components.select;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.constant.ComponentEnum;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.bean.MultiSelect;
import cn.pelvelix.lowcode.databinding.CompontentComultiSelectBinding;
import cn.pelvelix.lowcode.databinding.ViewEngineCommonSelectBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.view.components.select.adapter.MultiSelectAdapter;
import cn.pelvelix.material.widget.CustomDialog;
import cn.pelvelix.material.widget.wheel.builder.OptionsPickerBuilder;
import cn.pelvelix.material.widget.wheel.builder.TimePickerBuilder;
import cn.pelvelix.material.widget.wheel.listener.OnTimeSelectListener;
import cn.pelvelix.material.widget.wheel.view.OptionsPickerView;
import cn.pelvelix.material.widget.wheel.view.TimePickerView;

import com.pelvelix.utils.DateUtils;
import com.pelvelix.utils.KeyboardUtils;
import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each view instance handles exactly one bean at a time, and most helpers first check that
 * sourceData and viewBinding are non-null.
 */
public class EngineSelectView extends RelativeLayout implements EngineResultListener {
    /**
     * Built only once, the first time initPicker runs for a non-multiple SELECT, and reused on
     * every later click.
     */
    private OptionsPickerView pickerView;
    /**
     * Stays false until setIsEditable is called, and it gates the placeholder text, the "无" text,
     * the watchMore arrow and the required check; setData reads it, so calling setIsEditable first
     * changes what setData shows.
     */
    private boolean isEditable;
    private ViewEngineCommonSelectBinding viewBinding;
    /**
     * Holds the last bean passed to setData and may be null, in which case clicks and results do
     * nothing.
     */
    private ComponentBean sourceData;
    /**
     * Also receives the formatted text from the date and time wheels, so a single value of any
     * kind flows through this field into getResultValue and checkIsRequired.
     */
    private String selectValue;//单选值
    /**
     * The option index the wheel reports indexes straight into this list.
     */
    private List<String> enumValue;//静态数据，单、多通用
    /**
     * Six column flags handed to TimePickerBuilder.setType; setData switches on the fourth and
     * fifth when the format is "YYYY-MM-DD HH:mm", and that only has an effect before the date
     * wheel is first built.
     */
    private boolean[] dateType = new boolean[]{true, true, true, false, false, false};
    /**
     * Column flags for the TIMEPICKER wheel; nothing reassigns them.
     */
    private boolean[] timeType = new boolean[]{false, false, false, true, true, false};
    /**
     * The DATEPICKER and TIMEPICKER branches share this field, since a bean has only one component
     * name.
     */
    private TimePickerView timePickerView;
    /**
     * Bottom dialog that wraps multiBing's root; it is created once in initPicker for a multiple
     * SELECT.
     */
    private CustomDialog multiSelectDailog;
    private CompontentComultiSelectBinding multiBing;
    /**
     * Holds one item per enumValue entry, and the dialog's checkboxes toggle the selected flags on
     * these items.
     */
    private MultiSelectAdapter multiDealAdapter;//处理多选的值，完成多选
    /**
     * Shown read-only inside the field, and its onChanged observer is what tells onChangedListener
     * that the multi value changed.
     */
    private MultiSelectAdapter multiSelectedAdapter;//完成处理的值
    /**
     * Filled from getMultiSelectValue or, failing that, from defaultValue parsed as JSON; it
     * preselects dialog items and seeds the confirmed list.
     */
    private List<String> multiSelectDefaultValue;//默认的多选值
    /**
     * Called after a single-choice pick and on whole-data change notifications of
     * multiSelectedAdapter.
     */
    private OnChangedListener onChangedListener;
    private boolean multiple;//是否多选

    /**
     * Every constructor ends in initView, whose null check on viewBinding keeps the layout from
     * being inflated twice.
     */
    public EngineSelectView(Context context) {
        super(context);
        initView(context);
    }

    public EngineSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EngineSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EngineSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        if (null == viewBinding) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent and then added, so the root gets the default layout params
            // that addView assigns.
            viewBinding = ViewEngineCommonSelectBinding.inflate(inflater);
            addView(viewBinding.getRoot());
            // On a click, opens the picker that matches the bean's component name, after syncing
            // the multi dialog with the confirmed list.
            viewBinding.getRoot().setOnClickListener(view -> {
                if (context instanceof Activity) {
                    // The keyboard is hidden before the click check, so it closes even when the
                    // click is then rejected.
                    KeyboardUtils.hideSoftInput(((Activity) context).getWindow());
                }
                if (!ScreenUtil.isValidClick()) {
                    return;
                }
                // Before setData supplies a bean, a click does nothing.
                if (sourceData != null) {
                    if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.SELECT.getType())) {
                        if (multiple) {
                            if (null != multiSelectDailog && !multiSelectDailog.isShowing()) {
                                // Before the dialog opens, its flags are synced to the confirmed
                                // list, so picks that were cancelled earlier don't reappear.
                                if (null != multiDealAdapter
                                        && null != multiSelectedAdapter) {
                                    boolean isUpdate = false;
                                    List<MultiSelect> mList = multiSelectedAdapter.getList();
                                    // If the confirmed list is null or empty, every dialog item is
                                    // unchecked.
                                    if (null == mList || (null != multiSelectedAdapter.getList()
                                            && multiSelectedAdapter.getList().isEmpty())) {
                                        if (null != multiDealAdapter.getList()) {
                                            for (MultiSelect m : multiDealAdapter.getList()) {
                                                if (m.isSelected()) {
                                                    m.setSelected(false);
                                                    isUpdate = true;
                                                }
                                            }
                                        }
                                        if (isUpdate) {
                                            multiDealAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (null != multiSelectedAdapter.getList()
                                                && null != multiDealAdapter.getList()) {

                                            // Matches items by value string, for example confirmed
                                            // [B] against dialog [A, B, C] checks B; dialog items
                                            // with no match keep whatever flag they had.
                                            for (MultiSelect m : multiDealAdapter.getList()) {
                                                for (MultiSelect n : multiSelectedAdapter.getList()) {
                                                    if (TextUtils.equals(m.getValue(), n.getValue())) {
                                                        if (!m.isSelected()) {
                                                            m.setSelected(true);
                                                            isUpdate = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // A rebind happens only if at least one flag actually
                                        // changed.
                                        if (isUpdate) {
                                            multiDealAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }
                                multiSelectDailog.show();
                            }
                        } else {
                            // The single-choice wheel opens only if initPicker built it and it
                            // isn't already on screen.
                            if (null != pickerView && !pickerView.isShowing()) {
                                pickerView.show();
                            }
                        }
                    } else if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.DATEPICKER.getType())) {
                        // DATEPICKER and TIMEPICKER both open the one shared timePickerView.
                        if (null != timePickerView && !timePickerView.isShowing()) {
                            timePickerView.show();
                        }
                    } else if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.TIMEPICKER.getType())) {
                        if (null != timePickerView && !timePickerView.isShowing()) {
                            timePickerView.show();
                        }
                    }
                }

            });
        }
    }

    /**
     * 初始化数据
     *
     * @param bean ：组件数据源
     */
    @Override
    public void setData(ComponentBean bean) {
        // Logs the whole bean as JSON on every call.
        Log.i("testview", "EngineSelectView.bean:" + new Gson().toJson(bean));
        // The bean is stored before the null check, so setData(null) clears the current bean and
        // later clicks and results do nothing.
        sourceData = bean;
        if (viewBinding == null || bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(sourceData.getLabel())) {
            viewBinding.itemTitle.setText(sourceData.getLabel());
        }
        //获取加载边距
        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this));
        multiple = sourceData.isMultiple();
        enumValue = sourceData.getEnumValue();
        // Any borderBottom value above zero shows the bottom line, and zero or a negative value
        // hides it.
        if (bean.getBorderBottom() > 0) {
            if (viewBinding.bottomLine.getVisibility() != VISIBLE) {
                viewBinding.bottomLine.setVisibility(VISIBLE);
            }
        } else {
            if (viewBinding.bottomLine.getVisibility() != GONE) {
                viewBinding.bottomLine.setVisibility(GONE);
            }
        }
        // Only isRequired equal to 1 shows the red star.
        viewBinding.redStar.setVisibility(sourceData.getIsRequired() == 1 ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(sourceData.getPlaceholder()) && isEditable) {
            viewBinding.selectValue.setText(sourceData.getPlaceholder());
        }
        // Only an exact match of this format adds the fourth and fifth wheel columns; any other
        // format keeps the default three.
        if (!TextUtils.isEmpty(sourceData.getFormat()) && TextUtils.equals(sourceData.getFormat(), "YYYY-MM-DD HH:mm")) {
            dateType = new boolean[]{true, true, true, true, true, false};
        }
        if (!TextUtils.isEmpty(bean.getElementId())) {
            setTag(bean.getElementId());
        }
        if (multiple && TextUtils.equals(sourceData.getComponentName(), ComponentEnum.SELECT.getType())) {//多选
            multiSelectDefaultValue = sourceData.getMultiSelectValue();
            // When getMultiSelectValue gives nothing, defaultValue is read as a JSON string array,
            // so ["A","B"] yields [A, B]; text that fails to parse is ignored and leaves the list
            // as it was.
            if (null == multiSelectDefaultValue || (null != multiSelectDefaultValue && multiSelectDefaultValue.isEmpty())) {
                if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {//尝试用默认值初始化多选值
                    try {
                        Type typeToken = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> defaultList = new Gson().fromJson(sourceData.getDefaultValue(), typeToken);
                        if (null != defaultList && defaultList.size() > 0) {
                            if (null == multiSelectDefaultValue) {
                                multiSelectDefaultValue = new ArrayList<>();
                            }
                            // If getMultiSelectValue returned an empty list, the parsed values are
                            // appended to that same list object.
                            multiSelectDefaultValue.addAll(defaultList);
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
        }
        // Only single, date and time fields take defaultValue as their value; an empty
        // defaultValue leaves any earlier selectValue in place.
        if (!TextUtils.isEmpty(sourceData.getDefaultValue()) && !multiple) {
            selectValue = sourceData.getDefaultValue();
        }

        // A read-only field with no default shows "无", and refreshSelectView overwrites it just
        // below if selectValue already holds text.
        if (!isEditable && TextUtils.isEmpty(bean.getDefaultValue())) {
            viewBinding.selectValue.setText("无");
        }
        // initPicker runs before changeMultiList because changeMultiList passes the editable flag
        // to multiDealAdapter, which initPicker creates.
        refreshSelectView();
        initPicker();
        changeMultiList();
    }

    @Override
    public ComponentBean getData() {
        // Returns the stored bean itself, including any format string the date callback has
        // rewritten.
        return sourceData;
    }

    //动态加载多选列表
    private void changeMultiList() {
        // Only SELECT beans are handled here, and the body below acts only when the field is
        // multiple.
        if (null == sourceData || !TextUtils.equals(sourceData.getComponentName(), ComponentEnum.SELECT.getType())
                || null == viewBinding) {
            return;
        }
        if (multiple) {
            Log.i("testview", "EngineSelectView.changeMultiList.multiSelectDefaultValue:" + new Gson().toJson(multiSelectDefaultValue));
            // Rebuilds the confirmed list from multiSelectDefaultValue; setIsEditable also calls
            // this method, so every call resets the confirmed list to those defaults.
            if (null != multiSelectDefaultValue && multiSelectDefaultValue.size() > 0) {
                if (viewBinding.multiSelect.getVisibility() != VISIBLE) {
                    viewBinding.multiSelect.setVisibility(VISIBLE);
                }
                bindSelectedAdapter();
                if (null != multiSelectedAdapter) {
                    if (null != multiSelectedAdapter.getList() && multiSelectedAdapter.getList().size() > 0) {
                        multiSelectedAdapter.getList().clear();
                    }
                    // The new items carry only a value, and their selected flag is left untouched.
                    List<MultiSelect> mList = new ArrayList<>();
                    for (String value : multiSelectDefaultValue
                    ) {
                        MultiSelect m = new MultiSelect();
                        m.setValue(value);
                        mList.add(m);
                    }
                    multiSelectedAdapter.addItems(mList);
                }

            } else {
                if (viewBinding.multiSelect.getVisibility() != GONE) {
                    viewBinding.multiSelect.setVisibility(GONE);
                }
            }
            // In read-only mode the arrow is hidden, and the value list replaces the text line
            // when defaults exist; without defaults the text line shows and the list is hidden.
            if (!isEditable) {
                if (viewBinding.watchMore.getVisibility() != GONE) {
                    viewBinding.watchMore.setVisibility(GONE);
                }
                if (null != multiSelectDefaultValue && multiSelectDefaultValue.size() > 0) {
                    viewBinding.selectValue.setVisibility(GONE);
                } else {
                    viewBinding.selectValue.setVisibility(VISIBLE);
                    if (viewBinding.multiSelect.getVisibility() != GONE) {
                        viewBinding.multiSelect.setVisibility(GONE);
                    }
                }
            } else {
                // In editable mode the arrow shows and the dialog adapter receives the editable
                // flag.
                viewBinding.watchMore.setVisibility(VISIBLE);
                if (null != multiDealAdapter) {
                    multiDealAdapter.setEditable(isEditable);
                }
            }
        }

    }

    //刷新单选数据
    private void refreshSelectView() {
        // When selectValue is empty this does nothing, so the placeholder or "无" text stays;
        // otherwise it sets a fixed dark color that nothing resets.
        if (!TextUtils.isEmpty(selectValue) && null != viewBinding) {
            viewBinding.selectValue.setText(selectValue);
            viewBinding.selectValue.setTextColor(Color.parseColor("#333333"));
        }
    }

    //初始化选择器
    private void initPicker() {
        // Each picker is created only when its field is still null, so later setData calls do not
        // rebuild it with new options.
        if (null == sourceData) {
            return;
        }
        if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.SELECT.getType())) {
            if (!multiple) {
                if (null == pickerView) {
                    // options1 is the chosen row, so with enumValue [A, B, C] and options1 = 2 the
                    // value becomes C; an index past the end of the list is ignored.
                    pickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                        if (null != enumValue && enumValue.size() > options1) {
                            selectValue = enumValue.get(options1);
                            refreshSelectView();
                            if (null != onChangedListener) {
                                Log.d("test", "=======单选内容变化=============");
                                onChangedListener.onDataChange(EngineSelectView.this);
                            }
                        }
                    }).setOutSideCancelable(true)//点击外部dismiss
                            .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_06cbad))
                            .build();
                    // Options are loaded only from a non-empty enumValue, and the list seen at
                    // build time is what the wheel shows.
                    if (null != enumValue && enumValue.size() > 0) {
                        pickerView.setPicker(enumValue);
                    }
                }
            } else {

                // The dialog content, its buttons and the option adapter are created together,
                // once.
                if (null == multiBing) {
                    multiBing = CompontentComultiSelectBinding.inflate(LayoutInflater.from(getContext()));
                    // Cancel closes the dialog and unchecks every option, which leaves the
                    // confirmed list as it was.
                    multiBing.btnCancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != multiSelectDailog && multiSelectDailog.isShowing()) {
                                multiSelectDailog.dismiss();
                            }
                            if (null != multiDealAdapter && null != multiDealAdapter.getList()
                                    && multiDealAdapter.getList().size() > 0) {
                                for (MultiSelect m : multiDealAdapter.getList()) {
                                    m.setSelected(false);
                                }
                                multiDealAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    if (null == multiDealAdapter) {
                        multiDealAdapter = new MultiSelectAdapter(getContext());
                        multiDealAdapter.setShowEmptyView(false);
                        // Builds one unchecked item per enumValue entry, for example [A, B, C]
                        // becomes three items.
                        List<MultiSelect> mList = new ArrayList<>();
                        if (null != enumValue && enumValue.size() > 0) {
                            for (int i = 0; i < enumValue.size(); i++) {
                                MultiSelect multiSelect = new MultiSelect();
                                multiSelect.setValue(enumValue.get(i));
                                mList.add(multiSelect);
                            }
                        }
                        // Each default checks only the first item with an equal value; a default
                        // that matches no option is skipped.
                        if (null != multiSelectDefaultValue && multiSelectDefaultValue.size() > 0) {
                            for (String value : multiSelectDefaultValue
                            ) {
                                for (MultiSelect m : mList
                                ) {
                                    if (TextUtils.equals(value, m.getValue())) {
                                        m.setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }

                        multiBing.selectList.setLayoutManager(new LinearLayoutManager(getContext()));
                        multiBing.selectList.setAdapter(multiDealAdapter);
                        // The adapter's list is cleared first so that addItems leaves only the
                        // freshly built options.
                        if (multiDealAdapter.getList() != null) {
                            multiDealAdapter.getList().clear();
                        }
                        multiDealAdapter.addItems(mList);
                    }
                    // Submit closes the dialog and copies the checked items into the confirmed
                    // list, making the value list visible.
                    multiBing.btnSubmit.setOnClickListener(view -> {
                        if (null != viewBinding) {
                            if (viewBinding.multiSelect.getVisibility() != VISIBLE) {
                                viewBinding.multiSelect.setVisibility(VISIBLE);
                            }
                            dismissMultiDialog();
                            // Creates the confirmed adapter on first use, before the addItems call
                            // below relies on it.
                            bindSelectedAdapter();
                            if (null != multiDealAdapter && null != multiDealAdapter.getList()
                                    && multiDealAdapter.getList().size() > 0) {
                                // The confirmed list receives the same MultiSelect objects that
                                // the dialog list holds.
                                List<MultiSelect> mList = new ArrayList<>();
                                for (MultiSelect m : multiDealAdapter.getList()
                                ) {
                                    if (m.isSelected()) {
                                        mList.add(m);
                                    }
                                }
                                // When nothing is checked, the confirmed list keeps its earlier
                                // items, even though the value list was made visible above.
                                if (!mList.isEmpty()) {
                                    if (null != multiSelectedAdapter && multiSelectedAdapter.getList() != null) {
                                        multiSelectedAdapter.getList().clear();
                                    }
                                    multiSelectedAdapter.addItems(mList);
                                }
                            }

                        }
                    });
                }
                if (null == multiSelectDailog) {
                    multiSelectDailog = new CustomDialog.Builder(getContext())
                            .isMatchWidth(true)
                            .setView(multiBing.getRoot())
                            .setPosition(Gravity.BOTTOM)
                            .setDialogStyle(R.style.multiSelectDialog)
                            .create();
                    // Hides the navigation bar while the dialog's window is in use.
                    multiSelectDailog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    // Every system UI visibility change re-applies stable, hide-navigation and
                    // immersive-sticky layout flags, so the bar stays hidden after a transient
                    // reveal.
                    multiSelectDailog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            multiSelectDailog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    });
                }
            }
        } else if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.DATEPICKER.getType())) {
            if (null == timePickerView) {
                timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() { //选中事件回调
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The format uses "YYYY-MM-DD" style, and the year and day parts are
                        // rewritten to lowercase "yyyy" and "dd" before formatting. The bean's own
                        // format string is changed permanently. For example, "YYYY-MM-DD HH:mm"
                        // becomes "yyyy-MM-dd HH:mm".
                        if (!TextUtils.isEmpty(sourceData.getFormat()) && sourceData.getFormat().contains("DD")) {
                            sourceData.setFormat(sourceData.getFormat().replace("DD", "dd"));
                        }
                        if (!TextUtils.isEmpty(sourceData.getFormat()) && sourceData.getFormat().contains("Y")) {
                            sourceData.setFormat(sourceData.getFormat().replace("Y", "y"));
                        }
                        // With no format the raw Date.toString() text is stored; unlike the
                        // options wheel, this callback does not notify onChangedListener.
                        if (!TextUtils.isEmpty(sourceData.getFormat())) {
                            selectValue = DateUtils.DateToString(date, sourceData.getFormat());
                        } else {
                            selectValue = date.toString();
                        }
                        refreshSelectView();
                    }
                })
                        .setType(dateType)
                        .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                        .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_06cbad))
                        .setOutSideCancelable(true)
                        .build();
            }
        } else if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.TIMEPICKER.getType())) {
            // Unlike the date branch, the format string is used exactly as the bean supplies it,
            // with no change of case.
            if (null == timePickerView) {
                timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() { //选中事件回调
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A time pick also stores its text without notifying onChangedListener.
                        if (!TextUtils.isEmpty(sourceData.getFormat())) {
                            selectValue = DateUtils.DateToString(date, sourceData.getFormat());
                        } else {
                            selectValue = date.toString();
                        }
                        refreshSelectView();
                    }
                })
                        .setType(timeType)
                        .setCancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                        .setSubmitColor(ContextCompat.getColor(getContext(), R.color.color_06cbad))
                        .setOutSideCancelable(true)
                        .build();
            }
        }

    }

    /**
     * Creates the read-only confirmed adapter and attaches it to the multiSelect list the first
     * time it is needed, and does nothing after that.
     */
    private void bindSelectedAdapter() {
        if (null == multiSelectedAdapter) {
            multiSelectedAdapter = new MultiSelectAdapter(getContext());
            multiSelectedAdapter.setEditable(false);
            viewBinding.multiSelect.setLayoutManager(new LinearLayoutManager(getContext()));
            viewBinding.multiSelect.setAdapter(multiSelectedAdapter);
            // onChanged is the whole-data callback; item-range notifications go to other observer
            // methods, which are not overridden here.
            multiSelectedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    if (null != onChangedListener) {
                        Log.d("test", "=======多选内容变化=============");
                        onChangedListener.onDataChange(EngineSelectView.this);
                    }
                }
            });
        }
    }

    //关闭多选页面
    private void dismissMultiDialog() {
        if (null != multiSelectDailog && multiSelectDailog.isShowing()) {
            multiSelectDailog.dismiss();
        }
    }

    @Override
    public String checkIsRequired() {
        // Returns null when there is no error, and read-only or hidden fields always pass.
        if (!isEditable || getVisibility() != VISIBLE) {
            return null;
        }
        if (sourceData != null && sourceData.getIsRequired() == 1 && null != viewBinding) {
            // A multiple field fails while no confirmed adapter exists or its list is empty.
            if (multiple) {
                if (null == multiSelectedAdapter) {
                    return sourceData.getLabel() + "不能为空";
                }
                if (null == multiSelectedAdapter.getList() || (null != multiSelectedAdapter.getList() && multiSelectedAdapter.getList().size() == 0)) {
                    return sourceData.getLabel() + "不能为空";
                }
            } else {
                // Single, date and time fields all check selectValue; placeholder text in the
                // TextView does not count as a value.
                if (TextUtils.isEmpty(selectValue)) {
                    return sourceData.getLabel() + "不能为空";
                }
            }
        }
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        if (null != viewBinding && null != sourceData) {
            ComponentResult result = new ComponentResult();
            result.setField(sourceData.getField());
            result.setElementId(sourceData.getElementId());
            // A multi value is sent as a JSON string array, for example ["A","B"], or "[]" when
            // nothing is confirmed.
            if (TextUtils.equals(sourceData.getComponentName(), ComponentEnum.SELECT.getType()) && multiple) {
                List<String> valueList = new ArrayList<>();
                if (null != multiSelectedAdapter && multiSelectedAdapter.getList() != null && multiSelectedAdapter.getList().size() > 0) {
                    for (MultiSelect m : multiSelectedAdapter.getList()
                    ) {
                        valueList.add(m.getValue());
                    }
                }
                result.setValue(new Gson().toJson(valueList));
            } else {
                // Any other kind sends selectValue as it is, which may be null when nothing was
                // picked.
                result.setValue(selectValue);
            }
            result.setMultiple(multiple);
            result.setComponentName(sourceData.getComponentName());
            result.setLabel(sourceData.getLabel());
            return result;
        }
        // Gives null when either no layout or no bean is present.
        return null;
    }

    @Override
    public void setOnChangedListener(OnChangedListener listener) {
        onChangedListener = listener;
    }

    @Override
    public void setIsEditable(boolean editable) {
        isEditable = editable;
        if (null != viewBinding) {
            // Disabling the root blocks the click handler, so a read-only field never opens a
            // picker.
            viewBinding.getRoot().setEnabled(isEditable);
            // INVISIBLE keeps the arrow's space here, while changeMultiList later sets GONE for a
            // read-only multiple field.
            viewBinding.watchMore.setVisibility(isEditable ? VISIBLE : INVISIBLE);
            // The placeholder is written only into empty text, so a chosen value or "无" is not
            // overwritten.
            if (isEditable && sourceData != null && TextUtils.isEmpty(viewBinding.selectValue.getText())) {
                if (!TextUtils.isEmpty(sourceData.getPlaceholder())) {
                    viewBinding.selectValue.setText(sourceData.getPlaceholder());
                }
            }
        }
        changeMultiList();
    }

    @Override
    public String getComponentName() {
        // Returns null before any bean is set.
        return null != sourceData ? sourceData.getComponentName() : null;
    }
}
