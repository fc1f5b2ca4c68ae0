/*
 * Shows one avatar per member of the adapter's own list, in list order. The list is the adapter's
 * only data, so the count and rows follow it directly. Each row's views are inflated once into a
 * binding that its Holder keeps, and binding a row loads that member's avatar with Glide into it.
 */
package cn.pelvelix.im.view.widget.selectmembers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.im.R;
import cn.pelvelix.im.databinding.ItemSelectSiglePicBinding;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the members picked so far, in the order they were picked. The owner edits
 * getSelectedList and then calls notifyDataSetChanged.
 */
public class SelectedMemberAdapter extends RecyclerView.Adapter<SelectedMemberAdapter.Holder> {

    private final Context mContext;
    private final List<ChatUserInfoEntity> selectedList = new ArrayList<>();

    public SelectedMemberAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live field, not a copy, so edits made through it change what the next layout
     * reads; the item count stays stale until the adapter is notified.
     */
    public List<ChatUserInfoEntity> getSelectedList() {
        return selectedList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout parameters but not attached (false),
        // because RecyclerView attaches rows itself.
        return new Holder(ItemSelectSiglePicBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null or failing avatar shows the same default icon as the placeholder. Glide replaces
        // any earlier request on a recycled row's image view, so a fast scroll does not leave
        // another member's avatar behind.
        Glide.with(mContext)
                .load(selectedList.get(position).avatar)
                .placeholder(R.mipmap.default_message_icon)
                .error(R.mipmap.default_message_icon)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 8)))
                .into(holder.binding.userAvatar);
    }

    @Override
    public int getItemCount() {
        return selectedList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSelectSiglePicBinding binding;

        Holder(ItemSelectSiglePicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
