/*
 * Shortens a message so that a searched keyword stays visible within a TextView's width, then
 * colors that keyword. getEllipsizeString tries cutting the end, then cutting the start, then a
 * window placed around the keyword; setColorSpan searches the shortened result again and spans the
 * first match.
 */
package cn.pelvelix.im.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.pelvelix.im.R
import kotlin.math.max

object MyTextUtils {

    /**
     * 目标关键字添加省略号
     *
     *
     * tvWidth - tv.getPaddingStart() - tv.getPaddingEnd() 是TextView 控件的最大长度
     */

    fun getEllipsizeString(
        tv: TextView,
        tvWidth: Int,
        message: String,
        keyword: String,
    ): String { // 目标关键字添加省略号  tvWidth - tv.getPaddingStart() - tv.getPaddingEnd() 是TextView 控件的最大长度
        val paint = tv.paint;
        val text = message;
        // Case-sensitive search, so a keyword that differs only in case counts as absent and the
        // message returns unchanged.
        val startPos = message.indexOf(keyword, 0, false); //从目标字符串中寻找目标关键字的位置
        if (startPos < 0) {
            return message;
        }
        if (tv.maxLines <= 0) { //不是多行,不需要添加省略号
            return message;
        }
        //去除 tv 的 padding 左右间距得到需要的宽度
        val width = (tvWidth - tv.paddingStart - tv.paddingEnd).toFloat();
        val firstLine = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END)
            .toString();
        val firstLineWordCount = firstLine.length;
        if (firstLine.contains(keyword)) {
            return firstLine;
        }
        // 末尾截取不行，添加省略号在头部截取,获取尾部的一部分
        val footOfLine = TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.START)
            .toString();
        // Takes the longer of the two truncated lengths as an estimate of how many characters fit
        // on the line.
        val lastLineWordCount = max(
            firstLineWordCount.toDouble(),
            footOfLine.length.toDouble()
        ).toInt();
        if (footOfLine.contains(keyword)) {
            return footOfLine;
        }
        // 从[startPos - /2] 到末尾的一段字符串
        val left = (lastLineWordCount - keyword.length) / 2;
        val nr = startPos - left;
        val bottomOfLine = message.substring(max(0.0, nr.toDouble()).toInt());
        // The "..." prefix uses part of the width, so end truncation can still cut a wide keyword.
        return TextUtils.ellipsize("..." + bottomOfLine, paint, width, TextUtils.TruncateAt.END)
            .toString();
    }

    fun setColorSpan(
        context: Context,
        view: TextView,
        text: String,
        width: Int,
        keyword: String,
    ) {
        val contentStr = getEllipsizeString(view, width, text, keyword);
        val startPos = contentStr.indexOf(keyword, 0, false);
        // If the keyword is missing from the shortened string, the full original text is shown
        // without color.
        if (startPos < 0) {
            view.text = text;
        } else { // 获取截取后的字符串，给指定区域字符添加颜色
            val builder = SpannableString(contentStr);
            // Only the first occurrence is colored.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_06cbad)),
                startPos, startPos + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            view.text = builder;
        }
    }


}
