/*
 * Robolectric tests that drive the workbench tab and the clock-in screen against the in-memory
 * stub server store. Each test seeds the store with a user, a company, flows and possibly an
 * attendance set. It then opens MainActivity logged in, switches to the worker tab, and clicks
 * through the screens. The fake location client's position is static state: clockInScreen sets it
 * and forgetPosition clears it after every test. Results are checked both on the joined screen
 * text and on the records in server.store.clocks.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.worker.view.activity.ClockInActivity;
import cn.pelvelix.easy.worker.view.activity.MonthReportActivity;

import com.amap.api.location.AMapLocationClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** J15 the workbench and J16 clock-in, against the company's attendance set on the stub server. */
@Config(qualifiers = "w411dp-h1000dp")
public class WorkTest extends AppTest {
    /** The office the attendance set's place stands at, and a spot 9 km away. */
    static final double LAT = 31.2304, LNG = 121.4737;

    /**
     * An installed app is signed (the clock-in screen logs its certificate's SHA-1).
     */
    @Before
    public void signedApp() throws Exception {
        // The shadow package manager hands out the mutable PackageInfo, so signatures set here are
        // what the app sees when it later asks for its own package info in this test.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
    }

    @After
    public void forgetPosition() {
        // The position is static on the fake client, so without this reset the next test would
        // start from this test's spot.
        AMapLocationClient.clearCurrentLocation();
    }

    @Test
    public void workbenchShowsTheCompanysFlowSections_andTheClockTileOpensClockIn() {
        JsonObject user = member("王工作");
        JsonObject company = server.store.currentCompany(user);
        server.store.addFlow(company, "假勤管理", "请假");
        server.store.addFlow(company, "行政管理", "用章申请");
        // This flow is flagged isStop=1, and the test expects it to be left off the workbench.
        server.store.addFlow(company, "行政管理", "物品领用").addProperty("isStop", 1);
        MainActivity main = openWorkbench(user);

        String text = screenText(main);
        // The newlines in screenText order the texts, so this checks that the clock tile comes
        // first in its section, ahead of the seeded 请假 flow.
        assertTrue(text, text.indexOf("假勤管理\n打卡\n请假") >= 0);
        assertTrue(text, text.indexOf("行政管理\n用章申请") >= 0);
        assertFalse(text, text.contains("物品领用"));
        assertTrue(text, text.contains("效率工具\nOA发文\n日程\n备忘录"));
        assertFalse(text, text.contains("还没有加入企业"));

        // tile returns the parent of the matching title, so the click lands on the whole tile
        // rather than on its label.
        click(tile(main, "打卡"));
        next(ClockInActivity.class);
    }

    @Test
    public void withoutACompany_theWorkbenchOffersTheLocalToolsAndItsJoinLinkOpensTheDrawer() {
        MainActivity main = openWorkbench(newUser("赵无司"));
        String text = screenText(main);
        assertTrue(text, text.contains("还没有加入企业"));
        assertTrue(text, text.contains("效率工具\n日程\n备忘录"));
        // A user without a company gets no clock tile at all.
        assertNull(find(main.getWindow().getDecorView(), "打卡"));

        click(main.findViewById(R.id.goto_join));
        drawFrames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void clockInInsideTheRange_isRecordedNormalAndListedToday() {
        // This point is about 0.0002° of latitude and 0.0001° of longitude from the office,
        // roughly 25 m, which is well inside the 200 m place.
        ClockInActivity clockIn = clockInScreen(attendance(1), 31.2306, 121.4738);
        TextView button = clockIn.findViewById(R.id.bt_clock_in);
        waitFor("the clock button", button::isEnabled);
        assertEquals("已进入考勤范围：总部大楼", text(clockIn, R.id.tv_state_desc));

        click(button);
        waitFor("today's clock", () -> screenText(clockIn).contains("已打卡"));
        JsonObject record = lastClock();
        assertEquals(1, record.get("type").getAsInt());
        assertEquals(1, record.get("status").getAsInt());
        // substring(11, 16) takes the hours and minutes out of the stored timestamp, matching how
        // the list shows the time.
        assertTrue(screenText(clockIn).contains("上班" + record.get("actionTime").getAsString().substring(11, 16) + "\n已打卡\n正常"));
    }

    @Test
    public void clockInOutsideTheRange_takesAReasonAndIsMarkedAbnormal() {
        // This spot is 0.0796° of latitude north of the office, about 8.9 km, so it is far outside
        // the 200 m place. The state line then shows the address the fake location reports.
        ClockInActivity clockIn = clockInScreen(attendance(1), 31.31, 121.47);
        TextView button = clockIn.findViewById(R.id.bt_clock_in);
        waitFor("the clock button", button::isEnabled);
        assertEquals("人民广场东", text(clockIn, R.id.tv_state_desc));

        click(button);
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_content), "拜访客户");
        click(dialog.findViewById(R.id.bt_clock_in));
        waitFor("today's clock", () -> screenText(clockIn).contains("已打卡"));
        JsonObject record = lastClock();
        // The test expects 4 for an out-of-range clock that carries a reason.
        assertEquals(4, record.get("status").getAsInt());
        assertEquals("拜访客户", record.get("remark").getAsString());
        assertTrue(screenText(clockIn).contains("已打卡\n异常"));
    }

    @Test
    public void aClockTheServerRefuses_isToldOfAndNotListed() {
        JsonObject user = attendance(1);
        ClockInActivity clockIn = clockInScreen(user, 31.2306, 121.4738);
        TextView button = clockIn.findViewById(R.id.bt_clock_in);
        waitFor("the clock button", button::isEnabled);
        // The set is removed only after the button is enabled, so the screen has passed its range
        // check and the refusal comes from the clock call itself.
        server.store.attendSets.remove(server.store.currentCompany(user).get("companyId").getAsString());
        click(button);
        // The expected toast text ends in a newline.
        waitFor("the refusal", () -> "企业未设置考勤规则\n".equals(latestToast()));
        assertFalse(screenText(clockIn).contains("已打卡"));
    }

    @Test
    public void clockInOutsideTheRange_isRefusedWhenTheSetForbidsIt() {
        // The number of clocks is recorded first, so the test can show afterwards that the refused
        // click added none.
        int before = server.store.clocks.size();
        ClockInActivity clockIn = clockInScreen(attendance(3), 31.31, 121.47);
        waitFor("the range check", () -> "不在考勤范围内".equals(text(clockIn, R.id.tv_state_desc)));
        TextView button = clockIn.findViewById(R.id.bt_clock_in);
        assertFalse(button.isEnabled());
        click(button);
        // This gives any request the click might have sent time to reach the store.
        idleFor(500);
        assertEquals(before, server.store.clocks.size());
    }

    @Test
    public void monthStatisticCountsTheClock_andALateStart() {
        JsonObject user = attendance(1);
        JsonObject set = server.store.attendSets.get(user.get("companyId").getAsString());
        set.addProperty("ruleType", 2);
        for (com.google.gson.JsonElement rule : set.getAsJsonArray("ruleTime")) {
            JsonArray hours = new JsonArray();
            hours.add("00:00");
            hours.add("23:59");
            // Every rule's window is widened to the whole day, so the outcome does not depend on
            // the hour the test runs. The test then expects one late start and no absence.
            rule.getAsJsonObject().add("time", hours);
        }
        ClockInActivity clockIn = clockInScreen(user, 31.2306, 121.4738);
        TextView button = clockIn.findViewById(R.id.bt_clock_in);
        waitFor("the clock button", button::isEnabled);
        click(button);
        waitFor("today's clock", () -> screenText(clockIn).contains("已打卡"));

        BottomNavigationView tabs = clockIn.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.navigation_statistic);
        waitFor("the day's statistic", () -> screenText(clockIn).contains("今日打卡1次"));
        click(clockIn.findViewById(R.id.tv_my_month));
        MonthReportActivity report = next(MonthReportActivity.class);
        waitFor("the month report", () -> screenText(report).contains("出勤天数\n1天"));
        String text = screenText(report);
        assertTrue(text, text.contains("迟到\n1次"));
        assertTrue(text, text.contains("旷工\n0天"));
    }

    /** A user of a company of their own, selected as their current one. */
    private JsonObject member(String name) {
        JsonObject user = newUser(name);
        JsonObject company = server.store.createCompany(name + "的公司", user);
        // Selecting the company makes it the one currentCompany returns for this user.
        server.store.selectCompany(user, company.get("companyId").getAsString());
        return user;
    }

    /**
     * A member of a company whose attendance set has one place, 200 m around the office, and this
     * out-of-range rule.
     */
    private JsonObject attendance(int outRangeType) {
        JsonObject user = member("李打卡");
        JsonObject company = server.store.currentCompany(user);
        server.store.addFlow(company, "假勤管理", "补卡");
        JsonObject set = server.store.createAttendSet(company, "总部考勤");
        // The place sits at LAT and LNG with a 200 m radius, and every test position is measured
        // against it.
        server.store.addPlace(set, "总部大楼", LAT, LNG, 200);
        set.addProperty("outRangeType", outRangeType);
        return user;
    }

    /** The user opens clock-in from the workbench, standing at (lat, lng). */
    private ClockInActivity clockInScreen(JsonObject user, double lat, double lng) {
        // The permission is granted before the screen opens, so clock-in can ask the fake client
        // for a position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The third argument is the address the fake reports, and it shows up as the state text
        // when the user is out of range.
        AMapLocationClient.setCurrentLocation(lat, lng, "人民广场东");
        MainActivity main = openWorkbench(user);
        click(tile(main, "打卡"));
        return next(ClockInActivity.class);
    }

    private MainActivity openWorkbench(JsonObject user) {
        MainActivity main = startLoggedIn(user);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_worker);
        // 效率工具 appears both with and without a company, so this wait works for every user.
        waitFor("the workbench", () -> screenText(main).contains("效率工具"));
        return main;
    }

    /** Draws the screen frame by frame for half a second: the drawer slides as it is drawn. */
    private void drawFrames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out here, because a bitmap with zero width or height
        // cannot be created.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each come to about 480 ms, which is the half second the drawer slide
        // needs.
        for (int i = 0; i < 30; i++) {
            idleFor(16);
            screen.draw(canvas);
        }
    }

    private JsonObject lastClock() {
        // This throws if no clock has been stored yet, so the tests call it only after 已打卡 appears
        // on screen.
        return server.store.clocks.get(server.store.clocks.size() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The workbench tile with this title. */
    private static View tile(Activity activity, String title) {
        View found = find(activity.getWindow().getDecorView(), title);
        assertNotNull(title, found);
        return (View) found.getParent();
    }

    private static View find(View view, String text) {
        // contentEquals compares the string with the view's CharSequence, so styled text matches
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // The search is depth first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no TextView in the subtree shows exactly this text.
        return null;
    }
}
