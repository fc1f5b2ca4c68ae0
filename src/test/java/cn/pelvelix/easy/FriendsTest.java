/*
 * Covers friend applications from the contacts tab: sending them, passing or refusing them, the
 * unread badge and notices they raise, searching by phone, and the remark kept on a friend. Tests
 * seed users, friendships and applications on the stub server, start the app as one user, then
 * call start again to act as the other within the same test. Results are checked both in the views
 * and in the server store's friends sets and remark records. The helpers open the applications
 * list, run a phone search through the keyboard action, test friendship in one direction and find
 * the badge on the 添加好友 row.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.utils.LiveDataUtil;
import cn.pelvelix.easy.mine.view.activity.AddFriendActivity;
import cn.pelvelix.easy.mine.view.activity.AddFriendListActivity;
import cn.pelvelix.easy.mine.view.activity.FriendInfoActivity;
import cn.pelvelix.easy.mine.view.activity.FriendModifyActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** J11: friend applications, passing and refusing them, and the remark kept on a friend. */
public class FriendsTest extends ContactsAppTest {

    /** From the contacts tab's 添加好友 row to the list of applications. */
    private ActivityController<AddFriendListActivity> openApplications() {
        View all = contactsPage(0);
        waitForText(all, "添加好友");
        tap(all, "添加好友");
        // Returns the controller rather than the activity so a test can pause and resume the list.
        return nextController(AddFriendListActivity.class);
    }

    private void search(AddFriendListActivity list, String phone) {
        EditText field = list.findViewById(R.id.search_et);
        type(field, phone);
        // The search runs through the keyboard's search action, as on a device.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private boolean friends(JsonObject a, JsonObject b) {
        // Checks one direction only; a user with no entry counts as having no friends.
        return server.store.friends.getOrDefault(id(a), Collections.emptySet()).contains(id(b));
    }

    @Test
    public void oneAppliesTheOtherPassesAndBothListTheFriend() {
        JsonObject zhou = person("周杰");
        JsonObject lin = person("林俊");
        start(zhou);
        AddFriendListActivity list = openApplications().get();
        search(list, lin.get("phone").getAsString());
        View screen = list.getWindow().getDecorView();
        waitForText(screen, name(lin));
        tap(screen, "添加");
        // After the tap, the row must switch to "等待验证" while the other user has not answered.
        waitForText(screen, "等待验证");

        start(lin);
        AddFriendListActivity received = openApplications().get();
        View linScreen = received.getWindow().getDecorView();
        waitForText(linScreen, name(zhou));
        tap(linScreen, "同意");
        waitForText(linScreen, "已添加");
        received.finish();
        // The applications screen is closed and the main screen brought back before the friends
        // page is read.
        backToMain();
        waitForListed(contactsPage(1), name(zhou));

        start(zhou);
        // Starting again as the applicant must list the new friend too, so the friendship holds
        // both ways.
        waitForListed(contactsPage(1), name(lin));
    }

    @Test
    public void aRemarkNameIsSavedAndShownForTheFriend() {
        JsonObject me = person("许晴");
        JsonObject friend = person("黄磊");
        // The friendship is seeded directly in the store, so the test begins with the friend
        // already listed.
        server.store.befriend(me, friend);
        start(me);
        View friends = contactsPage(1);
        waitForText(friends, name(friend));
        tap(friends, name(friend));
        FriendInfoActivity info = next(FriendInfoActivity.class);
        TextView shown = info.findViewById(R.id.note_tv);
        // Before a remark is set, the profile shows the friend's plain name.
        waitFor("the friend's profile", () -> name(friend).contentEquals(shown.getText()));
        tap(info.getWindow().getDecorView(), "设置备注和标签");

        FriendModifyActivity modify = next(FriendModifyActivity.class);
        type(modify.findViewById(R.id.nickname_et), "老黄");
        click(modify.findViewById(R.id.save_btn));
        // latestToast can be null before any toast, hence the guard before trimming.
        waitFor("the remark to be saved", () -> "修改成功".equals(latestToast() == null ? null : latestToast().trim()));
        // The remark is stored on the record of how one user sees the other, under markName.
        assertEquals("老黄", server.store.seenBy(me, friend).get("markName").getAsString());
        backToMain();
        waitForListed(contactsPage(1), "老黄");
    }

    @Test
    public void aRefusedApplicationMakesNoFriends() throws Exception {
        JsonObject applicant = person("冯远");
        JsonObject me = person("蒋欣");
        JsonObject application = new JsonObject();
        application.addProperty("toUserId", id(me));
        application.addProperty("comment", "你好");
        // The application is made through the API as the applicant, so only the receiving side
        // runs in the app.
        call(applicant, "friend/applyFriend", application);

        start(me);
        ActivityController<AddFriendListActivity> list = openApplications();
        View screen = list.get().getWindow().getDecorView();
        waitForText(screen, name(applicant));
        tap(screen, name(applicant));
        AddFriendActivity detail = next(AddFriendActivity.class);
        waitFor("the application's answers", () -> detail.findViewById(R.id.refuse_btn).isShown());
        click(detail.findViewById(R.id.refuse_btn));
        waitFor("the screen to close", detail::isFinishing);
        // Pausing and resuming the list is what brings the refused state into view after the
        // detail screen closes.
        list.pause().resume();
        waitForText(screen, "已拒绝");
        assertFalse(friends(me, applicant));
        // A refusal must leave neither user in the other's friends set.
        assertFalse(friends(applicant, me));
    }

    /** The 添加好友 row's badge, looked up again as the list rebinds its rows. */
    private static TextView badge(View page) {
        RecyclerView list = page.findViewById(R.id.xrv);
        // Rows are matched by their text, since the list rebinds them and a kept reference could
        // point at another row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView count = list.getChildAt(i).findViewById(R.id.remind_count);
            if (count != null && texts(list.getChildAt(i)).contains("添加好友")) return count;
        }
        return null;
    }

    @Test
    public void aNewApplicationIsCountedOnTheAddFriendRowUntilTheApplicationsAreOpened() throws Exception {
        // The count is a static signal that outlives an earlier test's application.
        LiveDataUtil.INSTANCE.getRemindApplyFriendCount().setValue(null);
        JsonObject applicant = person("秦风扬");
        JsonObject me = person("唐诗雨");
        JsonObject application = new JsonObject();
        application.addProperty("toUserId", id(me));
        call(applicant, "friend/applyFriend", application);
        start(me);
        View all = contactsPage(0);
        // One pending application must show the badge with the count 1.
        waitFor("the badge", () -> badge(all) != null && badge(all).isShown() && "1".contentEquals(badge(all).getText()));
        AddFriendListActivity list = openApplications().get();
        waitForText(list.getWindow().getDecorView(), name(applicant));
        list.finish();
        backToMain();
        // After the applications list has been opened and closed, the badge must be hidden.
        waitFor("the badge gone", () -> badge(all) != null && !badge(all).isShown());
    }

    @Test
    public void theApplicationAndItsAcceptanceReachTheOtherUserAsNotices() throws Exception {
        JsonObject applicant = person("秦风扬");
        JsonObject me = person("唐诗雨");
        JsonObject application = new JsonObject();
        application.addProperty("toUserId", id(me));
        call(applicant, "friend/applyFriend", application);
        start(me);
        // The application must appear on the main screen as a notice naming the applicant.
        waitForText(main.get().getWindow().getDecorView(), name(applicant) + "申请添加你为好友");
        AddFriendListActivity list = openApplications().get();
        View screen = list.getWindow().getDecorView();
        waitForText(screen, name(applicant));
        tap(screen, "同意");
        waitForText(screen, "已添加");

        start(applicant);
        // Starting as the applicant, the acceptance must show as a notice naming the other user.
        waitForText(main.get().getWindow().getDecorView(), name(me) + "通过了你的好友申请");
    }

    @Test
    public void searchingAPhoneNobodyUsesFindsNoOne() throws Exception {
        JsonObject applicant = person("冯远");
        JsonObject me = person("韦青");
        JsonObject application = new JsonObject();
        application.addProperty("toUserId", id(me));
        call(applicant, "friend/applyFriend", application);
        start(me);
        AddFriendListActivity list = openApplications().get();
        View screen = list.getWindow().getDecorView();
        waitForText(screen, name(applicant));
        // A phone number no user has replaces the earlier application rows.
        search(list, "10000000000");
        // The list keeps no row but its empty one, laid out on the next frames.
        waitFor("the list emptied", () -> {
            // Each poll idles a little first, since the emptied list is laid out only on later
            // frames.
            idleFor(50);
            return !texts(screen).contains(name(applicant));
        });
    }

    @Test
    public void aSearchForNobodyAfterTheEmptyPageSaysTheUserDoesNotExist() throws Exception {
        JsonObject other = person("黎明");
        start(person("韦红"));
        AddFriendListActivity list = openApplications().get();
        View screen = list.getWindow().getDecorView();
        EditText field = list.findViewById(R.id.search_et);
        // The field takes focus before typing so the text changes reach it as input from the user.
        field.requestFocus();
        type(field, "1");
        // Cleared with no applications: the empty page stands in for the list.
        type(field, "");
        search(list, other.get("phone").getAsString());
        // The search by a real user's phone must first find that user, so the later miss starts
        // from a filled list.
        waitForText(screen, name(other));
        search(list, "10000000000");
        // The user touches the list while the search runs.
        list.findViewById(R.id.xrv).requestFocus();
        // With focus moved off the field, the miss must still be reported as "该用户不存在".
        waitForText(screen, "该用户不存在");
    }
}
