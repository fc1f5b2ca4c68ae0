package cn.pelvelix.easy;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Brings the Robolectric device where a phone is for the tests that need it. */
final class DeviceSetup {
    private DeviceSetup() {
    }

    /**
     * FileProvider keeps the roots it reads in a static cache, so they would stay those of the
     * first test that used it, whose directories are gone.
     */
    static void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Mounted shared storage whose public folders (Download …) lie in it, as on a phone. */
    static void mountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }
}
