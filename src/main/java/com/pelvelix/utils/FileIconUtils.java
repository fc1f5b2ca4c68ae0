package com.pelvelix.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Small file-type icons by file suffix.
 */
public class FileIconUtils {

    /**
     * The small icon for a suffix such as "pdf" or ".docx"; unknown suffixes get the generic
     * file icon.
     */
    public static Drawable getSmallDrawable(String suffix) {
        // Needs ContextUtils.init to have run; before that getContext returns null.
        return ContextCompat.getDrawable(ContextUtils.getContext(), getSmallIcon(suffix));
    }

    private static int getSmallIcon(String suffix) {
        // Trimmed and lower-cased with Locale.ROOT, so " .PDF" maps like "pdf" in every locale;
        // null falls to the generic icon.
        String s = suffix == null ? "" : suffix.trim().toLowerCase(Locale.ROOT);
        // Only one leading dot is removed.
        if (s.startsWith(".")) s = s.substring(1);
        switch (s) {
            case "pdf":
                return R.mipmap.pdf_small_logo;
            case "doc":
            case "docx":
                return R.mipmap.word_small_logo;
            case "xls":
            case "xlsx":
                return R.mipmap.excel_small_logo;
            case "ppt":
            case "pptx":
                return R.mipmap.ppt_small_logo;
            case "txt":
                return R.mipmap.txt_small_logo;
            default:
                return R.mipmap.file_small_logo;
        }
    }
}
