/*
 * Robolectric tests that drive the app's account screens from the splash screen on. Each test
 * first sets up users on the test server's store. It then types and taps through login,
 * registration or the profile editor with AppTest's helpers. Finally it checks which activity the
 * app started next, the user stored on the device, and the server's records. The @Before method
 * sets the stored "permission_allow" flag to true before every test, as startLoggedIn also does
 * for a returning user.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.easy.mine.view.activity.RegisterOrForgetActivity;
import cn.pelvelix.easy.mine.view.activity.UserInfoEditActivity;
import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;

import com.google.gson.JsonObject;
import com.pelvelix.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;

/** J2: registration, login by password or SMS code, and completing the profile. */
public class AccountTest extends AppTest {

    @Before
    public void consentGiven() {
        // JUnit runs a superclass's @Before methods first, so this runs after AppTest's
        // freshDevice and before each test body.
        SharedPreferencesUtils.getInstance().setParam("permission_allow", true);
    }

    private LoginActivity openLogin() {
        // idleFor advances the main looper's clock by 2600 ms, so work the splash posts with a
        // delay up to that long runs. next then fails unless the activity started after that is
        // LoginActivity.
        launch(SplashActivity.class);
        idleFor(2600);
        return next(LoginActivity.class);
    }

    private void passwordLogin(LoginActivity login, String phone, String password) {
        // Taps auth_code_login_tv before filling in the fields. The SMS test below skips this tap
        // and types its code into the same password_et field.
        click(login.findViewById(R.id.auth_code_login_tv));
        type(login.findViewById(R.id.phone_et), phone);
        type(login.findViewById(R.id.password_et), password);
        ((android.widget.CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        // The agreement box is set checked directly instead of tapped, so only its checked state
        // changes before the login button is pressed.
        click(login.findViewById(R.id.login_btn));
    }

    @Test
    public void passwordLoginReachesMainWithItsTabs() {
        String phone = newPhone();
        // realName is added to the object createUser returns before the app logs in. The last
        // assertion expects exactly that name on the main screen.
        JsonObject user = server.store.createUser(phone, "Abc12345");
        user.addProperty("realName", "张三");

        LoginActivity login = openLogin();
        passwordLogin(login, phone, "Abc12345");
        MainActivity main = next(MainActivity.class);

        UserInfoEntity stored = UserInfoUtil.INSTANCE.getSPUserInfo();
        assertNotNull(stored);
        // The token on the device must be the one on the server's user object, which shows the
        // login answer was stored.
        assertEquals(user.get("token").getAsString(), stored.getToken());
        View nav = main.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals("张三", ((TextView) main.findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void smsLoginWithAWrongCodeShowsTheErrorAndStays() {
        String phone = newPhone();
        server.store.createUser(phone, "Abc12345").addProperty("realName", "李四");
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.phone_et), phone);
        click(login.findViewById(R.id.get_auth_code_tv));
        waitFor("the SMS code", () -> server.store.lastSmsCode(phone) != null);
        // Picks a code that cannot match the one sent: if the server sent "000000" the test types
        // "111111", otherwise it types "000000".
        String wrong = server.store.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(login.findViewById(R.id.password_et), wrong);
        ((android.widget.CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        click(login.findViewById(R.id.login_btn));

        // The failure is seen only through the error line becoming visible. The three checks after
        // it confirm the login screen is still open, no activity was started, and no user was
        // stored.
        waitFor("the error line", () -> login.findViewById(R.id.password_error_tv).getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
        assertNull(peekNext());
        assertNull(UserInfoUtil.INSTANCE.getSPUserInfo());
    }

    @Test
    public void registerCompleteTheProfileThenLogInWithThePassword() {
        String phone = newPhone();
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.register_tv));
        RegisterOrForgetActivity register = next(RegisterOrForgetActivity.class);
        type(register.findViewById(R.id.phone_et), phone);
        click(register.findViewById(R.id.get_auth_code_tv1));
        waitFor("the SMS code", () -> server.store.lastSmsCode(phone) != null);
        // The code typed is the one the server recorded for this phone, so registration succeeds.
        type(register.findViewById(R.id.auth_code_et), server.store.lastSmsCode(phone));
        type(register.findViewById(R.id.password_et), "Pass1234");
        type(register.findViewById(R.id.password_et1), "Pass1234");
        ((android.widget.CheckBox) register.findViewById(R.id.check_agree)).setChecked(true);
        click(register.findViewById(R.id.login_btn));

        // A new account has no real name yet: the profile editor comes first, then the main screen.
        UserInfoEditActivity edit = next(UserInfoEditActivity.class);
        // By the time the profile editor opens, registration has already created the account on
        // the server under this phone.
        assertNotNull(server.store.userByPhone(phone));
        type(edit.findViewById(R.id.name_et), "王五");
        type(edit.findViewById(R.id.nick_name_et), "小王");
        click(edit.findViewById(R.id.submit_btn));
        next(MainActivity.class);
        // The submitted real name must reach the server's user record, not only the screen.
        assertEquals("王五", server.store.userByPhone(phone).get("realName").getAsString());

        // Logged out on this device, the new password opens the account again.
        UserInfoUtil.INSTANCE.syncSPUserInfo(null);
        // With no stored user, the splash goes to the login screen again, where the password
        // chosen at registration is used.
        passwordLogin(openLogin(), phone, "Pass1234");
        next(MainActivity.class);
        // This name is read from device storage, so it comes from the second login's answer.
        assertEquals("王五", UserInfoUtil.INSTANCE.getSPUserInfo().getRealName());
    }

    @Test
    public void storedUserWithoutRealNameStartsInTheProfileEditor() {
        String phone = newPhone();
        // The returned user object is converted with Gson into a UserInfoEntity and stored. The
        // device therefore starts as logged in, but with no real name.
        JsonObject user = server.store.login(server.store.createUser(phone, "Abc12345"));
        user.addProperty("signature", "天天向上");
        user.addProperty("avatar", server.url() + "files/me.png");
        UserInfoUtil.INSTANCE.syncSPUserInfo(new com.google.gson.Gson().fromJson(user, UserInfoEntity.class));

        launch(SplashActivity.class);
        idleFor(2600);
        // With a stored user that lacks a real name, the splash opens the editor instead of the
        // main screen.
        UserInfoEditActivity edit = next(UserInfoEditActivity.class);
        type(edit.findViewById(R.id.name_et), "赵六");
        type(edit.findViewById(R.id.nick_name_et), "六六");
        click(edit.findViewById(R.id.submit_btn));
        next(MainActivity.class);
        assertTrue(UserInfoUtil.INSTANCE.getSPUserInfo().getRealName().equals("赵六"));
        // Completing the profile keeps the stored signature and avatar.
        assertEquals("天天向上", user.get("signature").getAsString());
        assertEquals(server.url() + "files/me.png", user.get("avatar").getAsString());
    }
}
