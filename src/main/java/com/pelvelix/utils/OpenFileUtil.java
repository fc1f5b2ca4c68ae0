package com.pelvelix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a local file in another app.
 */
public class OpenFileUtil {

    /**
     * Starts ACTION_VIEW on the file, shared through the FileProvider "<packageName>.provider",
     * typed by its extension (any type when unknown). A missing file does nothing; with no app to
     * open it a toast says so.
     */
    public static void openFileByPath(Context context, String filePath) {
        if (context == null || filePath == null) return;
        File file = new File(filePath);
        if (!file.isFile()) return;
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, or this throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // The read grant lets the viewer open the content URI; NEW_TASK is needed when context is
        // not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.open_file_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    private static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            // Lower-cased so "PDF" and "pdf" resolve alike.
            String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type != null ? type : "*/*";
    }
}
