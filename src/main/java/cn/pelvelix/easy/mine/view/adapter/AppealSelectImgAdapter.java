/*
 * Binds a list of image strings to select-image grid cells. The literal string "add" draws a
 * dashed add tile with its cancel icon hidden. Any other string is loaded by Glide as a
 * center-cropped thumbnail with rounded corners. A tap on the cancel icon reports the position to
 * the child-click listener, and a tap on the cell reports the item and position to the item-click
 * listener.
 */
package cn.pelvelix.easy.mine.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter;
import cn.pelvelix.easy.mine.R;
import cn.pelvelix.easy.mine.databinding.ItemSelectImgBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelvelix.utils.ScreenUtil;

public class AppealSelectImgAdapter extends BaseEmptyAdapter<String, ItemSelectImgBinding> {

    public AppealSelectImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        return ItemSelectImgBinding.inflate(LayoutInflater.from(mContext), parent, false);
    }

    @Override
    protected void onHolder(AdapterHolder holder, final int position, final String item) {
        // TextUtils.equals tolerates a null item, which is not equal to "add" and so takes the
        // image branch.
        if (TextUtils.equals("add", item)) {
            holder.viewBinding.ivCancel.setVisibility(View.GONE);
            holder.viewBinding.ivImg.setImageResource(R.mipmap.gray_add_dash);
        } else {
            holder.viewBinding.ivCancel.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.mipmap.icon_image_default)
                    .error(R.mipmap.icon_image_default)
                    .transform(new CenterCrop(), new RoundedCorners(6))
                    .into(holder.viewBinding.ivImg);
        }

        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the position of this bind.
        holder.viewBinding.ivCancel.setOnClickListener((view) -> {
            if (mOnItemChildClickListener != null)
                mOnItemChildClickListener.onItemChildClick(holder.viewBinding.ivCancel, position);
        });

        holder.itemView.setOnClickListener((v) -> {
            // Only the cell click is filtered through ScreenUtil.isValidClick; the cancel click is
            // forwarded without that check.
            if (!ScreenUtil.isValidClick()) {
                return;
            }

            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(item, position);
        });
    }
}
