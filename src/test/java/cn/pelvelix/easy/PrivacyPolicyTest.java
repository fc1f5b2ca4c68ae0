/*
 * Stores a policy text on the test server, opens the login screen through the splash screen, taps
 * the agreement link, and expects that exact text on the web view screen.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.pelvelix.comeasy.view.WebViewActivity;
import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;

import com.pelvelix.utils.SharedPreferencesUtils;

import org.junit.Test;

/** J3: the privacy policy screen shows the text the server holds. */
public class PrivacyPolicyTest extends AppTest {

    @Test
    public void agreementLinkShowsTheServersPolicy() {
        server.store.constants.put("userPrivacyPolicy", "# 隐私政策\n\n本政策第三版说明我们如何保护您的信息。");
        SharedPreferencesUtils.getInstance().setParam("permission_allow", true);
        launch(SplashActivity.class);
        // Idles 2600 ms of clock after the launch before expecting the login screen.
        idleFor(2600);
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.user_agreement_tv));
        WebViewActivity policy = next(WebViewActivity.class);
        TextView text = policy.findViewById(R.id.webView);
        // Waits for the sentence from the policy body, because the text arrives after the screen
        // opens; the heading is checked once it is there.
        waitFor("the policy text", () -> text.getText().toString().contains("本政策第三版"));
        assertTrue(text.getText().toString().contains("隐私政策"));
    }
}
