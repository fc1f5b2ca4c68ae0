/*
 * Binds ChatUserInfoEntity rows that each have a check box. The selection is kept in each entity's
 * isSelect field, not in the adapter, so the caller's objects are flipped in place and the same
 * objects shown again keep their ticks. The list starts empty and the listener null, so no rows
 * appear until setDataWithListener is called. The listener gets the entity after its flag has
 * changed, so it sees the new state.
 */
package cn.pelvelix.im.view.widget.selectmembers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.im.R;
import cn.pelvelix.im.databinding.ItemSelectMemberBinding;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The members one may pick, each with avatar, name and a check box. Tapping a row flips the
 * member's isSelect flag and reports the member to the listener.
 */
public class SelectMembersAdapter extends RecyclerView.Adapter<SelectMembersAdapter.Holder> {

    private final Context mContext;
    /**
     * The adapter's own list, so later edits to the caller's list do not shift rows unnoticed; the
     * entities themselves are shared.
     */
    private final List<ChatUserInfoEntity> datas = new ArrayList<>();
    private OnSelectChangeListener listener;

    public SelectMembersAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows a copy of datas; the members themselves keep their selection.
     */
    public void setDataWithListener(List<ChatUserInfoEntity> datas, OnSelectChangeListener listener) {
        this.datas.clear();
        // A null list leaves the adapter empty.
        if (datas != null) this.datas.addAll(datas);
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSelectMemberBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatUserInfoEntity model = datas.get(position);
        ItemSelectMemberBinding binding = holder.binding;
        binding.titleTv.setText(shownName(model));
        // The default icon shows while loading and when the load fails.
        Glide.with(mContext)
                .load(model.avatar)
                .placeholder(R.mipmap.default_message_icon)
                .error(R.mipmap.default_message_icon)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 8)))
                .into(binding.picIv);
        // The row takes the taps, so the box only shows the state.
        binding.checkbox.setClickable(false);
        binding.checkbox.setFocusable(false);
        binding.checkbox.setChecked(model.isSelect);
        // The divider is hidden only under the last row. The check runs on every bind, so a
        // recycled view gets the right state.
        binding.line.setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Each bind replaces the listener with one holding this position's model, so a recycled
        // row never flips the member it showed before.
        binding.itemRoot.setOnClickListener(v -> {
            // The box is set directly instead of calling notifyItemChanged, so the row is not
            // rebound.
            model.isSelect = !model.isSelect;
            binding.checkbox.setChecked(model.isSelect);
            if (listener != null) listener.onSelectChange(model);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private static String shownName(ChatUserInfoEntity model) {
        // Order is markName, then groupNickname, then showName; an empty markName or nickname
        // falls through, and an empty string is returned when showName is null.
        if (!TextUtils.isEmpty(model.markName)) return model.markName;
        if (!TextUtils.isEmpty(model.groupNickname)) return model.groupNickname;
        return model.showName != null ? model.showName : "";
    }

    /**
     * Called once per tap, with the member already flipped.
     */
    public interface OnSelectChangeListener {
        void onSelectChange(ChatUserInfoEntity model);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSelectMemberBinding binding;

        Holder(ItemSelectMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
