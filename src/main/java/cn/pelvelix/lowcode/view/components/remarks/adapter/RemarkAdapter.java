/*
 * Binds each RemarkBean into an inflated LeaveNoteItemBinding row, showing the avatar, user name,
 * creation time and content. The current user's id is read once when the adapter is built and
 * compared with each remark's user id to decide whether the delete control appears. Delete clicks
 * go to the inherited item click listener, which receives the remark and its position. The divider
 * is hidden on the last row.
 */
package cn.pelvelix.lowcode.view.components.remarks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.utils.LiveDataUtil;
import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.bean.RemarkBean;
import cn.pelvelix.lowcode.databinding.LeaveNoteItemBinding;
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class RemarkAdapter extends BaseEmptyAdapter<RemarkBean, LeaveNoteItemBinding> {


    private final int localUserId;

    public RemarkAdapter(Context context) {
        super(context);
        // Needs the user LiveData to already hold a user whose id parses as an integer; the id
        // stays fixed for the adapter's lifetime.
        localUserId = Integer.valueOf(LiveDataUtil.INSTANCE.getUserLiveData().getValue().getUserId());
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        return LeaveNoteItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, RemarkBean data) {
        if (holder == null || data == null) {
            return;
        }
        // If the avatar fails to load, the default icon is shown; corners are rounded with a
        // radius of 6 pixels.
        Glide.with(mContext).load(data.getAvatar())
                .error(R.mipmap.icon_image_default)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6))).into(holder.viewBinding.imageIcon);
        holder.viewBinding.tvType.setText(data.getUserName());
        holder.viewBinding.tvTime.setText(data.getCreateTime());
        holder.viewBinding.tvDetail.setText(data.getContent());
        // Only the author of a remark may delete it
        holder.viewBinding.itemDelete.setVisibility(localUserId == data.getUserId() ? View.VISIBLE : View.GONE);
        // The position is the one captured at bind time, so the listener gets the row's index from
        // its last bind.
        holder.viewBinding.itemDelete.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data, position);
            }
        });
        // Only the final row drops its divider; with three remarks, position 2 hides it while
        // positions 0 and 1 show it.
        holder.viewBinding.line.setVisibility(position == getList().size() - 1 ? View.GONE : View.VISIBLE);
    }

}
