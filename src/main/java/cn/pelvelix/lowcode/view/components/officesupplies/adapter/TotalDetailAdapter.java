/*
 * Fills each row of a total-price detail list from a ComponentResult. The title is "总" followed by
 * the result's label, and the value is shown as is. Only amount-type components get a visible unit
 * line, which reads "元" plus a Chinese-numeral reading of the value.
 */
package cn.pelvelix.lowcode.view.components.officesupplies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.bean.ComponentResult;
import cn.pelvelix.comeasy.constant.ComponentEnum;
import cn.pelvelix.comeasy.utils.LowCodeUtils;
import cn.pelvelix.lowcode.databinding.ItemTotalDetailBinding;
import cn.pelvelix.lowcode.view.adapter.BaseEmptyAdapter;
import cn.pelvelix.lowcode.view.components.amount.ChineseNumber;

/**
 * function 总价详情item
 */
public class TotalDetailAdapter extends BaseEmptyAdapter<ComponentResult, ItemTotalDetailBinding> {

    public TotalDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent) {
        return ItemTotalDetailBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    protected void onHolder(AdapterHolder holder, int position, ComponentResult result) {
        if (result == null || holder == null || holder.viewBinding == null) {
            return;
        }
        holder.viewBinding.itemTitle.setText("总" + result.getLabel());
        holder.viewBinding.itemValue.setText(result.getValue());
        // Rows are recycled, so both branches must set the unit's visibility. Otherwise a row
        // reused from an amount item would keep showing its unit under a non-amount value.
        if (TextUtils.equals(ComponentEnum.AMOUNT.getType(), result.getComponentName())) {
            if (holder.viewBinding.itemUnit.getVisibility() != View.VISIBLE) {
                holder.viewBinding.itemUnit.setVisibility(View.VISIBLE);
            }
            // The Chinese reading is only written for numeric values; a non-numeric amount clears
            // the unit text.
            if (LowCodeUtils.isNumber(result.getValue())) {
                holder.viewBinding.itemUnit.setText("元（"+ChineseNumber.getChineseNumber(result.getValue())+"）");
            } else {
                holder.viewBinding.itemUnit.setText("");
            }
        }else{
            if (holder.viewBinding.itemUnit.getVisibility() != View.GONE) {
                holder.viewBinding.itemUnit.setVisibility(View.GONE);
            }
        }
    }
}
