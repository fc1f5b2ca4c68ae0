/*
 * Checks, with the device reported as a vivo phone, that a logged-in user's push callback holds a
 * token and that a pushed message posts a notification. The notification's tap intent is then
 * replayed through NotificationActivity, which must start NewChatRoomActivity for the sender. The
 * manufacturer is set in the class-level setup because it has to be in place before the app
 * starts.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.pelvelix.easy.push.EasyPushCallback;
import cn.pelvelix.im.bean.ChatUser;
import cn.pelvelix.im.view.activity.NewChatRoomActivity;
import cn.pelvelix.im.view.activity.NotificationActivity;

import com.google.gson.JsonObject;
import com.pelvelix.push.bean.PushMessageBean;
import com.pelvelix.push.utils.PushService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

/** J25: on a vivo phone the push token reaches the app, and a pushed message's notification opens the chat. */
public class PushTest extends AppTest {

    /** Runs before the app of this class's one test starts. */
    @BeforeClass
    public static void aVivoPhone() {
        ShadowBuild.setManufacturer("vivo");
    }

    @Test
    public void theTokenReachesTheAppAndATappedNotificationOpensTheChat() {
        JsonObject friend = newUser("推送甲");
        startLoggedIn(newUser("推送乙"));
        // The cast expects the push service's local callback to be the app's EasyPushCallback; the
        // token is only checked to be non-null.
        EasyPushCallback callback = (EasyPushCallback) PushService.getInstance().getLocalCallback();
        assertNotNull(callback.getToken());

        PushMessageBean pushed = new PushMessageBean();
        pushed.setTitle("推送甲");
        pushed.setContent("你好");
        // The payload carries chat type 2 and the friend's id as targetId, and the last two
        // asserts expect exactly these values back in the ChatUser.
        pushed.setData("{\"type\":2,\"targetId\":\"" + friend.get("userId").getAsString() + "\",\"messageType\":1,\"status\":0,\"extraContent\":\"\"}");
        callback.onReceiveMessage(pushed);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted, so this test expects the pushed message to be the
        // only one shown so far.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("你好", shadowOf(notification).getContentText().toString());

        // The saved intent is the one wrapped by the PendingIntent, so building
        // NotificationActivity with it stands in for the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationActivity.class, tap).create();
        // The next started activity comes from NotificationActivity's creation, not from the
        // notification itself.
        Intent chat = peekNext();
        assertEquals(NewChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        ChatUser user = (ChatUser) chat.getSerializableExtra("chatUser");
        assertEquals(friend.get("userId").getAsString(), user.getTargetId());
        assertEquals(2, user.getChatType());
    }
}
