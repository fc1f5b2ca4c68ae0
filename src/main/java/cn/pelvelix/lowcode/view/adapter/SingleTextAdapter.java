/*
 * Adapter that shows a list of strings, one text row each, using BaseEmptyAdapter's empty
 * placeholder handling.
 */
package cn.pelvelix.lowcode.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.lowcode.databinding.ItemSingleTextViewBinding;

public class SingleTextAdapter extends BaseEmptyAdapter<String, ItemSingleTextViewBinding> {
    public SingleTextAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        // The row is inflated from mContext without using the parent that is passed in.
        return ItemSingleTextViewBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, String item) {
        // Each string is shown as it is, with no formatting.
        holder.viewBinding.itemValue.setText(item);
    }
}
