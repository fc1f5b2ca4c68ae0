/*
 * Callback that receives the tapped item view and its integer position.
 */
package cn.pelvelix.comeasy.view.listener;

import android.view.View;

public interface OnItemClickListener {
    /**
     * RV 点击事件
     */
    void onItemClick(View v, int position);
}
