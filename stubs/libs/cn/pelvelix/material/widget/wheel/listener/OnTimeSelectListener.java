// Stand-in for the time picker callback of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry).
package cn.pelvelix.material.widget.wheel.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked date and time when the confirm button (v) is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
