/*
 * Drives two QR journeys end to end. A user's own card code is read from the screen it is drawn
 * on, and a second user decodes that same bitmap on the capture screen to reach the card owner's
 * page. A group's code is taken from the group settings screen, and a user outside the group
 * decodes it, accepts the join dialog and ends up in the server's member list. Each journey
 * captures the bitmap as one user, then switches to another with start, so the scan decodes
 * exactly what the app drew.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvelix.comeasy.zxing.CaptureActivity;
import cn.pelvelix.easy.mine.view.activity.AddFriendActivity;
import cn.pelvelix.easy.mine.view.activity.InviteJoinGroupByQRActivity;
import cn.pelvelix.easy.mine.view.activity.MyQRCodeActivity;
import cn.pelvelix.im.view.activity.ChatSettingNewActivity;
import cn.pelvelix.im.view.activity.NewChatRoomActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.zxing.view.CaptureFragment;

import org.junit.Test;

import java.util.List;

/** J22: the user's own card code, and a scanned card opening that user's page; a group's code. */
public class QrCodeTest extends ContactsAppTest {

    @Test
    public void aScannedUserCardOpensThatUsersPage() {
        // The camera and storage permissions are granted before any screen starts, so the capture
        // screen can run in the test.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject owner = person("陈晨");
        JsonObject scanner = person("郑爽");
        start(owner);
        click(main.get().findViewById(R.id.my_qr_code));
        MyQRCodeActivity card = next(MyQRCodeActivity.class);
        ImageView image = card.findViewById(R.id.qrcode_img);
        // Keeps the drawn bitmap itself; it stays usable after the session switches to the scanner
        // below.
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();

        start(scanner);
        // What the scan entry of the messages tab's "+" menu calls.
        RouteUtils.gotoNextActivity("/common/modules/activity/CaptureActivity");
        CaptureActivity capture = next(CaptureActivity.class);
        CaptureFragment camera = (CaptureFragment) capture.getSupportFragmentManager().findFragmentById(R.id.zxing_container);
        // The bitmap is handed straight to the fragment's decoder in place of a camera frame, and
        // true means a code was read from it.
        assertTrue(camera.decode(code));

        AddFriendActivity page = next(AddFriendActivity.class);
        TextView shown = page.findViewById(R.id.note_tv);
        // The owner's name fills in after the page loads, so it is awaited rather than read at
        // once.
        waitFor("the card owner's page", () -> name(owner).contentEquals(shown.getText()));
        // After handing off to the user's page, the capture screen has finished itself.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void aScannedGroupCodeLetsSomeoneOutsideTheGroupJoinIt() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject owner = person("唐诗雨");
        JsonObject member = person("韩子墨");
        JsonObject scanner = person("秦风扬");
        JsonObject members = new JsonObject();
        // Only the member is listed; the owner creates the group, so it has two members.
        members.add("userIdList", new Gson().toJsonTree(List.of(id(member))));
        call(owner, "group/addGroup", members);
        // The group name expected in the list is the two members' names joined by "、", owner
        // first.
        String groupName = name(owner) + "、" + name(member);
        start(owner);
        waitForText(main.get().getWindow().getDecorView(), groupName);
        tap(main.get().getWindow().getDecorView(), groupName);
        NewChatRoomActivity room = next(NewChatRoomActivity.class);
        // Lets the chat room settle before its title bar button is tapped.
        idleFor(600);
        click(room.findViewById(R.id.title_bar_right_iv));
        ChatSettingNewActivity settings = next(ChatSettingNewActivity.class);
        waitForText(settings.getWindow().getDecorView(), groupName);
        click(settings.findViewById(R.id.group_code_view));
        ImageView image = next(InviteJoinGroupByQRActivity.class).findViewById(R.id.code_iv);
        waitFor("the group's code", () -> image.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();

        start(scanner);
        RouteUtils.gotoNextActivity("/common/modules/activity/CaptureActivity");
        CaptureActivity capture = next(CaptureActivity.class);
        CaptureFragment camera = (CaptureFragment) capture.getSupportFragmentManager().findFragmentById(R.id.zxing_container);
        assertTrue(camera.decode(code));
        // The decode leads to a confirmation dialog asking whether to join, not to a page.
        waitFor("the offer to join", () -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("确定加入这个群聊吗？"));
        tap(latestDialog().getWindow().getDecorView(), "确定");
        // The capture screen finishing marks that the join went through.
        waitFor("the scanner to join", capture::isFinishing);
        // Picks the server group that contains the owner, which in this test is only the one just
        // created.
        JsonObject group = server.im.groups.values().stream()
                .filter(g -> g.getAsJsonArray("members").contains(new JsonPrimitive(id(owner)))).findAny().get();
        assertTrue(group.getAsJsonArray("members").contains(new JsonPrimitive(id(scanner))));
    }
}
