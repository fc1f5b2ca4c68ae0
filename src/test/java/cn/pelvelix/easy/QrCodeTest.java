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
import cn.pelvelix.easy.mine.view.activity.MyQRCodeActivity;

import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.zxing.view.CaptureFragment;

import org.junit.Test;

/** J22: the user's own card code, and a scanned card opening that user's page. */
public class QrCodeTest extends ContactsAppTest {

    @Test
    public void aScannedUserCardOpensThatUsersPage() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject owner = person("陈晨");
        JsonObject scanner = person("郑爽");
        start(owner);
        click(main.get().findViewById(R.id.my_qr_code));
        MyQRCodeActivity card = next(MyQRCodeActivity.class);
        ImageView image = card.findViewById(R.id.qrcode_img);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();

        start(scanner);
        // What the scan entry of the messages tab's "+" menu calls.
        RouteUtils.gotoNextActivity("/common/modules/activity/CaptureActivity");
        CaptureActivity capture = next(CaptureActivity.class);
        CaptureFragment camera = (CaptureFragment) capture.getSupportFragmentManager().findFragmentById(R.id.zxing_container);
        assertTrue(camera.decode(code));

        AddFriendActivity page = next(AddFriendActivity.class);
        TextView shown = page.findViewById(R.id.note_tv);
        waitFor("the card owner's page", () -> name(owner).contentEquals(shown.getText()));
        assertTrue(capture.isFinishing());
    }
}
