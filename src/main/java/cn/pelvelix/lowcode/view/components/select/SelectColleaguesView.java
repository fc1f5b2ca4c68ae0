/*
 * A form field that lets the user pick colleagues or departments in a separate activity and keeps
 * the picks as a list of SelectColleaguesBean. setData stores the component config and fills the
 * view from it, parsing any JSON default value into the list. bindLauncher must supply the
 * launcher and intents before a click can open a picker, and setType switches between user and
 * department mode. The picker's answer comes back through onActivityResult, which replaces the
 * list, updates the summary text and notifies the change listener. getResultValue turns the list
 * back into JSON for submission.
 */
package cn.pelvelix.lowcode.view.components.select;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.bean.SelectColleaguesBean;
import cn.pelvelix.comeasy.constant.ComponentEnum;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.bean.SelectUserRangeBean;
import cn.pelvelix.lowcode.databinding.ViewEngineMultipleSelectBinding;
import cn.pelvelix.lowcode.interfaces.EngineActivityResult;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.view.adapter.SingleTextAdapter;

import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

// 人员选择
public class SelectColleaguesView extends RelativeLayout implements EngineResultListener , EngineActivityResult {
    /**
     * Created once in initView; the other methods still check it for null before touching views.
     */
    private ViewEngineMultipleSelectBinding viewBinding;

    private ComponentBean sourceData;
    private SingleTextAdapter adapter;
    /**
     * Current picks. Null until a default value or picker result arrives; the required check, the
     * summary text and the submitted value all read it.
     */
    private List<SelectColleaguesBean> selectValues;
    private OnChangedListener onChangedListener;
    /**
     * One launcher serves both the user intent and the department intent.
     */
    private ActivityResultLauncher selectColleaguesLauncher;

    private Intent selectColleaguesIntent;
    private boolean isEditable;

    /**
     * Starts in user mode; any other value from setType is treated as department mode by the click
     * handler and the summary text.
     */
    private String type = ComponentEnum.USER.getType();

    private  Intent selectDepartmentIntent;

    public SelectColleaguesView(Context context) {
        super(context);
        initView();
    }

    public SelectColleaguesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectColleaguesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SelectColleaguesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The null guard stops a second inflate if this is called again. The id generated here is what
     * the click handler later sends as widgetId.
     */
    private void initView() {
        if (viewBinding == null) {
            viewBinding = ViewEngineMultipleSelectBinding.inflate(LayoutInflater.from(getContext()));
            setId(generateViewId());
            addView(viewBinding.getRoot());

            adapter = new SingleTextAdapter(getContext());
            viewBinding.selectList.setAdapter(adapter);
            viewBinding.selectList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void setData(ComponentBean componentBean) {
        this.sourceData = componentBean;
        initViewBy();
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    /**
     * Does nothing until both the binding and the config exist. The title keeps its layout text
     * when the label is empty.
     */
    private void initViewBy() {
        if (viewBinding == null || sourceData == null) {
            return;
        }
        if (!TextUtils.isEmpty(sourceData.getLabel())) {
            viewBinding.itemTitle.setText(sourceData.getLabel());
        }
        setLayoutParams(LowCodeUtils.setLayoutParamsAndPadding(getContext(), sourceData, this));

        viewBinding.redStar.setVisibility(sourceData.getIsRequired() == 1 ? VISIBLE : GONE);

        // The default value is a JSON array of SelectColleaguesBean. The TypeToken gives Gson the
        // generic List type. An empty default leaves any earlier selectValues untouched.
        if (!TextUtils.isEmpty(sourceData.getDefaultValue())) {
            Gson gson = new Gson();
            selectValues = gson.fromJson(sourceData.getDefaultValue(), new TypeToken<List<SelectColleaguesBean>>() {
            }.getType());
        }

        // Multiple mode lists every name in the adapter; single mode shows only the first name in
        // selectValue.
        if (selectValues != null && selectValues.size() > 0) {
            if (sourceData.isMultiple()) {
                if (adapter != null) {
                    List<String> strings = new ArrayList<String>();
                    for (SelectColleaguesBean selectColleaguesBean : selectValues) {
                        strings.add(selectColleaguesBean.getName());
                    }
                    adapter.addItems(strings);
                }
             } else {
                viewBinding.selectValue.setText(selectValues.get(0).getName());
            }
        }

        // isEditable is read here, so calling setIsEditable before or after setData changes
        // whether the placeholder appears.
        if (selectValues == null && !TextUtils.isEmpty(sourceData.getPlaceholder()) && isEditable) {
            viewBinding.selectValue.setText(sourceData.getPlaceholder());
        }
        // A read-only field with no default value shows 无 as its text.
        if (!isEditable && TextUtils.isEmpty(sourceData.getDefaultValue())) {
            viewBinding.selectValue.setText("无");
        }

        // A new listener replaces the old one on each setData call; isValidClick gates every tap
        // before either mode runs.
        viewBinding.getRoot().setOnClickListener(v -> {
            if (ScreenUtil.isValidClick()) {
                if (type.equals(ComponentEnum.USER.getType())) {
                    if (selectColleaguesLauncher != null && selectColleaguesIntent != null) {
                        // Member scope is JSON; it is parsed into SelectUserRangeBean and sent as
                        // the selectRange extra.
                        if (sourceData.getMemberScope() != null) {
                            Gson gson = new Gson();
                            SelectUserRangeBean selectUserRangeBean = gson.fromJson(sourceData.getMemberScope(), SelectUserRangeBean.class);
                            selectColleaguesIntent.putExtra("selectRange", selectUserRangeBean);
                        }
                        selectColleaguesIntent.putExtra("isMultiple", sourceData.isMultiple());
                        selectColleaguesIntent.putExtra("widgetId", getId());
                        selectColleaguesIntent.putExtra("elementId",sourceData.getElementId());
                        // The intent is a stored field reused across launches, so with no picks
                        // the ids extra is removed rather than left over from an earlier launch.
                        if (selectValues != null && selectValues.size() > 0) {
                            List<String> strings = new ArrayList<String>();
                            for (SelectColleaguesBean selectColleaguesBean : selectValues) {
                                strings.add(selectColleaguesBean.getId());
                            }
                            // The cast holds because strings was built as an ArrayList just above.
                            selectColleaguesIntent.putStringArrayListExtra("ids", (ArrayList<String>) strings);
                        } else {
                            if (selectColleaguesIntent.hasExtra("ids")) {
                                selectColleaguesIntent.removeExtra("ids");
                            }
                        }
                        selectColleaguesLauncher.launch(selectColleaguesIntent);
                    }
                } else {
                    // 部门
                    if (selectDepartmentIntent == null) {
                        return;
                    }
                    // Department mode sends the same widgetId, elementId and ids extras as user
                    // mode, but no selectRange.
                    selectDepartmentIntent.putExtra("isMultiple",sourceData.isMultiple());
                    selectDepartmentIntent.putExtra("widgetId",getId());
                    selectDepartmentIntent.putExtra("elementId",sourceData.getElementId());
                    if (selectValues != null && selectValues.size() > 0) {
                        List<String> strings = new ArrayList<String>();
                        for (SelectColleaguesBean selectColleaguesBean : selectValues) {
                            strings.add(selectColleaguesBean.getId());
                        }
                        selectDepartmentIntent.putStringArrayListExtra("ids", (ArrayList<String>) strings);
                    } else {
                        if (selectDepartmentIntent.hasExtra("ids")) {
                            selectDepartmentIntent.removeExtra("ids");
                        }
                    }
                    if (selectDepartmentIntent != null && selectColleaguesLauncher != null){
                        selectColleaguesLauncher.launch(selectDepartmentIntent);
                    }
                }
            }
        });
        // The bottom line is only ever shown here, never hidden, so the layout's own visibility
        // applies when borderBottom is zero or less.
        if (sourceData.getBorderBottom() > 0) {
            viewBinding.bottomLine.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setIsEditable(boolean isEditable) {
        // Editable mode hides the name list and shows watchMore; read-only mode does the reverse.
        this.isEditable = isEditable;

        if (viewBinding == null) {
            return;
        }
        viewBinding.getRoot().setEnabled(isEditable);
        viewBinding.selectList.setVisibility(isEditable ? GONE : VISIBLE);
        viewBinding.watchMore.setVisibility(isEditable ? VISIBLE : GONE);

        // The summary is the first name, plus 等, the count and 人 or 部门 when there is more than one
        // pick. For example, three users give the first name followed by 等3人, and one pick gives
        // just the name.
        if (selectValues != null && selectValues.size() > 0) {
            if (type.equals(ComponentEnum.USER.getType())){
                viewBinding.selectValue.setText(selectValues.size() > 1 ? selectValues.get(0).getName() + "等" + selectValues.size() + "人" : selectValues.get(0).getName());
            } else {
                viewBinding.selectValue.setText(selectValues.size() > 1 ? selectValues.get(0).getName() + "等" + selectValues.size() + "部门" : selectValues.get(0).getName());
            }

        }
        // The placeholder is only a fallback here. It is used when the summary text is empty and
        // the adapter holds no names, and it needs sourceData to be set already.
        if (isEditable && viewBinding.selectValue.getVisibility() == VISIBLE) {
            if (sourceData != null) {
                if (TextUtils.isEmpty(viewBinding.selectValue.getText()) && adapter.getList() != null && adapter.getList().isEmpty()) {
                    viewBinding.selectValue.setText(sourceData.getPlaceholder());
                }
            }
        }
    }

    @Override
    public String checkIsRequired() {
        // A read-only or hidden field never fails the check.
        if (!isEditable || getVisibility() != View.VISIBLE) {
            return null;
        }

        // The label plus 不能为空 is returned only when isRequired is 1 and there are no picks; null
        // means the field passes.
        if (sourceData != null && sourceData.getIsRequired() == 1) {
            if (viewBinding != null) {
                if (selectValues == null || (selectValues != null && selectValues.isEmpty())) {
                    return sourceData.getLabel() + "不能为空";
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public String getComponentName() {
        if (sourceData != null) {
            return sourceData.getComponentName();
        }
        return null;
    }

    @Override
    public ComponentResult getResultValue() {
        ComponentResult result = new ComponentResult();
        result.setField(sourceData.getField());
        result.setElementId(sourceData.getElementId());
        result.setComponentName(sourceData.getComponentName());
        result.setLabel(sourceData.getLabel());
        result.setMultiple(sourceData.isMultiple());
        // The value is a JSON array of the picks, the same format setData parses from the default
        // value, or an empty string when nothing is picked.
        if (selectValues != null && selectValues.size() > 0) {
            Gson gson = new Gson();
            result.setValue(gson.toJson(selectValues));
        } else {
            result.setValue("");
        }
        return result;
    }

    @Override
    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    @Override
    public void onActivityResult(Intent data) {
        // Intents without a result extra are ignored. Otherwise the serializable list in result
        // replaces the whole selection.
        if (data.hasExtra("result")) {
            selectValues = (List<SelectColleaguesBean>) data.getSerializableExtra("result");
            if (selectValues != null && selectValues.size() > 0 && viewBinding != null) {
                if (type.equals(ComponentEnum.USER.getType())){
                    viewBinding.selectValue.setText(selectValues.size() > 1 ? selectValues.get(0).getName() + "等" + selectValues.size() + "人" : selectValues.get(0).getName());
                } else {
                    viewBinding.selectValue.setText(selectValues.size() > 1 ? selectValues.get(0).getName() + "等" + selectValues.size() + "部门" : selectValues.get(0).getName());
                }
            } else {
                // An empty result puts the placeholder back, if there is one.
                if (!TextUtils.isEmpty(sourceData.getPlaceholder())) {
                    viewBinding.selectValue.setText(sourceData.getPlaceholder());
                }
            }
            // The listener fires whenever a result extra arrived, including when it cleared the
            // selection.
            if (onChangedListener != null) {
                onChangedListener.onDataChange(this);
            }
        }
    }

    /**
     * Must run before the first click, or the click does nothing.
     */
    public void bindLauncher(ActivityResultLauncher activityResultLauncher , Intent colleaguesIntent , Intent departmentIntent) {
        // Either intent may be null. A user-mode click needs both the launcher and the colleagues
        // intent, and a department-mode click returns early without the department intent.
        this.selectColleaguesIntent = colleaguesIntent;
        this.selectColleaguesLauncher = activityResultLauncher;
        this.selectDepartmentIntent = departmentIntent;
    }

    // 同事或者部门
    public void setType(String type) {
        // The type is read at click and summary time, so it can be set after setData but before
        // the first click or result.
        this.type = type;
    }
}
