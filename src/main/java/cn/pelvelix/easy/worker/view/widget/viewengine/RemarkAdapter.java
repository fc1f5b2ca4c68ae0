/*
 * Binds RemarkBean items into leave-note rows showing an avatar with rounded corners, the user
 * name, the time and the content. The delete control appears only on rows whose user id equals the
 * signed-in user's id, which is read once at construction. A tap on it goes to the base adapter's
 * item click listener with the bean and position. The divider line is hidden on the last row.
 */
package cn.pelvelix.easy.worker.view.widget.viewengine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.utils.LiveDataUtil;
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter;
import cn.pelvelix.easy.worker.R;
import cn.pelvelix.easy.worker.databinding.LeaveNoteItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class RemarkAdapter extends BaseEmptyAdapter<RemarkBean, LeaveNoteItemBinding> {
    private final int localUserId;

    public RemarkAdapter(Context context) {
        super(context);
        // Read once, so an existing adapter keeps the user it was built with; the id string must
        // parse as an integer, or Integer.valueOf throws NumberFormatException.
        localUserId = Integer.valueOf(LiveDataUtil.INSTANCE.getUserLiveData().getValue().getUserId());
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        return LeaveNoteItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, RemarkBean bean) {
        if (holder == null || bean == null) return;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        // Falls back to the default image when loading fails; RoundedCorners(6) rounds by 6
        // pixels.
        Glide.with(mContext).load(bean.getAvatar()).error(R.mipmap.icon_image_default).apply(options).into(holder.viewBinding.imageIcon);
        holder.viewBinding.tvType.setText(bean.getUserName());
        holder.viewBinding.tvTime.setText(bean.getCreateTime());
        holder.viewBinding.tvDetail.setText(bean.getContent());
        holder.viewBinding.itemDelete.setVisibility(localUserId == bean.getUserId() ? View.VISIBLE : View.GONE);
        // Set again on every bind so the lambda captures this row's bean and position rather than
        // those of an earlier row the view showed.
        holder.viewBinding.itemDelete.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean, position);
            }
        });

        // Only the final row, judged by the list size at bind time, hides its divider.
        holder.viewBinding.line.setVisibility(position == getList().size() - 1 ? View.GONE : View.VISIBLE);

    }
}
