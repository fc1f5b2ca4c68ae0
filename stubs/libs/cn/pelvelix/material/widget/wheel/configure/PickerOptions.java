// Stand-in for the settings holder of the wheel picker library the app copied into
// cn.pelvelix.material.widget.wheel (not served by any registry): what the builders collect.
package cn.pelvelix.material.widget.wheel.configure;

import android.content.Context;

import java.util.Calendar;

import cn.pelvelix.material.widget.wheel.listener.OnOptionsSelectListener;
import cn.pelvelix.material.widget.wheel.listener.OnTimeSelectListener;

/**
 * Settings a builder hands to its picker. Colours of 0 keep the layout's own.
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Columns shown: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Range of the year column, 1900 to 2100 when not set. */
    public Calendar startDate;
    public Calendar endDate;
    /** Whether a tap outside the picker closes it. */
    public boolean cancelable = true;
    public int textColorConfirm;
    public int textColorCancel;
    /** Text sizes in sp: the two buttons, and the wheels. */
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    /** Whether rows fade out towards the wheel's ends. */
    public boolean isAlphaGradient;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
