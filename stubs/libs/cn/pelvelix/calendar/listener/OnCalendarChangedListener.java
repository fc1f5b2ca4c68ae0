// Stand-in for NCalendar's change listener (the app's copied calendar library, not served by any
// registry).
package cn.pelvelix.calendar.listener;

import java.time.LocalDate;

import cn.pelvelix.calendar.calendar.Miui9Calendar;
import cn.pelvelix.calendar.enumeration.DateChangeBehavior;

/**
 * Told the shown month (month 1 to 12) and the checked date, whose toString() is "yyyy-MM-dd".
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(Miui9Calendar calendar, int year, int month, LocalDate localDate,
                          DateChangeBehavior dateChangeBehavior);
}
