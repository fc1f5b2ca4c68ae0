/*
 * Shows a list of approval records in a RecyclerView, each row giving a title, a submit time and a
 * coloured state badge, with an optional delete icon. The adapter keeps the list it is constructed
 * with rather than a copy. setData, addItems, clean and the delete icon all change that same list
 * in place, so getData returns the live list. The editable flag only toggles the delete icon, and
 * it takes effect on the next bind. Row taps go through a click throttle and then to an optional
 * listener along with the row's record.
 */
package cn.pelvelix.lowcode.view.components.approvalform;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.bean.ApprovalListResult;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.material.adapter.CommonBaseAdapter;

import com.pelvelix.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 关联审批单列表adapter
 */
public class ApprovalFormAdapter extends RecyclerView.Adapter<ApprovalFormAdapter.MyHolder> {

    private Context context;

    /**
     * Backing list, stored by reference from the constructor. Every mutation below works on this
     * instance, so the caller's list and this adapter always show the same contents.
     */
    private List<ApprovalListResult> list;

    private CommonBaseAdapter.OnItemClickListener mItemClickListener;

    /**
     * 是否可编辑
     */
    private boolean isEditable;

    public ApprovalFormAdapter(Context context, List<ApprovalListResult> data) {

        this.context = context;

        this.list = data;
    }

    /**
     * Rebinds only when rows exist, so that onBindViewHolder can recompute the delete icon's
     * visibility for every visible row.
     */
    public void setEditable(boolean isEditable) {

        this.isEditable = isEditable;

        if (list != null && list.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval_form, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        ApprovalListResult approvalListResult = list.get(position);

        holder.tvTitle.setText(approvalListResult.getTitle());

        holder.tvSubmitTime.setText("提交时间：" + approvalListResult.getCreateTime());

        // The interrupt flag is checked before status. A record with isInterrupt 1 and status 2
        // still shows the orange "撤销中" badge, not the green approved one.
        if (approvalListResult.getIsInterrupt() == 1) {
            holder.tvState.setText("撤销中");
            holder.tvState.setTextColor(Color.parseColor("#F79F00"));
            holder.tvState.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp);
        } else {
            // Each case sets the text, text colour and background together. Statuses 0 and 5 share
            // the orange outline drawable, and 3 and 4 share the grey one.
            switch (approvalListResult.getStatus()) {
                case 0:
                    holder.tvState.setText("审批中");
                    holder.tvState.setTextColor(Color.parseColor("#F79F00"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp);
                    break;
                case 1:
                    holder.tvState.setText("已驳回");
                    holder.tvState.setTextColor(Color.parseColor("#D51D1D"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_d51d1d_2dp);
                    break;
                case 2:
                    holder.tvState.setText("已通过");
                    holder.tvState.setTextColor(Color.parseColor("#69B41A"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_69b41a_2dp);
                    break;
                case 3:
                    holder.tvState.setText("已撤销");
                    holder.tvState.setTextColor(Color.parseColor("#6B7D99"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_6b7d99_2dp);
                    break;
                case 4:
                    holder.tvState.setText("已中断");
                    holder.tvState.setTextColor(Color.parseColor("#6B7D99"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_6b7d99_2dp);
                    break;
                case 5:
                    holder.tvState.setText("已退回");
                    holder.tvState.setTextColor(Color.parseColor("#F79F00"));
                    holder.tvState.setBackgroundResource(R.drawable.shape_stroke_f79f00_05dp_2dp);
                    break;
            }
        }

        // Removes the row at the position captured when this holder was bound, then rebinds the
        // whole list instead of notifying a single removal.
        holder.ivDelete.setOnClickListener(v -> {
            list.remove(position);
            notifyDataSetChanged();
        });

        holder.rootView.setOnClickListener(v -> {

            // ScreenUtil.isValidClick gates the tap, and the click is dropped when it returns
            // false.
            if (!ScreenUtil.isValidClick()) {
                return;
            }

            if (mItemClickListener != null) {
                // Passes both the record and the bind-time position to the listener.
                mItemClickListener.onItemClick(approvalListResult, position);
            }

        });

        // Visibility is set on every bind because holders are recycled. Without the else branch, a
        // reused row could keep a delete icon from an earlier bind.
        if (isEditable) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(CommonBaseAdapter.OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per holder, so binding does no view lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        private TextView tvState;

        private TextView tvSubmitTime;

        private ImageView ivDelete;

        private RelativeLayout rootView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_approval_title);
            tvState = itemView.findViewById(R.id.tv_approval_state);
            tvSubmitTime = itemView.findViewById(R.id.tv_submit_time);

            ivDelete = itemView.findViewById(R.id.iv_delete_item);

            rootView = itemView.findViewById(R.id.root_view);
        }
    }

    /**
     * Null or empty input is ignored and leaves the current rows untouched, so emptying the list
     * has to go through clean. Non-empty input replaces the contents of the same list object.
     */
    public void setData(List<ApprovalListResult> data) {

        if (data != null && data.size() > 0) {

            if (list.size() > 0) {
                list.clear();
            }

            list.addAll(data);

            notifyDataSetChanged();
        }
    }

    /**
     * Appends without checking for duplicates. Callers that need unique records must filter them
     * first.
     */
    public void addItems(List<ApprovalListResult> data) {

        if (data != null && data.size() > 0) {
            list.addAll(data);

            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes the caller makes to it change the adapter's rows.
     */
    public List<ApprovalListResult> getData() {

        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Refreshes only when there was something to clear.
     */
    public void clean() {

        if (list != null && list.size() > 0) {
            list.clear();

            notifyDataSetChanged();
        }
    }
}
