/*
 * Drives the profile, login password, logout, chat complaint, avatar and identity-verification
 * flows end to end against the test server, starting from a logged-in main screen. Each test makes
 * a new user, taps through the screens, takes each started activity with next(), and checks both
 * what the screens show and what server.store recorded. The avatar and verification tests write
 * picture files into the cache directory. Gallery serves the pictures a test puts in its static
 * list as the device's media rows, so a test clears that list before adding to it.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.comeasy.view.dialog.CommonSheetDialog;
import cn.pelvelix.easy.mine.view.activity.AppealReasonActivity;
import cn.pelvelix.easy.mine.view.activity.AuthHistoryActivity;
import cn.pelvelix.easy.mine.view.activity.AuthenticationActivity;
import cn.pelvelix.easy.mine.view.activity.ChangeLoginPasswordActivity;
import cn.pelvelix.easy.mine.view.activity.FriendInfoActivity;
import cn.pelvelix.easy.mine.view.activity.SettingActivity;
import cn.pelvelix.easy.mine.view.activity.UserHeadActivity;
import cn.pelvelix.easy.mine.view.activity.UserInfoActivity;
import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.view.activity.SplashActivity;
import cn.pelvelix.im.view.activity.ChatSettingNewActivity;
import cn.pelvelix.im.view.activity.NewChatRoomActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvelix.arouter.RouteUtils;
import com.pelvelix.picloader.crop.UCrop;
import com.pelvelix.picloader.crop.UCropActivity;
import com.pelvelix.picloader.selector.basic.PictureSelectorSupporterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J4: the profile, the login password and logging out, from the main screen's drawer. */
public class ProfileTest extends AppTest {

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The profile counts as loaded once the phone field is no longer empty; the other fields are
     * compared only after that.
     */
    private UserInfoActivity openProfile(MainActivity main) {
        click(main.findViewById(R.id.header_iv));
        UserInfoActivity info = next(UserInfoActivity.class);
        waitFor("the profile", () -> !text(info, R.id.tv_phone).isEmpty());
        return info;
    }

    @Test
    public void editedRealNameAndSexShowAfterReopening() {
        JsonObject user = newUser("张三");
        MainActivity main = startLoggedIn(user);
        UserInfoActivity info = openProfile(main);
        assertEquals("张三", text(info, R.id.tv_real_name));

        click(info.findViewById(R.id.ll_real_name));
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_nickname), "李四");
        click(dialog.findViewById(R.id.btn_confirm));
        // The wait reads the user object itself, which shows the server store's edits, until the
        // real name is 李四.
        waitFor("the real name saved", () -> user.get("realName").getAsString().equals("李四"));

        // The sex menu is a popup, and its tv_gallery item sets gender 2, which the profile later
        // shows as 女.
        click(info.findViewById(R.id.ll_sex));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_gallery));
        waitFor("the sex saved", () -> user.get("gender").getAsInt() == 2);
        // Closing and reopening the profile makes it load again, so the checks below see saved
        // values and not the edited screen.
        info.finish();

        UserInfoActivity again = openProfile(main);
        waitFor("the saved profile", () -> text(again, R.id.tv_real_name).equals("李四"));
        assertEquals("女", text(again, R.id.tv_sex));
        // The locally saved user info must also carry the new name.
        assertEquals("李四", UserInfoUtil.INSTANCE.getSPUserInfo().getRealName());
    }

    private ChangeLoginPasswordActivity openPasswordScreen(MainActivity main) {
        click(main.findViewById(R.id.slide_setting_tv));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.password_tv));
        return next(ChangeLoginPasswordActivity.class);
    }

    /**
     * Relaunches from the splash screen, idles 2600 ms of clock, and expects the login screen
     * next.
     */
    private LoginActivity loginScreen() {
        launch(SplashActivity.class);
        idleFor(2600);
        return next(LoginActivity.class);
    }

    /**
     * Taps auth_code_login_tv before typing; the agreement box is ticked through setChecked rather
     * than a tap, then login is pressed.
     */
    private void passwordLogin(LoginActivity login, String phone, String password) {
        click(login.findViewById(R.id.auth_code_login_tv));
        type(login.findViewById(R.id.phone_et), phone);
        type(login.findViewById(R.id.password_et), password);
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        click(login.findViewById(R.id.login_btn));
    }

    @Test
    public void changedPasswordOpensTheAccountAndTheOldOneNoLonger() {
        JsonObject user = newUser("王五");
        String phone = user.get("phone").getAsString();
        ChangeLoginPasswordActivity change = openPasswordScreen(startLoggedIn(user));
        // Abc12345 is the password each new user starts with, as the wrong-password test asserts
        // against the store.
        type(change.findViewById(R.id.old_password_et), "Abc12345");
        type(change.findViewById(R.id.new_password_et), "Newpass88");
        type(change.findViewById(R.id.confirm_password_et), "Newpass88");
        click(change.findViewById(R.id.confirm_btn));
        // The success dialog is recognized by its clockin_success_btn; tapping that button must
        // close the password screen.
        waitFor("the success dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.clockin_success_btn) != null);
        click(latestDialog().findViewById(R.id.clockin_success_btn));
        assertTrue(change.isFinishing());

        // Clears the saved user info before relaunching, so the splash screen is expected to lead
        // to the login screen.
        UserInfoUtil.INSTANCE.syncSPUserInfo(null);
        LoginActivity login = loginScreen();
        passwordLogin(login, phone, "Abc12345");
        // The old password is refused with a toast containing 密码错误, and no screen is started.
        waitFor("the refusal", () -> latestToast() != null && latestToast().contains("密码错误"));
        assertNull(peekNext());
        // Retries on the same login screen; only the password changes, while the phone and the
        // ticked box stay as they were.
        type(login.findViewById(R.id.password_et), "Newpass88");
        click(login.findViewById(R.id.login_btn));
        next(MainActivity.class);
    }

    @Test
    public void aWrongOldPasswordKeepsThePassword() {
        JsonObject user = newUser("赵六");
        ChangeLoginPasswordActivity change = openPasswordScreen(startLoggedIn(user));
        type(change.findViewById(R.id.old_password_et), "Wrong1234");
        type(change.findViewById(R.id.new_password_et), "Newpass88");
        type(change.findViewById(R.id.confirm_password_et), "Newpass88");
        click(change.findViewById(R.id.confirm_btn));
        // The toast must say 原密码错误, the old password is wrong.
        waitFor("the error", () -> latestToast() != null && latestToast().contains("原密码错误"));
        // The server still holds the starting password, and the screen stays open.
        assertEquals("Abc12345", server.store.passwords.get(user.get("userId").getAsString()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        JsonObject user = newUser("孙七");
        MainActivity main = startLoggedIn(user);
        // Keeps the token before logging out, to check afterwards that the server no longer maps
        // it to any user.
        String token = user.get("token").getAsString();
        click(main.findViewById(R.id.slide_setting_tv));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.logout_btn));

        waitFor("the login screen", () -> peekNext() != null);
        Intent intent = peekNext();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with both flags ignores any other flags; both NEW_TASK and CLEAR_TASK must be
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        next(LoginActivity.class);
        assertNull(UserInfoUtil.INSTANCE.getSPUserInfo());
        assertNull(server.store.userByToken(token));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aComplaintFromAChatsSettingsReachesTheServerWithItsText() {
        JsonObject user = newUser("江一");
        JsonObject friend = newUser("江二");
        // Makes the two users friends before the app starts, so the friend's profile is opened as
        // a friend's.
        server.store.befriend(user, friend);
        startLoggedIn(user);
        RouteUtils.gotoNextActivity("/mine/activity/FriendInfoActivity", friend.get("userId").getAsString());
        FriendInfoActivity info = next(FriendInfoActivity.class);
        // The friend's profile has loaded once note_tv shows the friend's name.
        waitFor("the friend's profile", () -> "江二".contentEquals(((TextView) info.findViewById(R.id.note_tv)).getText()));
        click(info.findViewById(R.id.send_btn));
        click(next(NewChatRoomActivity.class).findViewById(R.id.title_bar_right_iv));
        ChatSettingNewActivity settings = next(ChatSettingNewActivity.class);
        // Lets 600 ms pass before the tap, as the contacts tests' tap helper waits as long against
        // the repeated-tap guard.
        idleFor(600);
        click(settings.findViewById(R.id.account_complaint));
        AppealReasonActivity appeal = next(AppealReasonActivity.class);
        type(appeal.findViewById(R.id.et_reason), "发送广告");
        idleFor(600);
        click(appeal.findViewById(R.id.tv_submit));

        waitFor("the success dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.close_tv) != null);
        // Picks this user's complaint; get() throws NoSuchElementException if the server received
        // none.
        JsonObject complaint = server.store.appeals.stream()
                .filter(a -> a.get("userId").equals(user.get("userId"))).findFirst().get();
        assertEquals("发送广告", complaint.get("content").getAsString());
        // Compares the JSON elements, so the target must be the friend's user id.
        assertEquals(friend.get("userId"), complaint.get("targetId"));
    }

    /** The device's gallery: the pictures a test puts in it, as MediaStore lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and outlives a test; a test clears it
         * before adding pictures.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Builds the cursor with the caller's projection but puts four values in each row: id from
         * 1, path, type and size. MatrixCursor.addRow throws IllegalArgumentException unless the
         * projection has exactly four columns; the values are filled by position in that order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                cursor.addRow(new Object[]{i + 1, pictures.get(i).getAbsolutePath(), "image/png", pictures.get(i).length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are ignored: insert gives null, delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A 320 by 200 PNG of a single colour, written to the cache directory, so its file stays
     * small.
     */
    private File picture(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A camera-sized photo of noise, so that its file is large. */
    private File photo(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        // Seed 3 gives the same pixels each run; the OR sets full alpha, and nextInt(0xffffff)
        // gives colours from 0 to 0xfffffe.
        int[] pixels = new int[1200 * 1000];
        java.util.Random random = new java.util.Random(3);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        Bitmap bitmap = Bitmap.createBitmap(pixels, 1200, 1000, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Noise at JPEG quality 100 compresses poorly, which makes the file large.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(list.getChildAt(i), texts);
            if (texts.toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenForTheAvatarIsUploadedAndSaved() throws Exception {
        JsonObject user = newUser("李雷");
        UserInfoActivity info = openProfile(startLoggedIn(user));
        // Grants storage and camera before the avatar is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(info.findViewById(R.id.iv_head));
        // Keeps the intent that started the head screen, to hand that screen's result back to the
        // profile at the end.
        Intent headIntent = peekNext();
        UserHeadActivity head = next(UserHeadActivity.class);
        click(head.findViewById(R.id.title_bar_right_iv));
        CommonSheetDialog sheet = (CommonSheetDialog) head.getSupportFragmentManager().findFragmentByTag("operate head");
        // The sheet's list fills after it opens, so the test waits for its 相册 row before tapping
        // it.
        waitFor("the menu", () -> row(sheet.getBinding().rvList, "相册") != null);
        click(row(sheet.getBinding().rvList, "相册"));

        // The device's gallery hands back a picture; the crop screen squares it.
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        // Takes the count and keys of stored files first, so the new upload can be told apart from
        // earlier ones.
        int files = server.store.files.size();
        java.util.Set<String> before = new java.util.HashSet<>(server.store.files.keySet());
        // Answers the gallery pick with a file Uri of the large noise photo.
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("me.jpg"))));
        ShadowActivity.IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Only create() runs on the crop screen; the test then reads the result it has set and the
        // output file that result names.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        File cropped = new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        // Passes the crop's own result code and intent back to the head screen, which then
        // uploads.
        shadowOf(head).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor("the upload", () -> server.store.files.size() > files);

        // Squared by the crop, then compressed before the upload; the preview shows it.
        byte[] uploaded = null;
        // The upload is the one key not present before the crop.
        for (String id : server.store.files.keySet()) {
            if (!before.contains(id)) uploaded = server.store.files.get(id);
        }
        Bitmap avatar = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The 1200 by 1000 photo is squared to its short side, so the upload is 1000 by 1000.
        assertEquals(1000, avatar.getWidth());
        assertEquals(1000, avatar.getHeight());
        // The uploaded bytes must be fewer than the cropped file's, showing a compression step;
        // the message prints both sizes.
        assertTrue(uploaded.length + " < " + cropped.length(), uploaded.length < cropped.length());
        ImageView preview = head.findViewById(R.id.giv_head);
        // Each poll measures and lays out the window at 720 by 1280 and dispatches a pre-draw
        // pass, until the preview holds a BitmapDrawable.
        waitFor("the preview", () -> {
            View root = head.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            root.getViewTreeObserver().dispatchOnPreDraw();
            return preview.getDrawable() instanceof BitmapDrawable;
        });

        // Back on the profile, the uploaded picture is the saved avatar.
        waitFor("the uploaded picture shown", () -> {
            head.onBackPressed();
            String url = shadowOf(head).getResultIntent().getStringExtra("headUrl");
            return url != null && !url.isEmpty();
        });
        String url = shadowOf(head).getResultIntent().getStringExtra("headUrl");
        // Delivers the head screen's result to the profile under the intent that started it, as if
        // that screen had closed.
        shadowOf(info).receiveResult(headIntent, Activity.RESULT_OK, shadowOf(head).getResultIntent());
        waitFor("the avatar saved", () -> url.equals(user.get("avatar").getAsString()));
        // The saved avatar must be a file url under the test server's files/ path.
        assertTrue(url.startsWith(server.url() + "files/"));
    }

    private void choosePicture(AuthenticationActivity auth, int side) {
        click(auth.findViewById(side));
        PictureSelectorSupporterActivity picker = next(PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // With one picture in the gallery, the grid shows two cells, and the second one is tapped.
        waitFor("the gallery", () -> grid.getChildCount() == 2);
        click(grid.getChildAt(1));
        click(picker.findViewById(R.id.ps_complete_select));
        // Waits for the latest dialog to close, which assumes the upload showed one.
        waitFor("the upload", () -> !latestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAuthenticationRequestWithTheCardPicturesIsListedInTheHistory() throws Exception {
        JsonObject user = newUser("韩梅");
        // Leaves exactly one card picture in the shared list, whatever earlier tests put there.
        Gallery.pictures.clear();
        Gallery.pictures.add(picture("card.png"));
        // Registers Gallery under the authority media, the one MediaStore uris use, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The provider and permissions are set before the app starts.
        MainActivity main = startLoggedIn(user);
        click(main.findViewById(R.id.slide_setting_tv));
        click(next(SettingActivity.class).findViewById(R.id.auth_tv));
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        choosePicture(auth, R.id.front_id_card);
        // Both sides of the card use the same gallery picture.
        choosePicture(auth, R.id.reverse_id_card);
        type(auth.findViewById(R.id.real_name_et), "韩梅");
        type(auth.findViewById(R.id.card_num_et), "110101199003074514");
        click(auth.findViewById(R.id.confirm_info));

        AuthHistoryActivity history = next(AuthHistoryActivity.class);
        // Requests are kept per user id; exactly one must have been sent.
        JsonArray requests = server.store.authentications.get(user.get("userId").getAsString());
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        // Removing the server's files/ prefix from each picture url gives the key under which the
        // upload was stored.
        assertTrue(server.store.files.containsKey(request.get("idCardFront").getAsString().replace(server.url() + "files/", "")));
        assertTrue(server.store.files.containsKey(request.get("idCardBack").getAsString().replace(server.url() + "files/", "")));
        // The history loads after opening, so the test waits for the ID number line before
        // checking the name line.
        waitFor("the request listed", () -> screenText(history).contains("身份证号：110101199003074514"));
        assertTrue(screenText(history).contains("真实姓名：韩梅"));
    }
}
