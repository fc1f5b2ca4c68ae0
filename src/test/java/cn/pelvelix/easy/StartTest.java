/*
 * Launches the splash screen on a first start and checks the privacy consent dialog. Rejecting it
 * finishes the splash, stores no consent and starts nothing. A second launch asks again, and
 * allowing stores the consent and leads to the login screen.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;

import com.pelvelix.utils.SharedPreferencesUtils;

import org.junit.Test;

/** J1: the first launch asks for consent to the privacy policy. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksForConsent_rejectClosesAndAllowGoesOnToLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        String content = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // The consent text must name the third-party SDK list, including its 《》 title marks.
        assertTrue(content.contains("《第三方SDK目录》"));

        click(dialog.findViewById(R.id.tv_reject));
        assertTrue(splash.isFinishing());
        // The default false is read back, so the assertion also holds when rejecting stored
        // nothing.
        assertFalse((boolean) SharedPreferencesUtils.getInstance().getParam("permission_allow", false));
        idleFor(3000);
        // Three seconds covers the splash delay, so a late start of the next screen would still be
        // caught.
        assertNull(peekNext());

        // Consent was not stored, so the second launch shows the dialog again.
        launch(SplashActivity.class);
        click(latestDialog().findViewById(R.id.tv_allow));
        assertTrue((boolean) SharedPreferencesUtils.getInstance().getParam("permission_allow", false));
        // Once consent is given, the splash moves on to login after its delay.
        idleFor(2600);
        next(LoginActivity.class);
    }
}
