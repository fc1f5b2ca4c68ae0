package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.contacts.view.adapter.AddressBookAdapter;
import cn.pelvelix.easy.contacts.view.fragment.ContactFragment;
import cn.pelvelix.im.bean.ContactItemBean;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.pelvelix.utils.ScreenUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Helpers of the contacts, friends and QR code tests: the contacts tab and its three lists. */
public abstract class ContactsAppTest extends AppTest {
    private static int seq;
    /** The main screen of the last {@link #start}, to bring it back to the front. */
    protected ActivityController<MainActivity> main;

    /**
     * Runs before every test in this class and its subclasses.
     */
    @Before
    public void freshTapGuard() throws Exception {
        // The guard against repeated taps keeps the last tap's time, and each test's clock starts anew.
        Field last = ScreenUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the null receiver is what sets it. -1000 puts the last tap
        // before the start of any new test's clock, so that test's first tap is not taken for a
        // repeat.
        last.set(null, -1000L);
    }

    /** A new user whose name no other test uses. */
    protected static JsonObject person(String name) {
        // seq is static and never reset, so every name in one run is distinct.
        return newUser(name + (++seq));
    }

    protected static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    protected static String name(JsonObject user) {
        return user.get("realName").getAsString();
    }

    /** As startLoggedIn, keeping the main screen's controller. */
    protected MainActivity start(JsonObject user) {
        // The server login, the permission flag and the stored user info are all set before the
        // splash screen starts.
        server.store.login(user);
        com.pelvelix.utils.SharedPreferencesUtils.getInstance().setParam("permission_allow", true);
        cn.pelvelix.comeasy.utils.UserInfoUtil.INSTANCE.syncSPUserInfo(
                new com.google.gson.Gson().fromJson(user, cn.pelvelix.comeasy.bean.UserInfoEntity.class));
        launch(SplashActivity.class);
        // 2600 ms of clock pass on the splash screen first; waitFor covers any further delay.
        idleFor(2600);
        waitFor("the main screen", () -> peekNext() != null);
        // Building the activity from the intent the splash started keeps its controller, which
        // backToMain needs. getNextStartedActivity also takes that intent off the queue.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        idleFor(100);
        return main.get();
    }

    /** The main screen comes back to the front, as when the screen above it closes. */
    protected void backToMain() {
        // Pausing and then resuming runs onResume again, as a return from another screen would.
        main.pause().resume();
        idleFor(100);
    }

    /** Opens the contacts tab and returns its page 0 全部, 1 我的好友 or 2 公司架构. */
    protected View contactsPage(int page) {
        // The tab fragment's view pager tags each page "f" plus its position, so a page is found
        // only once the pager has created it.
        MainActivity activity = main.get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_contacts);
        idleFor(100);
        Fragment contacts = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactFragment) contacts = f;
        }
        assertNotNull("the contacts tab", contacts);
        Fragment list = contacts.getChildFragmentManager().findFragmentByTag("f" + page);
        assertNotNull("contacts page " + page, list);
        return list.requireView();
    }

    /** The names a contacts page lists, scrolled into view or not. */
    protected static String listed(View page) {
        StringBuilder out = new StringBuilder();
        RecyclerView list = page.findViewById(R.id.xrv);
        for (ContactItemBean item : ((AddressBookAdapter) list.getAdapter()).getList()) out.append(item.getName()).append('\n');
        return out.toString();
    }

    protected void waitForListed(View page, String name) {
        // The failure message shows the list as it stood when the wait began.
        waitFor("\"" + name + "\" in " + listed(page), () -> listed(page).contains(name));
    }

    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    protected void waitForText(View view, String text) {
        waitFor("\"" + text + "\" in " + texts(view), () -> texts(view).contains(text));
    }

    /** Taps the row or button that shows this text. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        // The matching text is often a child of the row. The loop climbs to the nearest ancestor
        // that has a click listener.
        assertNotNull("a view showing " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // 600 ms of clock pass before the tap, so that the tap guard does not drop it as a repeat
        // of an earlier tap.
        idleFor(600);
        click(view);
    }

    private static View find(View view, String text) {
        // Hidden and gone subtrees are skipped, so a view that is not shown is never tapped.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The next activity the app started, kept with its controller; an implicit intent must resolve
     * to this class through the manifest.
     */
    protected <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        waitFor("an activity to start", () -> peekNext() != null);
        // The intent is a copy, so setClassName leaves the recorded intent unchanged.
        Intent intent = new Intent(shadowOf(app()).getNextStartedActivity());
        if (intent.getComponent() == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("an activity for " + intent, info);
            intent.setClassName(app(), info.activityInfo.name);
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleFor(100);
        return controller;
    }

    /** A call to the server by another of the user's devices. */
    protected static void call(JsonObject user, String path, JsonObject body) throws Exception {
        // A user with no token yet is logged in on the stub server first, which gives it one.
        if (!user.has("token")) server.store.login(user);
        Request request = new Request.Builder().url(server.url() + path).header("token", user.get("token").getAsString())
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        // The response is closed however the assertion ends.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(20000, com.google.gson.JsonParser.parseString(response.body().string())
                    .getAsJsonObject().get("code").getAsInt());
        }
    }
}
