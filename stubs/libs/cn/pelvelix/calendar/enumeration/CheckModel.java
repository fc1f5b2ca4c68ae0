// Stand-in for the check mode of the NCalendar library the app copied into cn.pelvelix.calendar
// (not served by any registry): only the mode the screens use.
package cn.pelvelix.calendar.enumeration;

/**
 * How dates get checked. SINGLE_DEFAULT_CHECKED: exactly one date is checked at any time; it is
 * today at first, and a date is checked for the user whenever the month changes.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
