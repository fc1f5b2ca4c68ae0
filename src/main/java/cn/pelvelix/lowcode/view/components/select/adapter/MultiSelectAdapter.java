/*
 * Shows MultiSelect rows whose selection can be toggled by tapping when editing is on. The
 * selected flag lives on each MultiSelect item, so callers read the choices from their own list.
 */
package cn.pelvelix.lowcode.view.components.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.bean.MultiSelect;
import cn.pelvelix.lowcode.databinding.ItemMultiSelectBinding;
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter;

import com.pelvelix.utils.ScreenUtil;

public class MultiSelectAdapter extends BaseEmptyAdapter<MultiSelect, ItemMultiSelectBinding> {
    /**
     * One flag covers all rows. Changing it through setEditable rebinds every visible row.
     */
    private boolean isEditable;

    public MultiSelectAdapter(Context context) {
        super(context);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        // Inflated with no parent, so the row's root layout params come from the RecyclerView's
        // defaults.
        return ItemMultiSelectBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, MultiSelect data) {
        if (holder == null || holder.viewBinding == null || data == null) {
            return;
        }

        // Read-only rows show only the value text, with no status icon or divider.
        holder.viewBinding.selectStatus.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        holder.viewBinding.bottomLine.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        holder.viewBinding.itemValue.setText(data.getValue());
        if (isEditable) {
            holder.viewBinding.selectStatus.setImageResource(data.isSelected() ? R.mipmap.circle_check_selected_icon : R.mipmap.circle_gray_nromal_icon);

            // The click listener is set only in editable mode, so read-only rows stay inert; a
            // listener set on an earlier binding is cleared when the row is bound read-only.
            holder.viewBinding.itemRoot.setOnClickListener(v -> {
                if (ScreenUtil.isValidClick()) {
                    // The flip writes to the bound item itself, and the full refresh redraws its
                    // icon.
                    data.setSelected(!data.isSelected());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.viewBinding.itemRoot.setOnClickListener(null);
        }
    }
}
