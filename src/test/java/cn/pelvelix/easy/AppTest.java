package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvelix.apmlog.ApmLogHandler;
import com.pelvelix.net.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as Android would, from the manifest's Application on, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String AES_KEY = "k3Jd8sLq2Vx9Pz4R";
    static final String AES_IV = "Qm7Tn2Wc5Yb8Hs1F";
    protected static StubServer server;

    static {
        // The VM name is how Retrofit and OkHttp tell that they run on Android, where Retrofit
        // delivers its callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        if (Boolean.getBoolean("easy.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // ARouter is static while Robolectric gives each test a new Application: in debug mode
        // destroy() lets the next Application initialise it again.
        ARouter.openDebug();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new StubServer(AES_KEY).start();
        }
        server.configureApp(AES_IV);
    }

    @After
    public void resetSingletons() throws Exception {
        // The ended test's calls still on their way land first: one sent after the next test's app
        // has started goes out without a token, and the answer to it logs that test's user out.
        for (int seen = -1, rounds = 0; seen != server.requestCount() && rounds < 25; rounds++, Thread.sleep(200)) {
            seen = server.requestCount();
        }
        ARouter.getInstance().destroy();
        clearList(HttpManager.getIns(), "interceptors");
        setStatic(ApmLogHandler.class, "instance", null);
    }

    /**
     * Robolectric gives each test new storage folders and a clock that starts again, while these
     * statics would keep an earlier test's roots and last tap time.
     */
    @Before
    public void freshDevice() throws Exception {
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        setStatic(com.pelvelix.utils.ScreenUtil.class, "lastClickTime", -1_000_000L);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the app's network calls run on other threads. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity the app started must be of this class; it is created and shown. */
    protected <T extends Activity> T next(Class<T> type) {
        waitFor("an activity to start", () -> peekNext() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected Intent peekNext() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void type(TextView field, String text) {
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the latest toast: the app shows its messages in toasts with their own view. */
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder text = new StringBuilder();
        collectTexts(toast.getView(), text);
        return text.toString();
    }

    protected static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    protected static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * A new account on the server with a real name, as a user who completed registration.
     */
    protected static com.google.gson.JsonObject newUser(String realName) {
        com.google.gson.JsonObject user = server.store.createUser(newPhone(), "Abc12345");
        user.addProperty("realName", realName);
        user.addProperty("nickname", realName);
        return user;
    }

    /**
     * Starts the app as a returning user: consent given and the user stored on the device from an
     * earlier login, so the launcher goes on to the main screen.
     */
    protected cn.pelvelix.easy.view.activity.MainActivity startLoggedIn(com.google.gson.JsonObject user) {
        server.store.login(user);
        com.pelvelix.utils.SharedPreferencesUtils.getInstance().setParam("permission_allow", true);
        cn.pelvelix.comeasy.utils.UserInfoUtil.INSTANCE.syncSPUserInfo(
                new com.google.gson.Gson().fromJson(user, cn.pelvelix.comeasy.bean.UserInfoEntity.class));
        launch(cn.pelvelix.easy.view.activity.SplashActivity.class);
        idleFor(2600);
        return next(cn.pelvelix.easy.view.activity.MainActivity.class);
    }

    /**
     * Taps a bottom-navigation item of the main screen and waits until its page shows the view
     * with the given id (the pager creates a page when it lays it out).
     */
    protected void selectTab(Activity main, int itemId, int viewIdOnPage) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.nav_view))
                .setSelectedItemId(itemId);
        waitFor("the tab's page", () -> {
            idleFor(20);
            return main.findViewById(viewIdOnPage) != null;
        });
    }

    private static final AtomicInteger PHONES = new AtomicInteger();

    /** A phone number no other test of the run uses. */
    protected static String newPhone() {
        return String.format("13%09d", PHONES.incrementAndGet());
    }

    private static void clearList(Object target, String field) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((List<?>) f.get(target)).clear();
    }

    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
