/*
 * Renders a repeatable detail section in which each row is a LowCodeView built from the
 * subcomponent template of a ComponentBean, topped by a title bar with copy and delete buttons,
 * and stacked in contentView. setData builds the rows, either from saved JSON rows or as one blank
 * template row, then sets up the on-screen totals list and records the formula components. After
 * that, adding, copying or deleting a row, or a change reported by a row component through
 * afterChanged, recomputes formulas and totals and calls linkOutsideChange so an enclosing
 * LowCodeView can react. getResultValue serialises every row's submitted data as a JSON list of
 * lists together with freshly summed totals, and checkIsRequired walks the rows for the first
 * validation message. The subcomponent beans of sourceData are shared state: blank and copied rows
 * are built from those same objects, whose default values the add and copy handlers overwrite
 * first.
 */
package cn.pelvelix.lowcode.view.components.officesupplies;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelvelix.comeasy.bean.ApprovalDetailsBean;
import cn.pelvelix.comeasy.bean.ComponentBean;
import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.constant.ComponentEnum;
import cn.pelvelix.comeasy.utils.LogUtil;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.LowCodeView;
import cn.pelvelix.lowcode.databinding.ItemOfficeDetailsTopViewBinding;
import cn.pelvelix.lowcode.databinding.ViewOfficeSuppliesBinding;
import cn.pelvelix.lowcode.interfaces.EngineResultListener;
import cn.pelvelix.lowcode.interfaces.OnCalculationListener;
import cn.pelvelix.lowcode.interfaces.OnChangedListener;
import cn.pelvelix.lowcode.view.components.officesupplies.adapter.TotalDetailAdapter;

import com.pelvelix.utils.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * 办公用品
 */
public class OfficeSuppliesView extends RelativeLayout implements EngineResultListener, OnChangedListener {
    /**
     * Generated binding for the section layout: contentView holds the rows, addDetail adds one and
     * totalDetailList shows the totals. It is inflated once in initView.
     */
    private ViewOfficeSuppliesBinding viewBinding;
    /**
     * Component definition passed to setData. Its subcomponent list is the row template, and the
     * add and copy handlers also write default values into it.
     */
    private ComponentBean sourceData;
    /**
     * Snapshot of each template bean's name, element id and default value, taken in setData after
     * the initial rows exist. The copy handler falls back to these defaults when a field of the
     * copied row is empty.
     */
    private List<ComponentBean> childDatas;
    /**
     * Formula (EQUATION) template beans keyed by element id, in template order; afterChanged
     * recomputes one formula per key in every row. It stays null when the template has no formula,
     * and afterChanged then skips formulas.
     */
    private LinkedHashMap<String, ComponentBean> formulaMap = null;
    private boolean isOutLink = false;
    /**
     * Row title, replaced by the component's titleText in setData and numbered by refreshItemsView
     * when more than one row exists.
     */
    private String defaultTitle = "明细";
    /**
     * Passed to each new row and read by refreshItemsView to show the copy and delete buttons;
     * setIsEditable updates it together with the existing rows.
     */
    private boolean isEditable = true;
    /**
     * Holds the last message returned while getErrorReason walks the view tree; it is only
     * meaningful during that walk.
     */
    private String reason = null;
    /**
     * Created once by initSumBySource when at least one column qualifies for a total. It stays
     * null otherwise, and countUpTotal then does nothing.
     */
    private TotalDetailAdapter totalDetailAdapter;
    private String sumType;
    /**
     * Read when a row is created, so it has to be set before setData for the initial rows to
     * receive it.
     */
    private ApprovalDetailsBean approvalSource;
    /**
     * Form that created this view, used only to ask for per-element permissions; it is not
     * necessarily getParent(). It is null when the view is built from XML, and then no column is
     * hidden from the totals by permission.
     */
    private LowCodeView parentView;

    public ApprovalDetailsBean getApprovalSource() {
        return approvalSource;
    }

    /**
     * The XML constructors leave parentView null; every constructor inflates the layout through
     * initView.
     */
    public OfficeSuppliesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OfficeSuppliesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public OfficeSuppliesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public OfficeSuppliesView(Context context, LowCodeView parentView) {
        super(context);
        this.parentView = parentView;
        initView();
    }

    public void setApprovalSource(ApprovalDetailsBean approvalSource) {
        this.approvalSource = approvalSource;
    }

    private void initView() {
        // The guard keeps the layout from being inflated twice. The binding is inflated without a
        // parent and then attached to this view with addView.
        if (viewBinding == null) {
            viewBinding = ViewOfficeSuppliesBinding.inflate(LayoutInflater.from(getContext()));
            View view = viewBinding.getRoot();
            this.addView(view);
        }
    }

    /**
     * Builds the section in order: layout params, button text and title, then the initial rows,
     * the totals, the formula and default snapshots, and finally the add button handler. Totals
     * come after the rows because countUpTotal sums values read from the rows in contentView.
     */
    @Override
    public void setData(ComponentBean sourceData) {
        this.sourceData = sourceData;
        LinearLayout.LayoutParams layoutParams = LowCodeUtils.setLayoutParamsAndPadding(getContext(), this.sourceData, this);
        this.setLayoutParams(layoutParams);

        LogUtil.outPut("testcomponent", "setData:" + new Gson().toJson(sourceData));
        // Without data or a binding nothing below runs, so rows, totals and the add button handler
        // stay unset.
        if (this.sourceData == null || viewBinding == null) return;

        if (!TextUtils.isEmpty(sourceData.getButtonText())) {
            viewBinding.addDetail.setText(sourceData.getButtonText());
        }
        if (!TextUtils.isEmpty(sourceData.getTitleText())) {
            defaultTitle = sourceData.getTitleText();
        }

        // A non-empty default value is saved row data (a JSON list of rows), and each row is
        // rebuilt from it. Otherwise one blank row is made directly from the template beans.
        if (!TextUtils.isEmpty(this.sourceData.getDefaultValue())) {
            addChildViewWith();
        } else if (this.sourceData.getSubcomponent() != null && this.sourceData.getSubcomponent().size() > 0) {
            addChildView(this.sourceData.getSubcomponent());
        }

        initSumBySource();

        // Runs after the rows are built, so childDatas records the template defaults as they stand
        // at this point.
        if (this.sourceData != null && this.sourceData.getSubcomponent() != null && this.sourceData.getSubcomponent().size() > 0) {
            if (childDatas == null) {
                childDatas = new ArrayList<>();
            }
            for (int i = 0; i < this.sourceData.getSubcomponent().size(); i++) {
                // A fresh bean per template entry, so later writes to the template defaults by the
                // copy handler do not change this snapshot.
                ComponentBean bean = new ComponentBean();
                bean.setComponentName(this.sourceData.getSubcomponent().get(i).getComponentName());
                bean.setElementId(this.sourceData.getSubcomponent().get(i).getElementId());
                bean.setDefaultValue(this.sourceData.getSubcomponent().get(i).getDefaultValue());
                if (TextUtils.equals(ComponentEnum.EQUATION.getType(), this.sourceData.getSubcomponent().get(i).getComponentName())) {
                    if (formulaMap == null) {
                        formulaMap = new LinkedHashMap<>();
                    }
                    if (!formulaMap.containsKey(this.sourceData.getSubcomponent().get(i).getComponentName())) {
                        formulaMap.put(this.sourceData.getSubcomponent().get(i).getElementId(), this.sourceData.getSubcomponent().get(i));
                    }
                }

                childDatas.add(bean);
            }
        }

        // Add handler: it clears every template default so the new row starts blank, since the
        // copy handler writes values into the same beans. It then builds the row from the template
        // beans, refreshes the totals and notifies an enclosing LowCodeView. The click is ignored
        // when ScreenUtil.isValidClick returns false.
        viewBinding.addDetail.setOnClickListener(view -> {
            if (!ScreenUtil.isValidClick()) return;
            if (this.sourceData != null) {
                for (ComponentBean bean : this.sourceData.getSubcomponent()) {
                    bean.setDefaultValue("");
                }
                addChildView(this.sourceData.getSubcomponent());

                //add和copy动作后，更新合计值，从选择器外链到明细
                countUpTotal();
                linkOutsideChange();
            }
        });

    }

    /**
     * Builds the totals list once. Candidate columns come either from the saved totals in
     * calculationValue, matched back to template beans, or from the template itself. Only columns
     * with totalStatus 1, isShow 1 and no hide permission are listed.
     */
    private void initSumBySource() {
        List<ComponentBean> sumBeans = null;

        //先判断空
        if (sourceData != null) {
            // calculationValue holds saved totals as a JSON list of ComponentResult. Each saved
            // entry is paired with the first template bean that shares its field or element id,
            // and entries with no such bean are dropped.
            if (!TextUtils.isEmpty(this.sourceData.getCalculationValue())) {
                if (!TextUtils.isEmpty(this.sourceData.getCalculationValue())) {
                    Type type = new TypeToken<List<ComponentResult>>() {
                    }.getType();
                    List<ComponentResult> list = new Gson().fromJson(this.sourceData.getCalculationValue(), type);
                    if (list != null && list.size() > 0 && this.sourceData.getSubcomponent() != null) {
                        for (ComponentResult result : list) {
                            for (ComponentBean bean : this.sourceData.getSubcomponent()) {
                                if (TextUtils.equals(result.getField(), bean.getField()) ||
                                        TextUtils.equals(result.getElementId(), bean.getElementId())) {
                                    if (sumBeans == null) {
                                        sumBeans = new ArrayList<>();
                                    }
                                    // Copies the template bean's settings and puts the saved total
                                    // in defaultValue. The totals list itself is later filled only
                                    // from the live rows by countUpTotal.
                                    ComponentBean componentBean = new ComponentBean();
                                    componentBean.setDefaultValue(result.getValue());
                                    componentBean.setLabel(bean.getLabel());
                                    componentBean.setComponentName(bean.getComponentName());
                                    componentBean.setTotalStatus(bean.getTotalStatus());
                                    componentBean.setField(bean.getField());
                                    componentBean.setElementId(bean.getElementId());
                                    componentBean.setButtonText(bean.getButtonText());
                                    componentBean.setFileLimit(bean.getFileLimit());
                                    componentBean.setButtonText(bean.getButtonText());
                                    componentBean.setAssociationIdList(bean.getAssociationIdList());
                                    componentBean.setAssociationType(bean.getAssociationType());
                                    componentBean.setDateType(bean.getDateType());
                                    componentBean.setDecimals(bean.getDecimals());
                                    componentBean.setFileType(bean.getFileType());
                                    componentBean.setFreedom(bean.getFreedom());
                                    componentBean.setIsShow(bean.getIsShow());
                                    componentBean.setIsRequired(bean.getIsRequired());
                                    sumBeans.add(componentBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (this.sourceData.getSubcomponent() != null && this.sourceData.getSubcomponent().size() > 0) {
                // With no saved totals the template beans are used as they are, without copying.
                sumBeans = this.sourceData.getSubcomponent();
            }
        }

        List<ComponentResult> resultList = null;
        if (sumBeans != null && sumBeans.size() > 0) {
            for (int i = 0; i < sumBeans.size(); i++) {
                boolean isNo = false;
                // When parentView is null the permission lookup is skipped and isNo stays false,
                // so no column is hidden by permission.
                if (parentView != null) {
                    isNo = TextUtils.equals(parentView.getUserPermission(sumBeans.get(i).getElementId()), "hide");
                }
                //开启合计、未被权限隐藏且显示的组件才加到合计列表中
                if (sumBeans.get(i).getTotalStatus() == 1 && !isNo
                        && sumBeans.get(i).getIsShow() == 1) {
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    // The entry carries only the name, field, element id and label; countUpTotal
                    // sets its value.
                    ComponentResult result = new ComponentResult();
                    result.setComponentName(sumBeans.get(i).getComponentName());
                    result.setField(sumBeans.get(i).getField());
                    result.setElementId(sumBeans.get(i).getElementId());
                    result.setLabel(sumBeans.get(i).getLabel());
                    if (resultList != null) {
                        resultList.add(result);
                    }
                }
            }
        }

        // Example: with template columns price (totalStatus 1, isShow 1) and note (totalStatus 0),
        // the list gets one entry, for price.
        if (resultList != null && resultList.size() > 0 && viewBinding != null) {
            if (viewBinding.totalDetailList.getVisibility() != VISIBLE) {
                viewBinding.totalDetailList.setVisibility(View.VISIBLE);
            }

            //仅在首次时创建合计列表
            if (totalDetailAdapter == null) {
                // Once the adapter exists, a later call only shows the list and recounts; it does
                // not add entries again.
                totalDetailAdapter = new TotalDetailAdapter(getContext());

                viewBinding.totalDetailList.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.totalDetailList.setAdapter(totalDetailAdapter);

                totalDetailAdapter.addItems(resultList);
            }
        }
        // Recounts right away so that values in rows rebuilt from saved data appear in the totals.
        if (totalDetailAdapter != null && totalDetailAdapter.getList() != null && totalDetailAdapter.getList().size() > 0) {
            countUpTotal();
        }

    }

    /***
     *遍历更新合计列表中的数值
     */
    private void countUpTotal() {
        // For each totals entry, findResultBy collects every view under contentView tagged with
        // its element id. The numeric values are summed and the sum is stored in formatted form.
        if (viewBinding == null || viewBinding.contentView == null) return;
        if (totalDetailAdapter == null || totalDetailAdapter.getList() == null || totalDetailAdapter.getList().size() <= 0) {
            return;
        }
        boolean isUpdate = false;
        for (int j = 0; j < totalDetailAdapter.getList().size(); j++) {
            if (j >= totalDetailAdapter.getList().size() || totalDetailAdapter.getList().get(j) == null) {
                continue;
            }
            String elementId = totalDetailAdapter.getList().get(j).getElementId();
            // Example: rows holding "3", "4.5" and an empty value give 7.5. Empty and non-numeric
            // values are skipped rather than causing a failure.
            double value = 0f;
            List<ComponentResult> resultList = new ArrayList<>();
            findResultBy(elementId, viewBinding.contentView, resultList);
            if (resultList.size() > 0) {
                for (ComponentResult result : resultList) {
                    if (!TextUtils.isEmpty(result.getValue()) && LowCodeUtils.isNumber(result.getValue())) {
                        value += Double.valueOf(result.getValue());
                    }
                }
            }
            // Formatted strings are compared, so an unchanged total does not mark the list dirty,
            // and one notifyDataSetChanged covers all changed entries.
            if (!TextUtils.equals(LowCodeUtils.formatFourDecimal(value), totalDetailAdapter.getList().get(j).getValue())) {
                totalDetailAdapter.getList().get(j).setValue(LowCodeUtils.formatFourDecimal(value));
                isUpdate = true;
            }
        }
        if (isUpdate) {
            //刷新列表数据
            totalDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 遍历所有组件，找到指定元素id对应的结果数值
     *
     * @param elementId  组件元素id
     * @param parentView 父View
     * @param resultList 结果集合
     */
    private void findResultBy(String elementId, ViewGroup parentView, List<ComponentResult> resultList) {
        // Depth-first walk from the given group: the group itself is checked first, then each
        // child, recursing into child groups and checking leaf views inline. The parameter shadows
        // the parentView field. A match is a view whose tag string equals elementId and that
        // implements EngineResultListener; a matching details component is skipped, so a nested
        // details section adds nothing.
        if (parentView == null) return;
        /**
         * 处理逻辑为：
         * 1、获取当前view的tag值
         * 2、如果==elementId，则收集其结果值
         */
        if (parentView.getTag() != null && TextUtils.equals(elementId, parentView.getTag().toString())) {
            if (parentView instanceof EngineResultListener) {
                //过滤 明细组件
                if (TextUtils.equals(ComponentEnum.DETAILS.getType(), ((EngineResultListener) parentView).getComponentName())) {
                    //不处理
                } else {
                    // Collects the component's ComponentResult, whose value countUpTotal reads.
                    resultList.add(((EngineResultListener) parentView).getResultValue());
                }
            }
        }
        if (parentView.getChildCount() > 0) {
            for (int i = 0; i < parentView.getChildCount(); i++) {
                View childView = parentView.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    findResultBy(elementId, (ViewGroup) childView, resultList);
                } else {
                    if (childView.getTag() != null && TextUtils.equals(elementId, childView.getTag().toString())) {
                        if (childView instanceof EngineResultListener) {
                            //过滤 明细组件
                            if (TextUtils.equals(ComponentEnum.DETAILS.getType(), ((EngineResultListener) childView).getComponentName())) {
                                //不处理
                            } else {
                                resultList.add(((EngineResultListener) childView).getResultValue());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public ComponentBean getData() {
        return sourceData;
    }

    /**
     * 加载带默认值的子布局
     */
    private void addChildViewWith() {
        // Saved data is a JSON list of rows, each row a list of ComponentResult; one row view is
        // added per list entry, in order.
        Type type = new TypeToken<List<List<ComponentResult>>>() {
        }.getType();
        List<List<ComponentResult>> values = new Gson().fromJson(sourceData.getDefaultValue(), type);
        if (values != null && values.size() > 0) {
            Log.i("testview", "addChildViewWith.values.size:" + values.size());
            for (int i = 0; i < values.size(); i++) {
                List<ComponentResult> results = values.get(i);
                List<ComponentBean> childs = new ArrayList<>();
                // The template beans are copied, so the defaults set here stay on this row only
                // and the template keeps its own defaults.
                for (ComponentBean templateBean : sourceData.getSubcomponent()) {
                    childs.add(new Gson().fromJson(new Gson().toJson(templateBean), ComponentBean.class));
                }
                // Each saved result sets the default of the first template copy with the same
                // element id, and results whose id matches no template bean are ignored. Example:
                // two saved rows giving element a the values 2 and 5 yield two rows showing 2 and
                // 5.
                for (int j = 0; j < results.size(); j++) {
                    for (int k = 0; k < childs.size(); k++) {
                        if (TextUtils.equals(results.get(j).getElementId(), childs.get(k).getElementId())) {
                            childs.get(k).setDefaultValue(results.get(j).getValue());
                            break;
                        }
                    }
                }
                addChildView(childs);
            }
        }
    }

    /***
     * 添加子组件回调方法，入下是内部调用逻辑：
     * 1、创建新的lowCodeView的实例
     * 2、添加标题栏
     * 3、添加到容器中
     */
    private void addChildView(List<ComponentBean> childBeans) {
        // Builds one row as a new LowCodeView over the given beans, using the current editable
        // flag and approval data, with its title bar inserted as child 0.
        LogUtil.outPut("testview", "approvalSource:" + new Gson().toJson(approvalSource));
        //表单初始化
        LowCodeView childView = new LowCodeView(getContext(), childBeans, isEditable, approvalSource);
        ItemOfficeDetailsTopViewBinding topViewChild = ItemOfficeDetailsTopViewBinding.inflate(LayoutInflater.from(getContext()));
        topViewChild.itemTitle.setText(defaultTitle);
        // The index matters: refreshItemsView binds the title bar from each row's first child.
        childView.addView(topViewChild.getRoot(), 0);
        viewBinding.contentView.addView(childView);

        // Registers this view as change listener on every row, including the one just added, then
        // renumbers the titles and resets the button handlers.
        addListenerWith();
        //这里当点击add、copy 时，刷新标题、删除的逻辑
        refreshItemsView();
    }

    /***
     * 给子组件加监听
     */
    private void addListenerWith() {
        // Only direct children of each row are registered; components nested deeper inside a row
        // are not reached by this loop.
        if (viewBinding == null || viewBinding.contentView == null || viewBinding.contentView.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < viewBinding.contentView.getChildCount(); i++) {
            View viewChild = viewBinding.contentView.getChildAt(i);
            if (viewChild == null || !(viewChild instanceof LowCodeView)) {
                continue;
            }
            LowCodeView childView = (LowCodeView) viewChild;
            if (childView.getChildCount() > 0) {
                for (int j = 0; j < childView.getChildCount(); j++) {
                    View childChild = childView.getChildAt(j);
                    if (childChild instanceof EngineResultListener) {
                        //给子组件加观察者
                        ((EngineResultListener) childChild).setOnChangedListener(this);
                    }
                }
            }
        }
    }

    /***
     * 刷新子布局的标题、删除逻辑
     * 1、编辑态下，子布局的个数>1时显示删除按钮，只剩一个子布局时不显示删除按钮
     * 2、删除按钮事件的处理，内部逻辑为：
     *    从contentView中移除对应的子布局，同步刷新视图
     */
    private void refreshItemsView() {
        // Called after every add, copy or delete and on editable changes. It renumbers every row
        // and rebinds its title bar, and each setOnClickListener call replaces the earlier
        // handler.
        if (viewBinding == null) return;
        int childCount = viewBinding.contentView.getChildCount();
        if (childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            if (!(viewBinding.contentView.getChildAt(i) instanceof LowCodeView)) {
                continue;
            }

            LowCodeView childView = (LowCodeView) viewBinding.contentView.getChildAt(i);
            if (childView.getChildCount() <= 0) continue;
            ItemOfficeDetailsTopViewBinding topViewChild = ItemOfficeDetailsTopViewBinding.bind(childView.getChildAt(0));
            // Example: a single row gets the bare title; with three rows the titles are the title
            // plus 1, 2 and 3, by position in contentView.
            if (i == 0 && childCount == 1) {
                topViewChild.itemTitle.setText(defaultTitle);
            } else {
                topViewChild.itemTitle.setText(defaultTitle + (i + 1));
            }

            //编辑态显示
            if (isEditable) {
                // The last remaining row cannot be deleted, so at least one row stays while
                // editing.
                topViewChild.itemDelete.setVisibility(childCount == 1 ? GONE : VISIBLE);
            } else {
                topViewChild.itemDelete.setVisibility(GONE);
            }
            //设置删除时，监听
            if (topViewChild.itemDelete.getVisibility() == VISIBLE) {
                // Removing a row shifts the others, so titles and totals are recomputed before the
                // enclosing form is notified.
                topViewChild.itemDelete.setOnClickListener(v -> {
                    if (viewBinding != null) {
                        viewBinding.contentView.removeView(childView);
                        refreshItemsView();

                        //刷新合计数值
                        countUpTotal();
                        linkOutsideChange();
                    }
                });
            }

            //编辑态显示
            topViewChild.itemCopy.setVisibility(isEditable ? VISIBLE : GONE);
            //设置复制时，监听
            topViewChild.itemCopy.setOnClickListener(v -> {
                // Copy handler: for each template column it looks up the tagged view in this row.
                // A non-empty result becomes the template default, an empty one falls back to the
                // childDatas snapshot, and a column with no view keeps its current default. The
                // new row is then built from the template beans themselves.
                if (ScreenUtil.isValidClick()) {
                    if (sourceData != null && sourceData.getSubcomponent() != null) {
                        List<ComponentBean> list = new ArrayList<>();
                        for (int k = 0; k < sourceData.getSubcomponent().size(); k++) {
                            View view = childView.findViewWithTag(sourceData.getSubcomponent().get(k).getElementId());
                            if (view != null && view instanceof EngineResultListener) {
                                ComponentResult result = ((EngineResultListener) view).getResultValue();
                                if (result != null && !TextUtils.isEmpty(result.getValue())) {
                                    sourceData.getSubcomponent().get(k).setDefaultValue(result.getValue());
                                } else {
                                    if (childDatas != null) {
                                        for (ComponentBean childData : childDatas) {
                                            if (childData.getElementId().equals(sourceData.getSubcomponent().get(k).getElementId())) {
                                                sourceData.getSubcomponent().get(k).setDefaultValue(childData.getDefaultValue());
                                            }
                                        }
                                    }
                                }
                            }
                            list.add(sourceData.getSubcomponent().get(k));
                        }

                        // The copied values now live in the template beans; the add handler clears
                        // them before it adds a blank row.
                        addChildView(list);

                        //刷新合计数值
                        countUpTotal();
                        linkOutsideChange();
                    }
                }
            });


        }

    }


    /**
     * {@link cn.pelvelix.lowcode.interfaces.EngineResultListener}
     * 该组件是否可编辑，编辑态下，可以进行结果输入、添加、复制、删除等事件
     *
     * @param editable 是否可编辑
     */
    @Override
    public void setIsEditable(boolean editable) {
        // The flag is stored first because refreshItemsView and each row read it; rows that
        // already exist are switched through changeComponentEditable.
        isEditable = editable;
        if (viewBinding == null) return;
        if (viewBinding.contentView != null && viewBinding.contentView.getChildCount() > 0) {
            changeComponentEditable();
        }
        viewBinding.addDetail.setVisibility(editable ? VISIBLE : GONE);
    }

    /***
     * 切换组件的编辑状态
     */
    private void changeComponentEditable() {
        // The title bar buttons are refreshed before each row's own fields are switched.
        if (viewBinding != null && viewBinding.contentView.getChildCount() > 0) {
            refreshItemsView();//处理内部删除时的问题
            for (int i = 0; i < viewBinding.contentView.getChildCount(); i++) {
                if (viewBinding.contentView.getChildAt(i) instanceof LowCodeView) {
                    ((LowCodeView) viewBinding.contentView.getChildAt(i)).changeEditable(isEditable);
                }
            }
        }
    }

    /**
     * Returns null when the view is not editable, is hidden or has no data, meaning nothing to
     * report. Otherwise rows are checked in order and the first non-empty message is returned.
     */
    @Override
    public String checkIsRequired() {

        if (!isEditable || getVisibility() != VISIBLE || sourceData == null) return null;
        String errorReason = null;
        if (viewBinding != null && viewBinding.contentView.getChildCount() > 0) {
            for (int i = 0; i < viewBinding.contentView.getChildCount(); i++) {
                if (viewBinding.contentView.getChildAt(i) instanceof LowCodeView) {
                    errorReason = getErrorReason((LowCodeView) viewBinding.contentView.getChildAt(i));
                    if (!TextUtils.isEmpty(errorReason)) {
                        break;
                    }
                }
            }
        }
        return errorReason;
    }

    /***
     * 获取错误原因
     * @param childView 子布局
     * @return 错误原因
     */
    private String getErrorReason(View childView) {
        // Depth-first: a view implementing EngineResultListener is checked itself before its
        // children, and the walk stops at the first non-empty message. A group without children
        // yields null.
        if (childView == null) return null;
        if (childView instanceof EngineResultListener) {
            reason = ((EngineResultListener) childView).checkIsRequired();
            if (!TextUtils.isEmpty(reason)) {
                return reason;
            }
        }
        if (childView instanceof ViewGroup) {
            int childCount = ((ViewGroup) childView).getChildCount();
            if (childCount <= 0) {
                return null;
            }
            for (int i = 0; i < childCount; i++) {
                reason = getErrorReason(((ViewGroup) childView).getChildAt(i));
                if (!TextUtils.isEmpty(reason)) {
                    return reason;
                }
            }
        }
        return null;
    }

    /***
     * 获取结果值，重写方法
     * @return 明细组件的结果
     */
    @Override
    public ComponentResult getResultValue() {
        // Returns null when there is no data or no row gives submit data. Otherwise the value is
        // the JSON of the per-row lists in row order, and calculationValue carries recomputed
        // totals.
        if (sourceData == null) return null;
        List<List<ComponentResult>> results = null;
        if (viewBinding != null && viewBinding.contentView.getChildCount() > 0) {
            for (int i = 0; i < viewBinding.contentView.getChildCount(); i++) {
                if (viewBinding.contentView.getChildAt(i) instanceof LowCodeView) {
                    LowCodeView childView = (LowCodeView) viewBinding.contentView.getChildAt(i);
                    // A row that returns null is left out, so the saved list can have fewer
                    // entries than there are rows on screen.
                    List<ComponentResult> currResults = childView.getSubmitData();
                    if (currResults != null) {
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        results.add(currResults);
                    }
                }
            }
        }
        if (results == null || results.size() <= 0) return null;
        ComponentResult componentResult = new ComponentResult();
        componentResult.setField(sourceData.getField());
        componentResult.setElementId(sourceData.getElementId());
        componentResult.setLabel(sourceData.getLabel());
        componentResult.setComponentName(sourceData.getComponentName());
        componentResult.setValue(new Gson().toJson(results));
        //计算合计栏数值，遍历子控件，找到符合条件的，相加
        List<ComponentResult> totalResults = null;

        // These totals cover every template column with totalStatus 1, without the isShow and
        // permission filters used for the on-screen list, and the search starts from this view's
        // parent rather than from contentView.
        if (sourceData != null && sourceData.getSubcomponent().size() > 0) {
            for (int i = 0; i < sourceData.getSubcomponent().size(); i++) {
                if (sourceData.getSubcomponent().get(i).getTotalStatus() != 1) {
                    continue;
                }
                ComponentResult result = new ComponentResult();
                result.setComponentName(sourceData.getSubcomponent().get(i).getComponentName());
                result.setField(sourceData.getSubcomponent().get(i).getField());
                result.setElementId(sourceData.getSubcomponent().get(i).getElementId());
                // Each entry is labelled with the column label prefixed by 总 (total).
                result.setLabel("总" + sourceData.getSubcomponent().get(i).getLabel());
                List<View> childViews = new ArrayList<>();
                LowCodeUtils.findParentViewWith(result.getElementId(), (View) getParent(), childViews);
                if (childViews.size() > 0) {
                    // Example: matched views holding "3" and "4.5" give "7.5". A whole sum keeps
                    // Java's double text, so 12 becomes "12.0". Non-numeric values are skipped,
                    // and no match at all gives "0".
                    double value = 0d;
                    for (View childView : childViews) {
                        if (childView instanceof EngineResultListener) {
                            if (!LowCodeUtils.isNumber(((EngineResultListener) childView).getResultValue().getValue())) {
                                continue;
                            }
                            value += Double.valueOf(((EngineResultListener) childView).getResultValue().getValue());
                        }
                    }
                    result.setValue(value + "");
                } else {
                    result.setValue("0");
                }
                if (totalResults == null) {
                    totalResults = new ArrayList<>();
                }
                totalResults.add(result);
            }
        }

        if (totalResults != null && totalResults.size() > 0) {
            componentResult.setCalculationValue(new Gson().toJson(totalResults));
        }
        return componentResult;
    }


    /**
     * {@link cn.pelvelix.lowcode.interfaces.EngineResultListener}
     * 返回当前组件的组件名称，字符串类型
     *
     * @return 组件名称
     */
    @Override
    public String getComponentName() {
        // Null until setData has supplied data.
        return sourceData != null ? sourceData.getComponentName() : null;
    }

    /***
     * {@link cn.pelvelix.lowcode.interfaces.OnChangedListener}
     * 子布局有改变时，回调事件
     *
     * @param componentId 数字结果自己组件的id
     * @param result      数值结果
     */
    @Override
    public void afterChanged(String componentId, double result) {
        //遍历每个子布局，重新计算其中的公式组件
        if (formulaMap != null && formulaMap.size() > 0 && sourceData != null && sourceData.getSubcomponent() != null && sourceData.getSubcomponent().size() > 0) {
            // componentId and result are not used: any change recomputes every formula in every
            // row, then refreshes the totals and notifies the enclosing form. Formulas are
            // therefore settled before the sum is taken.
            for (String key : formulaMap.keySet()) {
                if (viewBinding != null && viewBinding.contentView != null && viewBinding.contentView.getChildCount() > 0) {
                    for (int i = 0; i < viewBinding.contentView.getChildCount(); i++) {
                        View childView = viewBinding.contentView.getChildAt(i);
                        if (childView instanceof LowCodeView) {
                            settlementFormula(childView, key);
                        }
                    }
                }
            }
        }

        //数值发生改变时，同步合计栏数值，
        if (totalDetailAdapter != null && totalDetailAdapter.getList() != null && totalDetailAdapter.getList().size() > 0) {
            countUpTotal();
        }
        linkOutsideChange();
    }

    /**
     * 小结点的公式组件发生变化后，再去修改其父组件详情的数据
     */
    private void linkOutsideChange() {
        // Only a direct LowCodeView parent is notified; inside any other container this does
        // nothing.
        if (!(getParent() instanceof LowCodeView)) return;
        LowCodeView detailParent = (LowCodeView) getParent();
        detailParent.bindDetailViewDataChange();
    }


    /***
     * 子组件的公示
     * @param lowCodeView 布局个体View
     * @param elementId   组件元素id
     */
    private void settlementFormula(View lowCodeView, String elementId) {
        // Evaluates one formula for one row with exp4j. The template bean's equation is a token
        // list joined into an expression, so price, *, qty becomes price*qty. Operands are
        // declared as variables and take their values from the row first, then from the wider
        // form.
        if (lowCodeView == null || TextUtils.isEmpty(elementId) || formulaMap == null) return;
        // formulaMap is filled only from template formula beans, so every key passed in by
        // afterChanged has an entry.
        List<String> equation = formulaMap.get(elementId).getEquation();

        StringBuilder formulaStr = new StringBuilder();
        Expression expression = null;
        List<String> expressionKeys = new ArrayList<>();
        if (equation != null && equation.size() > 0) {
            for (int i = 0; i < equation.size(); i++) {
                formulaStr.append(equation.get(i));

                //过滤运算符
                if (!LowCodeUtils.isGeldigeOperator(equation.get(i))) {
                    // A non-operator token is declared when the wider form has no view for it, or
                    // when its first match implements EngineResultListener. A first match of any
                    // other kind declares nothing here.
                    List<View> childViews = new ArrayList<>();
                    LowCodeUtils.findParentViewWith(equation.get(i), (View) getParent(), childViews);
                    if (childViews.size() > 0) {
                        if (childViews.get(0) instanceof EngineResultListener) {
                            expressionKeys.add(equation.get(i));
                        }
                    } else {
                        expressionKeys.add(equation.get(i));
                    }
                }

                //如果布局内存在该id对应的子组件，则expression的variables中添加该id
                View childView = lowCodeView.findViewWithTag(equation.get(i));
                // Tokens found in this row are declared as well, even if the previous check
                // already added them.
                if (childView != null && childView instanceof EngineResultListener) {
                    expressionKeys.add(equation.get(i));
                }
            }
        }

        // An empty equation leaves the expression null. The assignment step below relies on the
        // equation list being non-empty, and the evaluation step skips a null expression.
        if (formulaStr.length() > 0) {
            expression = new ExpressionBuilder(formulaStr.toString()).variables(expressionKeys.toArray(new String[0])).build();
        }

        //尝试给expression设置参数
        if (equation != null && equation.size() > 0) {
            for (int i = 0; i < equation.size(); i++) {
                //优先从布局的子组件中找初id对应的view
                View childView = lowCodeView.findViewWithTag(equation.get(i));
                // A row-local view takes priority over the wider form, and a non-numeric value
                // such as an empty field counts as 0. Example: price 2.5 with an empty qty makes
                // price*qty evaluate to 0.
                if (childView != null && childView instanceof EngineResultListener) {
                    String num = ((EngineResultListener) childView).getResultValue().getValue();
                    num = !LowCodeUtils.isNumber(num) ? "0" : num;
                    expression.setVariable(equation.get(i), Double.valueOf(num));
                    continue;
                }

                //子组件找不到，尝试从外部去找，并尝试条件过滤
                List<View> additionalRequiredComponents = new ArrayList<>();
                // Falls back to the first match in the wider form; if nothing matches anywhere,
                // the variable is set to 0.
                LowCodeUtils.findParentViewWith(equation.get(i), (View) getParent(), additionalRequiredComponents);
                if (additionalRequiredComponents.size() > 0) {
                    View view = additionalRequiredComponents.get(0);
                    if (view instanceof EngineResultListener) {
                        String num = ((EngineResultListener) view).getResultValue().getValue();
                        num = !LowCodeUtils.isNumber(num) ? "0" : num;
                        expression.setVariable(equation.get(i), Double.valueOf(num));
                    }
                } else {
                    expression.setVariable(equation.get(i), 0);
                }
            }
        }

        //给公式组件设置计算结果
        View equationView = lowCodeView.findViewWithTag(elementId);
        // Only a formula view in this row that implements OnCalculationListener receives the
        // result.
        if (expression != null && equationView != null && equationView instanceof OnCalculationListener) {
            // Keeps at most four decimals and drops trailing zeros: 1/3 gives 0.3333, and 2.5*3
            // gives 7.5.
            DecimalFormat decimalFormat = new DecimalFormat("#.####");
            String result;
            try {
                result = decimalFormat.format(expression.evaluate());//最多保留四位小数
            } catch (ArithmeticException e) {
                // On an ArithmeticException from evaluation, the formula view keeps its previous
                // result.
                return;
            }
            ((OnCalculationListener) equationView).setResult(result);
        }

    }

    /**
     * Has no effect here; row changes reach this view through afterChanged.
     */
    @Override
    public void onDataChange(View thisView) {
        //不作处理逻辑
    }

    /**
     * The given listener is not stored, so changes here are not reported to an outer listener; the
     * enclosing form is updated through linkOutsideChange.
     */
    @Override
    public void setOnChangedListener(OnChangedListener listener) {
        //不作处理逻辑
    }

}
