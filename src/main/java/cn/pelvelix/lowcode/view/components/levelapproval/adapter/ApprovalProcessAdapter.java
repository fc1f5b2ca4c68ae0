/*
 * Binds each approval step to an item with two ApprovalProcessView rows: itemStep for approvers
 * (type 0) and itemCc for cc recipients (type 1). In edit mode the approver row is always shown
 * and editable, and the cc row follows the copy-set type parsed from the step's extraContent JSON.
 * In read-only mode each row appears only when it has users. The OnBindLauncherListener passed to
 * the constructor goes to every row. onApprovalConnectResult fills in the approvers of steps
 * linked to another component from a colleague selection result.
 */
package cn.pelvelix.lowcode.view.components.levelapproval.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.bean.ApprovalUserBean;
import cn.pelvelix.comeasy.bean.ObjectStepInfo;
import cn.pelvelix.comeasy.bean.SelectColleaguesBean;
import cn.pelvelix.comeasy.bean.StepInfoExtraContent;
import cn.pelvelix.lowcode.databinding.ItemApprovalProcessBinding;
import cn.pelvelix.lowcode.interfaces.OnBindLauncherListener;
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ApprovalProcessAdapter extends BaseEmptyAdapter<ObjectStepInfo, ItemApprovalProcessBinding> {

    private OnBindLauncherListener listener;
    /**
     * Defaults to false until setIsEditable is called; ApprovalControlView calls it right after
     * creating the adapter.
     */
    private boolean isEditable;

    public ApprovalProcessAdapter(Context context, OnBindLauncherListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public void setShowEmptyView(boolean isShowEmptyView) {
        // Ignores the argument, so the empty view is always off.
        super.setShowEmptyView(false);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        // Inflated without a parent.
        return ItemApprovalProcessBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, ObjectStepInfo bean) {
        if (bean != null) {
            StepInfoExtraContent content;
            if (isEditable) {
                holder.viewBinding.itemStep.setVisibility(View.VISIBLE);
                // Arguments are step, editable flag, row type (0 for approvers) and position.
                holder.viewBinding.itemStep.setData(bean, true, listener, 0, position);
                if (bean.getExtraContent() != null) {
                    content = new Gson().fromJson(bean.getExtraContent().toString(), StepInfoExtraContent.class);
                    // A parsed copy-set type of 0 is rewritten to 1. For a step with extraContent,
                    // only type 2 therefore gives an editable cc row, and type 0 falls through to
                    // the read-only branch below.
                    if (content.getCopySetType() == 0) content.setCopySetType(1);
                } else
                    content = new StepInfoExtraContent(0, 1, new JsonObject(), new JsonObject(), 1, "", "", "", new ArrayList<>(),-1);
                // An editable cc row is shown even when it has no recipients yet.
                if (content.getCopySetType() == 0 || content.getCopySetType() == 2) {
                    holder.viewBinding.itemCc.setVisibility(View.VISIBLE);
                    holder.viewBinding.itemCc.setData(bean, true, listener, 1, position);
                } else if (bean.getCcNotification() == null || bean.getCcNotification().isEmpty())
                    holder.viewBinding.itemCc.setVisibility(View.GONE);
                else {
                    // Other types show cc recipients read-only, and only when some exist.
                    holder.viewBinding.itemCc.setVisibility(View.VISIBLE);
                    holder.viewBinding.itemCc.setData(bean, false, listener, 1, position);
                }

            } else {
                //为空时
                if (bean.getNotification() == null || bean.getNotification().size() <= 0) {
                    // Visibility is changed only when it differs from the current state.
                    if (holder.viewBinding.itemStep.getVisibility() != View.GONE)
                        holder.viewBinding.itemStep.setVisibility(View.GONE);

                } else {
                    if (holder.viewBinding.itemStep.getVisibility() != View.VISIBLE) {
                        holder.viewBinding.itemStep.setVisibility(View.VISIBLE);
                    }
                    holder.viewBinding.itemStep.setData(bean, false, listener, 0, position);
                }
                if (bean.getCcNotification() == null || bean.getCcNotification().size() <= 0) {
                    if (holder.viewBinding.itemCc.getVisibility() != View.GONE) {
                        holder.viewBinding.itemCc.setVisibility(View.GONE);
                    }
                } else {
                    if (holder.viewBinding.itemCc.getVisibility() != View.VISIBLE) {
                        holder.viewBinding.itemCc.setVisibility(View.VISIBLE);
                    }
                    holder.viewBinding.itemCc.setData(bean, false, listener, 1, position);
                }
            }
        }
        // Runs even for a null bean; only the final row is flagged as last.
        holder.viewBinding.itemStep.setIsLastPosition(position == getList().size() - 1);
        // The cc row's last-position flag is set only while that row is visible.
        if (holder.viewBinding.itemCc.getVisibility() == View.VISIBLE && getList() != null && getList().size() > position) {
            holder.viewBinding.itemCc.setIsLastPosition(position != getList().size() - 1 ? false : true);
        }
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
        // Rebinds every row so that the new mode applies to items already on screen.
        notifyDataSetChanged();
    }

    public void onApprovalConnectResult(String componentId, List<SelectColleaguesBean> userList) {
        // A null user list or a null or empty component id is ignored.
        if (userList == null || componentId == null || componentId.isEmpty())
            return;
        for (int i = 0; i < getList().size(); i++) {
            ObjectStepInfo bean = getItem(i);
            // Steps without extraContent are skipped.
            if (bean.getExtraContent() != null) {
                StepInfoExtraContent content = new Gson().fromJson(bean.getExtraContent().toString(), StepInfoExtraContent.class);
                // Only steps whose approver-set type is 3 and whose join component equals the
                // given id are filled in.
                if (content.getApproverSetType() == 3) {//回写的控件id相同
                    if (content.getJoinComponent().equals(componentId)) {
                        List<ApprovalUserBean> list = new ArrayList<>();
                        for (SelectColleaguesBean colleaguesBean : userList) {
                            ApprovalUserBean userBean = new ApprovalUserBean();
                            userBean.setUserId(colleaguesBean.getId());
                            userBean.setAvatar(colleaguesBean.getAvatar());
                            // The colleague's name fills both showName and name.
                            userBean.setShowName(colleaguesBean.getName());
                            userBean.setCompanyId(colleaguesBean.getCompanyId());
                            userBean.setName(colleaguesBean.getName());
                            userBean.setUccId(colleaguesBean.getUccId());
                            list.add(userBean);
                        }
                        // The new list replaces the approvers rather than adding to them, so an
                        // empty selection clears them. notifyItemChanged rebinds only the affected
                        // row.
                        bean.setNotification(list);
                        notifyItemChanged(i);
                    }

                }
            }
        }

    }
}
