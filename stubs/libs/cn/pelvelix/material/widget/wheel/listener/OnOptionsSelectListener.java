// Stand-in for the options picker callback of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.listener;

import android.view.View;

/**
 * Told the picked index of each of the three columns (0 for a column not shown) when the confirm
 * button (v) is pressed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
