/*
 * Robolectric tests of the chat screens, run against an in-process test server. Other users'
 * messages are posted through the HTTP API with OkHttp, reach the logged-in user over a WebSocket,
 * and are then read from the conversation list, chat rooms, search, settings and notice screens.
 * `freshChatState` resets the chat database and the unread signal before each test, and `tap`
 * clears two click clocks, so taps are not dropped as too quick. `until` repeatedly idles the app
 * and polls a supplier. `row`, `rowOf`, `findText` and `textOf` read the view tree, and `setField`
 * and `field` reach private fields of the app and the server by reflection.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.pelvelix.comeasy.view.ContactJoinActivity;
import cn.pelvelix.common.mvvm.livedata.OneOffLiveData;
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager;
import cn.pelvelix.easy.message.view.activity.SearchAllActivity;
import cn.pelvelix.easy.message.view.activity.SystemMessageActivity;
import cn.pelvelix.easy.message.view.fragment.MessagesFragment;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.im.bean.ContactItemBean;
import cn.pelvelix.im.room.helper.ContactRoomHelper;
import cn.pelvelix.im.utils.MathUtil;
import cn.pelvelix.im.view.activity.ChangeGroupInfoActivity;
import cn.pelvelix.im.view.activity.ChatSettingNewActivity;
import cn.pelvelix.im.view.activity.NewChatRoomActivity;
import cn.pelvelix.im.view.activity.SearchChatHistoryActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvelix.utils.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

/** J5 conversation list, J6 chat and groups, J7 search, J9 system notices. */
public class MessageTest extends AppTest {
    /**
     * One client is shared by every `send`. It is static because `send` is static.
     */
    private static final OkHttpClient http = new OkHttpClient();

    /**
     * The screens of earlier tests stay alive: each test gets its own chat database, so their
     * lists don't answer this test's changes, and its own unread signal and tap clock.
     */
    @Before
    public void freshChatState() throws Exception {
        // `roomDao` is cleared on the singleton before `init` runs, so `init` starts without the
        // earlier test's DAO.
        setField(ContactRoomHelper.getInstance(), "roomDao", null);
        ContactRoomHelper.getInstance().init();
        // A new live-data object replaces the shared unread signal, so observers left over from
        // earlier screens stay on the old one.
        SuperLiveDataManager.INSTANCE.setUnReadLiveData(new OneOffLiveData<>());
    }

    /** A tap on a view that ignores taps closer than 500 ms to the one before, as a person taps. */
    private void tap(View view) throws Exception {
        // The last-click time is set to -500 ms and the old time to 0. With any clock value of 0
        // or more, the gap is then at least 500 ms, so the next click is accepted.
        setField(ScreenUtil.class, "lastClickTime", -500L);
        setField(MathUtil.class, "oldTime", 0L);
        click(view);
    }

    /** J5: a message pushed over the WebSocket lists its conversation with the unread count. */
    @Test
    public void pushedConversationIsListedWithItsUnreadCount_pinReadAndDeleteChangeIt() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        // The message is sent after login, so it arrives as a push and not from a first load.
        send(ann, bob, "你好");
        RecyclerView list = main.findViewById(R.id.xrv);
        View row = until("Ann's conversation", () -> row(list, "Ann"));
        assertEquals("你好", textOf(row, R.id.tv_detail));
        // One unread message shows "1" on the row's badge.
        assertEquals("1", textOf(row, R.id.remind_txt));
        // `until` stops only on a value that is neither null nor false, so the check returns true
        // or null.
        until("the unread badge on the tab", () -> "1".equals(textOf(main.getWindow().getDecorView(), R.id.count_tv)) ? true : null);

        // Pinning turns the menu entry into "取消置顶", and that text is how the pin is detected.
        clickMenu(row, "置顶");
        until("the pinned row", () -> findText(row(list, "Ann"), "取消置顶"));
        clickMenu(row(list, "Ann"), "标为已读");
        until("the row marked read", () -> findText(row(list, "Ann"), "标为未读"));
        // Once read, the badge is hidden and not just emptied.
        assertEquals(View.GONE, row(list, "Ann").findViewById(R.id.remind_txt).getVisibility());
        clickMenu(row(list, "Ann"), "删除");
        until("the row deleted", () -> row(list, "Ann") == null ? true : null);
    }

    /** J5: after the server closes the socket, as on a restart, the app connects again and gets messages. */
    @Test
    public void messagesArriveAfterTheServerClosesTheSocket() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "你好");
        RecyclerView list = main.findViewById(R.id.xrv);
        until("Ann's conversation", () -> row(list, "Ann"));
        // `sockets` is a private field of the server's IM part, mapping each user id to that
        // user's open sockets. Code 1000 is a normal WebSocket close.
        Map<String, List<WebSocket>> sockets = field(server.im, "sockets");
        for (WebSocket socket : sockets.get(bob.get("userId").getAsString())) socket.close(1000, "restart");
        send(ann, bob, "还在吗");
        // This message arrives only if the app opened a new socket after the close.
        until("the message sent after the close", () -> findText(list, "还在吗"));
    }

    /** J6: two users talk; a message the server refuses is marked failed. */
    @Test
    public void twoUsersTalk_andARefusedMessageIsMarkedFailed() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "在吗");
        RecyclerView list = main.findViewById(R.id.xrv);
        // `tap` is used so that the click guard does not drop the tap after recent clicks.
        tap(until("Ann's conversation", () -> row(list, "Ann")).findViewById(R.id.ll_root));
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        until("Ann's message", () -> findText(room.getWindow().getDecorView(), "在吗"));
        assertNotNull(findText(room.getWindow().getDecorView(), "Ann"));

        say(room, "在的");
        String annId = ann.get("userId").getAsString(), bobId = bob.get("userId").getAsString();
        // `pushed` holds, per user id, what the server pushed to that user. The reply must reach
        // the other user with the replier as `targetId`. `getOrDefault` gives an empty list until
        // the first push.
        until("Ann to receive the reply", () -> server.im.pushed.getOrDefault(annId, List.of()).stream()
                .filter(item -> item.get("messageContent").getAsString().equals("在的")
                        && item.get("targetId").getAsString().equals(bobId)).findAny().orElse(null));

        // Removing the receiving user from the store makes the server refuse the next message.
        server.store.users.remove(annId);
        say(room, "还在吗");
        until("the refused message marked failed", () -> {
            TextView text = findText(room.getWindow().getDecorView(), "还在吗");
            // The text sits three levels inside the message item, and that item holds the
            // send-state icon.
            View state = text == null ? null : ((View) text.getParent().getParent().getParent()).findViewById(R.id.send_state);
            return state != null && state.getVisibility() == View.VISIBLE ? state : null;
        });
    }

    /** J6: clearing a chat's history from its settings removes its messages and its row. */
    @Test
    public void clearingHistoryRemovesTheMessages() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "在吗");
        RecyclerView list = main.findViewById(R.id.xrv);
        tap(until("Ann's conversation", () -> row(list, "Ann")).findViewById(R.id.ll_root));
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        until("Ann's message", () -> findText(room.getWindow().getDecorView(), "在吗"));
        tap(room.findViewById(R.id.title_bar_right_iv));
        ChatSettingNewActivity settings = next(ChatSettingNewActivity.class);
        tap(settings.findViewById(R.id.clean_chat));
        // Clearing asks for confirmation in a dialog first.
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        until("the messages cleared", () -> findText(room.getWindow().getDecorView(), "在吗") == null ? true : null);
        until("the row removed", () -> row(list, "Ann") == null ? true : null);
    }

    /**
     * J6: a group is created from the "+" menu and renamed from its settings; a remark the server
     * then refuses (the group was dissolved meanwhile) is told of and its screen closes.
     */
    @Test
    public void groupIsCreatedAndRenamed() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        // The idle lets the main screen finish loading before the "+" button is used.
        idleFor(500);
        click(main.findViewById(R.id.add_iv));
        // The "+" menu is a popup held in a private field of the messages tab.
        PopupWindow popup = field(messagesTab(main), "popupWindow");
        tap(popup.getContentView().findViewById(R.id.group_tv));
        Intent pick = shadowOf(app()).getNextStartedActivity();
        // The group entry launches the contact picker by this action. The test answers it itself
        // instead of running the picker.
        assertEquals("im.select.contact", pick.getAction());
        ContactItemBean picked = new ContactItemBean();
        picked.setId(ann.get("userId").getAsString());
        picked.setMsUserId(ann.get("userId").getAsString());
        picked.setName("Ann");
        ArrayList<ContactItemBean> result = new ArrayList<>(List.of(picked));
        // The result carries a list of one picked contact under "select_result", with both id
        // fields set to the user id.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("select_result", result));

        RecyclerView list = main.findViewById(R.id.xrv);
        // The new group's name joins the members' names with "、".
        tap(until("the group's conversation", () -> row(list, "Bob、Ann")).findViewById(R.id.ll_root));
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        // The room title adds the member count in full-width brackets, so two members give "（2）".
        until("the group title", () -> findText(room.getWindow().getDecorView(), "Bob、Ann（2）"));
        tap(room.findViewById(R.id.title_bar_right_iv));
        ChatSettingNewActivity settings = next(ChatSettingNewActivity.class);
        until("the group name", () -> findText(settings.getWindow().getDecorView(), "Bob、Ann"));
        tap(settings.findViewById(R.id.group_name_view));
        ChangeGroupInfoActivity change = next(ChangeGroupInfoActivity.class);
        type(change.findViewById(R.id.change_input), "项目组");
        tap(change.findViewById(R.id.chang_confrim));
        // The rename screen finishes only once the server has taken the new name.
        until("the rename to be taken", () -> change.isFinishing() ? true : null);
        until("the renamed conversation", () -> row(list, "项目组"));
        String annId = ann.get("userId").getAsString();
        until("Ann told of the new name", () -> server.im.pushed.getOrDefault(annId, List.of()).stream()
                .filter(item -> item.get("action").getAsString().equals("updateGroup")
                        && item.get("extraContent").getAsString().contains("项目组")).findAny().orElse(null));

        // Status 1 is set on every group that holds this user, so the server refuses the next
        // change to them.
        server.im.groups.values().stream().filter(group -> group.getAsJsonArray("members").contains(bob.get("userId")))
                .forEach(group -> group.addProperty("status", 1));
        tap(settings.findViewById(R.id.group_remarks_view));
        ChangeGroupInfoActivity remark = next(ChangeGroupInfoActivity.class);
        type(remark.findViewById(R.id.change_input), "周会");
        tap(remark.findViewById(R.id.chang_confrim));
        // The toast text ends with a newline, so it is compared with the newline included.
        until("the refused remark told of", () -> remark.isFinishing() && "修改失败\n".equals(latestToast()) ? true : null);
    }

    /** J6: a group of people picked in the picker's 全部 tab is created. */
    @Test
    public void groupOfPeoplePickedInAllIsCreated() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        // The two users are made friends, so the picker's 全部 tab has a person to list.
        server.store.befriend(bob, ann);
        MainActivity main = startLoggedIn(bob);
        idleFor(500);
        click(main.findViewById(R.id.add_iv));
        PopupWindow popup = field(messagesTab(main), "popupWindow");
        tap(popup.getContentView().findViewById(R.id.group_tv));
        Intent pick = shadowOf(app()).getNextStartedActivity();
        // Robolectric does not start the captured activity, so the picker is built directly from
        // that intent, retargeted to its class.
        ContactJoinActivity picker = Robolectric.buildActivity(ContactJoinActivity.class,
                new Intent(pick).setClass(app(), ContactJoinActivity.class)).setup().get();
        ((ViewPager2) picker.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        // ViewPager2's adapter tags each page fragment "f" plus its item id, so "f0" is the first
        // page.
        View all = until("the 全部 tab", () -> picker.getSupportFragmentManager().findFragmentByTag("f0")).requireView();
        View person = until("Ann in 全部", () -> findText(all, "Ann"));
        while (!person.hasOnClickListeners()) person = (View) person.getParent();
        tap(person);
        tap(picker.findViewById(R.id.sure_btn));
        // The picker's own result goes back to the main screen, just as Android would deliver it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        until("the group's conversation", () -> row(main.findViewById(R.id.xrv), "Bob、Ann"));
    }

    /** J5: a burst of messages from a new contact counts each one, and the row shows the last. */
    @Test
    public void burstFromANewContactCountsEveryMessage() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "一");
        send(ann, bob, "二");
        send(ann, bob, "三");
        RecyclerView list = main.findViewById(R.id.xrv);
        until("three unread, the last shown", () -> {
            View row = row(list, "Ann");
            // All three pushes must be counted ("3"), and the row must show the last one.
            return row != null && "3".equals(textOf(row, R.id.remind_txt)) && "三".equals(textOf(row, R.id.tv_detail));
        });
    }

    /** J6: messages stored within the same second show in the order they came. */
    @Test
    public void messagesOfOneSecondShowInTheirOrder() throws Exception {
        JsonObject bob = newUser("Bob"), ann = newUser("Ann");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "在吗");
        RecyclerView list = main.findViewById(R.id.xrv);
        View row = until("Ann's conversation, over an open socket", () -> row(list, "Ann"));
        // Both are sent early in one second: the server stamps messages to the second.
        while (System.currentTimeMillis() % 1000 > 300) Thread.sleep(5);
        send(ann, bob, "甲");
        send(ann, bob, "乙");
        tap(row.findViewById(R.id.ll_root));
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        RecyclerView chat = room.findViewById(R.id.chat_list);
        until("both messages", () -> findText(chat, "乙") != null && findText(chat, "甲") != null);
        // Adapter positions give the order in the list, which is independent of which rows are
        // currently laid out.
        assertTrue(chat.getChildAdapterPosition(rowOf(chat, "甲")) < chat.getChildAdapterPosition(rowOf(chat, "乙")));
    }

    /** J7: a keyword finds the conversation, and a message inside it. */
    @Test
    public void keywordFindsTheConversationAndAMessage() throws Exception {
        // The sender's name contains "nab" in its middle, so the search must match a substring.
        JsonObject bob = newUser("Bob"), ann = newUser("Annabel");
        MainActivity main = startLoggedIn(bob);
        send(ann, bob, "周五交周报");
        RecyclerView list = main.findViewById(R.id.xrv);
        until("Annabel's conversation", () -> row(list, "Annabel"));

        click(main.findViewById(R.id.search_et));
        SearchAllActivity search = next(SearchAllActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        type(input, "nab");
        // The search runs on the keyboard's search action, not on each keystroke.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The conversation is found by its last message's text.
        until("the conversation found", () -> findText(search.getWindow().getDecorView(), "周五交周报"));

        send(ann, bob, "明天开会");
        // A second message is sent, so "周报" is no longer the conversation's latest text and the
        // history search must find it among older messages.
        until("the second message", () -> findText(row(list, "Annabel"), "明天开会"));

        tap(row(list, "Annabel").findViewById(R.id.ll_root));
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        until("the messages", () -> findText(room.getWindow().getDecorView(), "明天开会"));
        tap(room.findViewById(R.id.title_bar_right_iv));
        ChatSettingNewActivity settings = next(ChatSettingNewActivity.class);
        // Only the title inside the history entry reacts to a click.
        click(settings.findViewById(R.id.history_view).findViewById(R.id.top_title));
        SearchChatHistoryActivity history = next(SearchChatHistoryActivity.class);
        EditText keyword = history.findViewById(R.id.et_search);
        type(keyword, "周报");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = history.findViewById(R.id.rv_search_result);
        // Of the two messages, only the first contains "周报", so exactly one result is expected.
        until("the message found", () -> results.getAdapter().getItemCount() == 1 ? true : null);
        assertNotNull(until("the message shown", () -> findText(history.getWindow().getDecorView(), "周五交周报")));
    }

    /** J9: a system notice is listed on the system row and marked read once seen. */
    @Test
    public void systemNoticeIsListedAndMarkedRead() throws Exception {
        JsonObject bob = newUser("Bob");
        MainActivity main = startLoggedIn(bob);
        String bobId = bob.get("userId").getAsString();
        // `notify` stores and pushes a notice and returns its stored object. Its `isRead` is
        // checked below after the notice is viewed.
        JsonObject notice = server.im.notify(bobId, "inviteCompany", "Ann 邀请你加入 易办公", null);
        RecyclerView list = main.findViewById(R.id.xrv);
        View row = until("the system notices row", () -> row(list, "系统通知"));
        assertEquals("Ann 邀请你加入 易办公", textOf(row, R.id.tv_detail));
        // The row's small dot marks an unseen notice.
        assertEquals(View.VISIBLE, row.findViewById(R.id.small_remind).getVisibility());

        click(row.findViewById(R.id.ll_root));
        SystemMessageActivity notices = next(SystemMessageActivity.class);
        until("the notice listed", () -> findText(notices.getWindow().getDecorView(), "Ann 邀请你加入 易办公"));
        // The wait ends when the server's `isRead` field on the notice becomes 0.
        until("the notice marked read", () -> notice.get("isRead").getAsInt() == 0 ? true : null);
        until("the row's mark cleared", () -> row(list, "系统通知").findViewById(R.id.small_remind).getVisibility() == View.GONE ? true : null);
    }

    private void say(NewChatRoomActivity room, String text) {
        EditText input = room.findViewById(R.id.chat_eidt);
        type(input, text);
        // The send action on the input sends the message, and the short idle lets it go out.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleFor(100);
    }

    /** Sends a text from one user to another over the API, as the sender's own device would. */
    private static void send(JsonObject from, JsonObject to, String text) throws IOException {
        // A sender who has no token yet is logged in on the server first.
        if (!from.has("token")) server.store.login(from);
        JsonObject body = new JsonObject();
        body.addProperty("type", 2);
        body.addProperty("targetId", to.get("userId").getAsString());
        body.addProperty("messageType", 1);
        body.addProperty("messageContent", text);
        Request request = new Request.Builder().url(server.url() + "conversation/sendMessage")
                .header("token", from.get("token").getAsString())
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            // The reply's code must be 20000, so a send the server refuses fails the test at once.
            assertEquals(20000, JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt());
        }
    }

    /** Runs the app (its clock too) until the supplier gives something other than null. */
    private <T> T until(String what, Supplier<T> found) {
        // The 15 s limit is measured in real time, because the server and sockets run on real
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round idles the app's looper and clock before polling, so posted work and
            // delays can run.
            idleFor(50);
            T value = found.get();
            // A null or `Boolean.FALSE` keeps it waiting, so suppliers may return either a view or
            // a boolean.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The short real sleep gives the server and network threads time between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown row of the conversation list with this title, or null. */
    private static View row(RecyclerView list, String title) {
        // Only attached children are scanned, so a row scrolled out of view reads as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView type = row.findViewById(R.id.tv_type);
            // The match is on the exact text of the row's `tv_type` view.
            if (type != null && title.equals(type.getText().toString())) return row;
        }
        return null;
    }

    private static View rowOf(RecyclerView list, String text) {
        View view = findText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static void clickMenu(View row, String title) {
        TextView item = findText(row, title);
        assertNotNull(title, item);
        ((View) item.getParent()).performClick();
    }

    private static String textOf(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing or hidden view gives null, so a hidden badge never reads as its old text.
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    private static TextView findText(View view, String text) {
        if (view == null) return null;
        // The search is depth-first and returns the first exact match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static MessagesFragment messagesTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first `MessagesFragment` among the main screen's fragments is taken.
            if (fragment instanceof MessagesFragment) return (MessagesFragment) fragment;
        }
        throw new AssertionError("no message tab");
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        // A `Class` argument means a static field, set with a null instance. `getDeclaredField`
        // does not search superclasses, so the field must be declared on that exact class.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target instanceof Class ? null : target, value);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a wrong type fails only where the caller uses the value.
        return (T) f.get(target);
    }
}
