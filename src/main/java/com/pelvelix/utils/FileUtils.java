package com.pelvelix.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File size text and stream copying.
 */
public class FileUtils {

    /**
     * A byte count as text: bytes below 1 KB, then KB, MB and GB with two decimals, e.g. 1536
     * gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        // Negative sizes also land here, e.g. -5 gives "-5B".
        if (size < 1024) return size + "B";
        double value = size / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // GB is the largest unit, so 2048 GB prints as "2048.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.ROOT keeps '.' as the decimal separator in every locale.
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }

    /**
     * Copies everything from in to out, then flushes and closes both.
     */
    public static void saveFileCache(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            // Nested finally: out is closed even when closing in throws.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }
}
