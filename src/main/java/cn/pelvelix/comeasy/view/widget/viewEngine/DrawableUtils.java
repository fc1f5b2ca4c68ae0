/*
 * Maps a file-name suffix to an icon drawable in a large and a small variant, using the resources
 * of the context from ContextUtils. Matching is exact and case-sensitive, so a suffix such as
 * "PDF" or "docm" falls through to the generic file icon.
 */
package cn.pelvelix.comeasy.view.widget.viewEngine;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.pelvelix.comeasy.R;

import com.pelvelix.utils.ContextUtils;

public class DrawableUtils {

    /**
     * Returns the large icon: ppt/pptx, doc/docx, xls/xlsx, txt and pdf have their own drawable,
     * and anything else gets file_logo.
     */
    public static Drawable getLevelDrawable(String suffix) {
        Resources res = ContextUtils.getContext().getResources();
        // suffix must be non-null, because a switch on a null String throws NullPointerException.
        switch (suffix) {
            case "ppt":
            case "pptx":
                return res.getDrawable(R.mipmap.ppt_logo);
            case "doc":
            case "docx":
                return res.getDrawable(R.mipmap.word_logo);
            case "xls":
            case "xlsx":
                return res.getDrawable(R.mipmap.excel_logo);
            case "txt":
                return res.getDrawable(R.mipmap.txt_logo);
            case "pdf":
                return res.getDrawable(R.mipmap.pdf_logo);

        }
        return res.getDrawable(R.mipmap.file_logo);
    }

    public static Drawable getSmallDrawable(String suffix) {
        Resources res = ContextUtils.getContext().getResources();
        switch (suffix) {
            case "ppt":
            case "pptx":
                return res.getDrawable(R.mipmap.ppt_small_logo);
            case "doc":
            case "docx":
                return res.getDrawable(R.mipmap.word_small_logo);
            case "xls":
            case "xlsx":
                return res.getDrawable(R.mipmap.excel_small_logo);
            case "txt":
                return res.getDrawable(R.mipmap.txt_small_logo);
            case "pdf":
                return res.getDrawable(R.mipmap.pdf_small_logo);
            // Image suffixes get the same generic small icon that unmatched suffixes get.
            case "gif":
            case "png":
            case "jpg":
            case "jpeg":
                return res.getDrawable(R.mipmap.file_small_logo);
        }

        return res.getDrawable(R.mipmap.file_small_logo);
    }
}
