/*
 * Runs the app from its launcher against the stub server through consent, login, registration with
 * the SMS code read from the server's store, profile entry and the main screen with its drawer. At
 * each step, show prints the screen's texts and writes a numbered PNG. Screens are taken in the
 * flow's order, so the file numbers follow the journey.
 */
package cn.pelvelix.easy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pelvelix.easy.mine.view.activity.RegisterOrForgetActivity;
import cn.pelvelix.easy.mine.view.activity.UserInfoEditActivity;
import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app from its launcher against the stub server and
 * walks its own flow to the main screen, printing each screen's texts and saving a PNG of each.
 * Not one of the tests: surefire runs it only when asked for by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun extends AppTest {
    /**
     * Relative to the working directory the test runs in.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts saved screens so each file name gets the next two-digit number.
     */
    private int count;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // The printed address lets the run be matched with the stub server it used.
        System.out.println("Stub server: " + server.url());
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = latestDialog();
        // The consent dialog has its own window, so its decor view is drawn instead of the
        // splash's.
        show("splash-consent", splash, consent.getWindow().getDecorView());
        click(consent.findViewById(R.id.tv_allow));
        // Lets the splash's delay pass before the login screen is expected.
        idleFor(2600);

        LoginActivity login = next(LoginActivity.class);
        show("login", login, null);
        click(login.findViewById(R.id.register_tv));
        RegisterOrForgetActivity register = next(RegisterOrForgetActivity.class);
        // A fresh number keeps registration from meeting an already registered phone.
        String phone = newPhone();
        type(register.findViewById(R.id.phone_et), phone);
        click(register.findViewById(R.id.get_auth_code_tv1));
        // The code is sent asynchronously, so the test waits until the stub server has recorded
        // one for this number.
        waitFor("the SMS code", () -> server.store.lastSmsCode(phone) != null);
        type(register.findViewById(R.id.auth_code_et), server.store.lastSmsCode(phone));
        type(register.findViewById(R.id.password_et), "Start123");
        type(register.findViewById(R.id.password_et1), "Start123");
        ((CheckBox) register.findViewById(R.id.check_agree)).setChecked(true);
        show("register", register, null);
        click(register.findViewById(R.id.login_btn));

        // After registering, the app asks for the profile before reaching the main screen.
        UserInfoEditActivity edit = next(UserInfoEditActivity.class);
        type(edit.findViewById(R.id.name_et), "陈一");
        type(edit.findViewById(R.id.nick_name_et), "一一");
        show("profile", edit, null);
        click(edit.findViewById(R.id.submit_btn));

        MainActivity main = next(MainActivity.class);
        TextView userName = main.findViewById(R.id.user_name_tv);
        // The drawer's user name is filled once the profile is loaded.
        waitFor("the user's name", () -> userName.getText().toString().contains("陈一"));
        show("main", main, null);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation; the idle lets its layout settle before the picture.
        idleFor(500);
        show("main-drawer", main, null);
    }

    /**
     * Prints the texts found under the view with the activity's simple name and the label. It then
     * lays the view out at 720 by 1280, draws it and saves it as a sequenced PNG. In the flow
     * above, the fourth call writes "04-profile.png".
     */
    private void show(String name, Activity activity, View view) throws Exception {
        View root = view != null ? view : activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectTexts(root, text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + name + ")\n" + text);
        // Measuring and laying out at a fixed size makes every picture the same size, whatever
        // size the window or dialog had.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
