/*
 * Checks the version check that runs as the main screen resumes. A newer published version shows a
 * dialog that can be put off until the next resume, an older one shows nothing, and a forced
 * update hides cancel and ignores back. Confirming a forced update downloads the APK and hands it
 * to the installer. Each test publishes its own version in the stub server's store. Before each
 * test the version helper's singleton is cleared and the saved published version noted; after each
 * test that version is put back, so no test sees another's state.
 */
package cn.pelvelix.easy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.pelvelix.easy.view.activity.MainActivity;

import com.google.gson.JsonObject;
import com.pelvelix.download.DownloadService;
import com.pelvelix.download.helper.CheckVersionHelper;
import com.pelvelix.download.utils.DownloadFileUtils;
import com.pelvelix.download.view.CheckVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Random;

/** J23: the check for a newer version on each resume, the update dialog and the APK download. */
public class UpdateTest extends AppTest {
    /**
     * The version published before the test, put back afterwards.
     */
    private JsonObject published;

    @Before
    public void freshCheck() throws Exception {
        published = server.store.latestVersion;
        Field instance = CheckVersionHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void sameVersionAgain() {
        // Restores the store's version, so later tests start from the same published version.
        server.store.latestVersion = published;
    }

    /**
     * Waits until the most recent dialog is a showing update dialog, then returns it.
     */
    private CheckVersionDialog updateDialog() {
        waitFor("the update dialog", () -> latestDialog() instanceof CheckVersionDialog && latestDialog().isShowing());
        return (CheckVersionDialog) latestDialog();
    }

    @Test
    public void aNewerVersionShowsTheDialogThatCanBePutOff() {
        server.store.publishVersion("v1.2.0", 1, new byte[]{1, 2, 3}, "更快的消息", "修复问题");
        MainActivity main = startLoggedIn(newUser("更新甲"));
        CheckVersionDialog dialog = updateDialog();
        assertEquals("v1.2.0", ((TextView) dialog.findViewById(R.id.tv_dialog_version)).getText().toString());
        // The release notes are shown one per line, joined by a newline.
        assertEquals("更快的消息\n修复问题", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());

        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        // Put off: the next resume does not ask again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idleFor(500);
        assertSame(dialog, latestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOlderVersionIsNotOffered() {
        server.store.publishVersion("v0.9.0", 9, new byte[]{1, 2, 3}, "旧版本");
        startLoggedIn(newUser("更新丙"));
        // Nothing signals a check that found no update, so the test waits two seconds of wall time
        // instead.
        long answered = System.currentTimeMillis() + 2000;
        waitFor("the version check's answer", () -> System.currentTimeMillis() > answered);
        assertFalse(latestDialog() instanceof CheckVersionDialog);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndItsDownloadGoesToTheInstaller() throws Exception {
        // 300 KB of bytes from a fixed seed keeps the download the same on each run and makes the
        // progress text read "300KB/300KB".
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        server.store.publishVersion("v2.0.0", 9, apk, "必须更新");
        // The device: storage with room, the permissions granted, the download service bound.
        // The app fixed its Download folder when the first test of this JVM ran; shared storage is
        // where that folder lies, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Shared storage is placed two directories above the app's download folder, so that folder
        // lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(new File(DownloadFileUtils.DOWNLOAD_DIR).getParentFile().getParentFile().toPath());
        // The registered statistics report free blocks, so the download finds room on the storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Binding to DownloadService returns the binder of the service created here, so the
        // download runs in the test.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), DownloadService.class), service.onBind(new Intent()));

        MainActivity main = startLoggedIn(newUser("更新乙"));
        CheckVersionDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        // A forced update ignores back, so the dialog stays showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.btn_confirm));
        waitFor("the installer", () -> peekNext() != null);
        Intent install = peekNext();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.pelvelix.easy.provider", install.getData().getAuthority());
        String path = install.getData().getPath();
        // The provider path starts with "/external/", and the rest is relative to the external
        // storage directory.
        assertTrue(path, path.startsWith("/external/"));
        File downloaded = new File(Environment.getExternalStorageDirectory(), path.substring("/external/".length()));
        // The file on disk must match the published bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        assertEquals("300KB/300KB", ((TextView) dialog.findViewById(R.id.app_update_tv_file_size)).getText().toString());
        // After handing the APK to the installer, the main screen finishes.
        assertTrue(main.isFinishing());
    }
}
