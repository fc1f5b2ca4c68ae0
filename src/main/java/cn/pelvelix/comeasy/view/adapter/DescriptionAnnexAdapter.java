/*
 * Shows attachment beans as list rows: each row gets a Glide-loaded thumbnail or, without one, an
 * icon picked by file suffix, plus name and size text, and passes taps to the shared item click
 * listener. Rows are inflated by getViewBinding and filled by onHolder, which the base adapter
 * calls only for non-empty positions.
 */
package cn.pelvelix.comeasy.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.bean.AttachBean;
import cn.pelvelix.comeasy.databinding.ItemDescriptionAnnexBinding;
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter;
import cn.pelvelix.comeasy.view.widget.viewEngine.DrawableUtils;

import com.bumptech.glide.Glide;

/**
 * @Description 文档列表
 */

public class DescriptionAnnexAdapter extends BaseEmptyAdapter<AttachBean, ItemDescriptionAnnexBinding> {

    public DescriptionAnnexAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        // The parent is passed only for layout params and not attached, since RecyclerView adds
        // the row itself.
        return ItemDescriptionAnnexBinding.inflate(LayoutInflater.from(mContext),parent,false);
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, AttachBean bean) {

        if (holder == null || bean == null) {
            return;
        }

        if (!TextUtils.isEmpty(bean.getThumb())) {
            // The "jpeg" level drawable stays visible until the thumbnail arrives.
            Glide.with(mContext)
                    .load(bean.getThumb())
                    .placeholder(DrawableUtils.getLevelDrawable("jpeg"))
                    .into(holder.viewBinding.itemIcon);
        }else{
            // Clearing cancels any pending load on a recycled view, so an older row's thumbnail
            // cannot land over the suffix icon set next.
            Glide.with(mContext).clear(holder.viewBinding.itemIcon);
            if (!TextUtils.isEmpty(bean.getSuffix())){
                holder.viewBinding.itemIcon.setImageDrawable(DrawableUtils.getLevelDrawable(bean.getSuffix()));
            }else {
                holder.viewBinding.itemIcon.setImageDrawable(DrawableUtils.getLevelDrawable("jpeg"));
            }
        }

        holder.viewBinding.itemName.setText(bean.getOriginName());
        holder.viewBinding.itemDes.setText(bean.getSiza());

        //set click listener
        holder.viewBinding.getRoot().setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives taps,
            // with the position captured at bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
    }

}
