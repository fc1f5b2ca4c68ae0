// Stand-in for NCalendar's date change cause (the app's copied calendar library, not served by any
// registry).
package cn.pelvelix.calendar.enumeration;

/**
 * Why the checked date changed: the first check when the calendar is shown, a month turned by a
 * swipe, or a date the user tapped.
 */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK
}
