package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.pelvelix.easy.mine.view.activity.UserHeadActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvelix.picloader.crop.UCrop;
import com.pelvelix.picloader.crop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/** J24: a picture picked from the device's gallery is cropped, compressed and uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest extends AppTest {

    /** A photo of the given size (noise, so its JPEG is large), as the gallery holds it. */
    private static byte[] photo(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(3);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt(0xffffff));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void clickRow(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        View view = withText(root, text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsCroppedCompressedUploadedAndShown() throws Exception {
        startLoggedIn(newUser("换头像"));
        byte[] picture = photo(1200, 1000);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri inGallery = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(inGallery, () -> new ByteArrayInputStream(picture));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Set<String> filesBefore = new HashSet<>(server.store.files.keySet());

        ARouter.getInstance().build("/mine/activity/UserHeadActivity").withString("headUrl", "").navigation();
        UserHeadActivity head = next(UserHeadActivity.class);
        click(head.findViewById(R.id.title_bar_right_iv));
        DialogFragment sheet = (DialogFragment) head.getSupportFragmentManager().findFragmentByTag("operate head");
        clickRow(sheet.requireDialog().getWindow().getDecorView(), "相册");

        // The gallery answers with the picked picture.
        IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(inGallery));

        IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        File cropped = new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        shadowOf(head).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        waitFor("the upload", () -> server.store.files.size() > filesBefore.size());
        String id = server.store.files.keySet().stream().filter(k -> !filesBefore.contains(k)).findFirst().get();
        byte[] uploaded = server.store.files.get(id);
        BufferedImage avatar = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertEquals(1000, avatar.getWidth());
        assertEquals(1000, avatar.getHeight());
        assertTrue(uploaded.length + " < " + cropped.length(), uploaded.length < cropped.length());

        // The preview shows the uploaded picture, and leaving hands its address back.
        ImageView preview = head.findViewById(R.id.giv_head);
        waitFor("the preview", () -> {
            View root = head.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            root.getViewTreeObserver().dispatchOnPreDraw();
            return preview.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(1000, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        head.onBackPressed();
        assertEquals(server.url() + "files/" + id, shadowOf(head).getResultIntent().getStringExtra("headUrl"));
    }
}
