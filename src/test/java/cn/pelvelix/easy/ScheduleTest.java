/*
 * Exercises the calendar's schedule journeys against the stub server: creating one through the
 * form with a participant, a participant accepting it, the organizer deleting it, an edit keeping
 * its reminder, and paging into the next year. Every journey works on one fixed day of the current
 * month. Screens are opened through the router and driven by taps at computed positions in the
 * month grid. Whether a day carries a schedule is judged from pixels: the grid is drawn into a
 * bitmap, which needs the native graphics mode on the class. The schedules created here are read
 * back from the stub server's store or through its API calls.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.message.view.activity.CreateSchedulesActivity;
import cn.pelvelix.easy.message.view.activity.ScheduleActivity;
import cn.pelvelix.easy.message.view.activity.ScheduleMessageDetailsActivity;
import cn.pelvelix.im.bean.ContactItemBean;
import cn.pelvelix.material.widget.wheel.view.WheelView;

import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** J12: schedules on the calendar, with participants who answer them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest extends PlannerTest {
    /** A day of this month other than today, away from the month's ends. */
    private final LocalDate day = LocalDate.now().withDayOfMonth(LocalDate.now().getDayOfMonth() == 15 ? 16 : 15);

    /**
     * The organizer fills the form, including a participant, and the stored record is checked
     * field by field. Then the participant's calendar must mark and list it, and accepting must
     * set the member's status to 1.
     */
    @Test
    public void scheduleWithAParticipantIsMarkedListedAndAccepted() {
        JsonObject organizer = newUser("赵一");
        JsonObject guest = newUser("钱二");
        startLoggedIn(organizer);
        ScheduleActivity calendar = openCalendar();
        View addRow = row(calendar.findViewById(R.id.rv), "新建日程");
        click(addRow);
        CreateSchedulesActivity create = next(CreateSchedulesActivity.class);

        type(create.findViewById(R.id.topic_et), "周会");
        type(create.findViewById(R.id.tv_place), "三号会议室");
        // Start 10 and end 11 pick those hours with minute 0, so the server stores the start as
        // the day followed by " 10:00:00".
        pickTime(create.findViewById(R.id.start_time_tv), 10);
        pickTime(create.findViewById(R.id.end_time_tv), 11);
        click(create.findViewById(R.id.remind_tv));
        PopupWindow remind = shadowOf(app()).getLatestPopupWindow();
        // The form shows the five-minute choice as text, while the stored record holds 1 for it.
        click(remind.getContentView().findViewById(R.id.tv_5_minute));
        assertEquals("5分钟前", ((TextView) create.findViewById(R.id.remind_tv)).getText().toString());
        choose(create, guest);
        // The form counts only the chosen person, but the stored member list holds two entries,
        // the organizer and the guest.
        assertEquals("共1人", ((TextView) create.findViewById(R.id.add_person_tv)).getText().toString());
        click(create.findViewById(R.id.save_btn));
        waitFor("the schedule saved", create::isFinishing);

        // Takes the first stored schedule owned by the organizer, which is the only one this test
        // creates for that user.
        JsonObject saved = server.store.schedules.values().stream()
                .filter(s -> s.get("userId").equals(organizer.get("userId"))).findFirst().get();
        assertEquals(day + " 10:00:00", saved.get("startTime").getAsString());
        assertEquals(1, saved.get("remind").getAsInt());
        assertEquals(2, saved.getAsJsonArray("memberList").size());

        // The participant's calendar marks the day and lists the schedule there.
        startLoggedIn(guest);
        // Opening the calendar again, now as the guest, taps the same day.
        calendar = openCalendar();
        // The next day must stay unmarked, so the check fails if the colour test matched every
        // cell.
        assertTrue("the day is marked", marked(calendar, day) && !marked(calendar, day.plusDays(1)));
        click(row(calendar.findViewById(R.id.rv), "周会"));
        ScheduleMessageDetailsActivity details = next(ScheduleMessageDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_title);
        waitFor("the schedule", () -> "周会".contentEquals(title.getText()));
        // The answer buttons show for a participant; the organizer's view hides them, as the
        // delete test asserts.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom_button).getVisibility());

        click(details.findViewById(R.id.rl_take_in));
        // The answer is confirmed by the selected state, which follows the server's reply.
        waitFor("the answer", () -> details.findViewById(R.id.rl_take_in).isSelected());
        // Member index 1 is the guest because the organizer comes first; the record found after
        // saving is read again now that the answer has come back.
        JsonObject member = saved.getAsJsonArray("memberList").get(1).getAsJsonObject();
        assertEquals(guest.get("userId").getAsString(), member.get("userId").getAsString());
        assertEquals(1, member.get("status").getAsInt());
    }

    /**
     * A schedule made directly on the server with one guest is deleted from the organizer's
     * details screen, and the guest's list must then be empty.
     */
    @Test
    public void organizerDeletesTheScheduleForEveryone() throws Exception {
        JsonObject organizer = newUser("李五");
        JsonObject guest = newUser("吴六");
        call(organizer, "schedule/addSchedule", "{\"title\":\"复盘\",\"startTime\":\"" + day
                + " 14:00\",\"endTime\":\"" + day + " 15:00\",\"userIdList\":[\"" + guest.get("userId").getAsString() + "\"]}");
        startLoggedIn(organizer);
        click(row(openCalendar().findViewById(R.id.rv), "复盘"));
        ScheduleMessageDetailsActivity details = next(ScheduleMessageDetailsActivity.class);
        waitFor("the schedule", () -> "复盘".contentEquals(((TextView) details.findViewById(R.id.tv_title)).getText()));
        // The organizer is not offered accept or decline on their own schedule.
        assertEquals("the organizer does not answer", View.GONE, details.findViewById(R.id.ll_bottom_button).getVisibility());

        click(details.findViewById(R.id.include_top).findViewById(R.id.right_iv));
        // The top-right menu offers delete, which asks for confirmation before removing the
        // schedule.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        waitFor("the screen closed", details::isFinishing);
        // The guest's list is fetched from the server, so an empty array shows the deletion
        // reached every participant.
        assertEquals(0, call(guest, "schedule/getScheduleList", "{}").getAsJsonArray().size());
    }

    /**
     * Only the title is changed in the edit form, and the stored reminder value 3 must survive the
     * save.
     */
    @Test
    public void editingTheTitleKeepsTheReminder() throws Exception {
        JsonObject user = newUser("王九");
        // The add call answers with the new schedule's id, used to read the stored record back
        // after the edit.
        int id = call(user, "schedule/addSchedule", "{\"title\":\"晨会\",\"startTime\":\"" + day
                + " 09:00\",\"endTime\":\"" + day + " 10:00\",\"remind\":3}").getAsInt();
        startLoggedIn(user);
        click(row(openCalendar().findViewById(R.id.rv), "晨会"));
        ScheduleMessageDetailsActivity details = next(ScheduleMessageDetailsActivity.class);
        waitFor("the schedule", () -> "晨会".contentEquals(((TextView) details.findViewById(R.id.tv_title)).getText()));
        click(details.findViewById(R.id.include_top).findViewById(R.id.right_iv));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_compile));

        CreateSchedulesActivity edit = next(CreateSchedulesActivity.class);
        type(edit.findViewById(R.id.topic_et), "早会");
        click(edit.findViewById(R.id.save_btn));
        // Saving an edit asks for confirmation; saving a new schedule does not.
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        waitFor("the schedule saved", edit::isFinishing);
        JsonObject saved = server.store.schedules.get(id);
        assertEquals("早会", saved.get("title").getAsString());
        assertEquals(3, saved.get("remind").getAsInt());
    }

    /**
     * The schedule lies on 15 January of next year, so the calendar must page forward until its
     * title shows that month and then mark the day.
     */
    @Test
    public void pagingIntoNextYearShowsThatYearsSchedules() throws Exception {
        JsonObject user = newUser("郑八");
        // From any current month, 15 January next year is 1 to 12 pages ahead: one from December,
        // twelve from January. The loop therefore allows 13 taps.
        LocalDate party = LocalDate.now().plusYears(1).withMonth(1).withDayOfMonth(15);
        call(user, "schedule/addSchedule", "{\"title\":\"年会\",\"startTime\":\"" + party
                + " 18:00\",\"endTime\":\"" + party + " 21:00\"}");
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/message/activity/ScheduleActivity");
        ScheduleActivity calendar = next(ScheduleActivity.class);
        View grid = calendar.findViewById(R.id.calendar_view);
        TextView title = calendar.findViewById(R.id.include_top).findViewById(R.id.title_tv);
        // The grid's last cell is always a day of the next month: a tap there turns the page.
        for (int page = 0; page < 13 && !title.getText().toString().equals(party.getYear() + "年1月"); page++) {
            tap(grid, grid.getWidth() - 1, grid.getHeight() - 1);
        }
        // Marking can lag the page turn while schedules load, so it is awaited.
        waitFor("the schedule marked", () -> marked(calendar, party));
    }

    /** Opens the calendar the way the schedule shortcut does, and taps the day. */
    private ScheduleActivity openCalendar() {
        RouteUtils.gotoNextActivity("/message/activity/ScheduleActivity");
        ScheduleActivity calendar = next(ScheduleActivity.class);
        View grid = calendar.findViewById(R.id.calendar_view);
        // Tapping the centre of the day's cell avoids the cell edges, which could land on a
        // neighbour.
        float[] cell = cell(grid, day);
        tap(grid, cell[0] + cell[2] / 2, cell[1] + cell[3] / 2);
        // The header is expected to start with a two-digit month and day, e.g. "03月15日" for 15
        // March.
        waitFor("the day", () -> ((TextView) calendar.findViewById(R.id.tv_to_day)).getText().toString()
                .startsWith(String.format("%02d月%02d日", day.getMonthValue(), day.getDayOfMonth())));
        return calendar;
    }

    /** Left, top, width and height of a day's cell in the month grid (Sunday first). */
    private static float[] cell(View grid, LocalDate date) {
        // DayOfWeek runs from Monday 1 to Sunday 7, so taking it modulo 7 gives Sunday column 0.
        // For a month starting on Wednesday (3), day 15 has index 3 + 14 = 17: row 2, column 3.
        int index = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
        float width = grid.getWidth() / 7f;
        float height = grid.getHeight() / 6f;
        // Index 17 with a 700 by 600 grid gives left 300, top 200, width 100 and height 100.
        return new float[]{index % 7 * width, index / 7 * height, width, height};
    }

    /** Whether the lower part of the day's cell, under its number, shows the schedule dot's colour. */
    private static boolean marked(ScheduleActivity calendar, LocalDate date) {
        View grid = calendar.findViewById(R.id.calendar_view);
        // Each call draws the grid afresh, so it reflects the latest loaded schedules.
        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(bitmap));
        // The pixel must equal this colour exactly; any blended edge pixel does not count.
        int dot = calendar.getColor(R.color.color_06cbad);
        float[] cell = cell(grid, date);
        for (int x = (int) cell[0]; x < cell[0] + cell[2]; x++) {
            // Only the bottom fifth of the cell is scanned, below the day number, so the number's
            // own pixels are not taken for the dot.
            for (int y = (int) (cell[1] + cell[3] * 0.8f); y < cell[1] + cell[3]; y++) {
                if (bitmap.getPixel(x, y) == dot) return true;
            }
        }
        return false;
    }

    /** Taps the field and turns the picker's wheels to the day at the hour. */
    private void pickTime(View field, int hour) {
        click(field);
        Dialog picker = latestDialog();
        WheelView year = picker.findViewById(R.id.year);
        // The year wheel is moved by the difference between the day's year and the current year.
        // Since the day lies in this month, that difference is zero.
        year.setCurrentItem(year.getCurrentItem() + day.getYear() - LocalDate.now().getYear());
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(day.getMonthValue() - 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day.getDayOfMonth() - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(0);
        // The wheels are positioned by index: month and day at value minus one, the hour at its
        // own value, and the minutes at 0.
        click(picker.findViewById(R.id.btnSubmit));
    }

    /** Taps the participants row and answers the contact picker with the user. */
    private void choose(Activity create, JsonObject user) {
        click(create.findViewById(R.id.add_person_tv));
        // The participants row starts the contact picker for a result, identified by its action
        // rather than by a class.
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        assertEquals("im.select.contact", request.intent.getAction());
        ContactItemBean contact = new ContactItemBean();
        contact.setId(user.get("userId").getAsString());
        contact.setRealName(user.get("realName").getAsString());
        // The list is copied into an ArrayList because the intent extra takes it in that form.
        List<ContactItemBean> picked = new ArrayList<>(List.of(contact));
        // The picker's result is delivered to the form as if the user had chosen this one contact.
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("select_result", (ArrayList<ContactItemBean>) picked));
        // Gives the form time to show the new participant count.
        idleFor(100);
    }
}
