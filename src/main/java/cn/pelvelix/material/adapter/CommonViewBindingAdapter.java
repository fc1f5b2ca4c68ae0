/*
 * Adapter whose holders each wrap a view binding; each bind is passed to subclasses together with
 * the item at that position.
 */
package cn.pelvelix.material.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class CommonViewBindingAdapter<T,VB extends ViewBinding> extends CommonBaseAdapter<T,CommonViewBindingAdapter<T,VB>.ItemHolder> {

    public CommonViewBindingAdapter(Context context) {
        super(context);
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // mItems.get throws for a position outside the list, so the count and the list must agree.
        onHolder(holder,position,mItems.get(position));
    }

    public abstract void onHolder(ItemHolder holder, int position, T item);

    public class ItemHolder extends RecyclerView.ViewHolder {
        public VB viewBinding;

        public ItemHolder(VB viewBinding) {
            // The binding's root becomes the holder's item view.
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
