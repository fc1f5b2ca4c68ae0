/*
 * Builds text for a TextView that keeps a search keyword visible when the text is too wide, and
 * colors that keyword. getEllipsizeString picks an end-cut, start-cut or keyword-centered version
 * of the message. Both setColorSpan overloads put its result into a SpannableString with a color
 * span over the keyword. replaceHtml separately strips tag-like markup from a string.
 */
package cn.pelvelix.comeasy.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.pelvelix.comeasy.R

import java.util.regex.Pattern

object TextUtil {

    /**
     * tvWidth is the full view width in pixels, and padding is subtracted inside; only a single
     * line of that width is measured, whatever maxLines is.
     */
    fun getEllipsizeString(tv: TextView, tvWidth: Int, message: String, keyword: String): String {
        val tvPaint: TextPaint = tv.paint
        val indexOfKeyword = message.indexOf(keyword)
        // If the keyword is absent or maxLines is not positive, the message is returned untouched.
        return if (indexOfKeyword >= 0 && tv.maxLines > 0) {
            // 文本显示的宽度
            val displayTextWidth = tvWidth - tv.paddingStart - tv.paddingEnd
            // 实际显示的字符,可能有省略号
            val endEllipsize =
                TextUtils.ellipsize(message, tvPaint, displayTextWidth.toFloat(), TextUtils.TruncateAt.END)
                    .toString()
            val displayEndTextLength = endEllipsize.length
            // The first attempt cuts the tail; if the keyword still appears before the ellipsis,
            // that text is used.
            if (endEllipsize.contains(keyword)) {
                // 在省略号前面
                endEllipsize
            } else {
                // 在省略号后面，查找keyword后缀显示
                val startEllipsize = TextUtils.ellipsize(
                    message,
                    tvPaint,
                    displayTextWidth.toFloat(),
                    TextUtils.TruncateAt.START
                ).toString()
                val displayStartTextLength: Int = startEllipsize.length
                // The longer of the two cut results serves as an estimate of how many characters
                // fit on the line.
                val displayTextLength = displayStartTextLength.coerceAtLeast(displayEndTextLength)
                if (startEllipsize.contains(keyword)) {
                    startEllipsize
                } else {
                    // 前缀和后缀都放不下时，让keyword两侧保留大致相等的字符
                    val symmetricalBothPrefixLength = (displayTextLength - keyword.length) / 2
                    var keywordStartIndex = indexOfKeyword - symmetricalBothPrefixLength
                    keywordStartIndex = if (keywordStartIndex > 0) keywordStartIndex else 0
                    val prefix = message.substring(keywordStartIndex)
                    // The slice gets a leading "..." and is cut again at the end to fit the width,
                    // which leaves the keyword roughly in the middle.
                    TextUtils.ellipsize(
                        "...$prefix",
                        tvPaint,
                        displayTextWidth.toFloat(),
                        TextUtils.TruncateAt.END
                    )
                        .toString()
                }
            }
        } else {
            message
        }

    }

    fun setColorSpan(context: Context, view: TextView, text: String, width: Int, keyword: String) {
        val subTitle = getEllipsizeString(view, width, text, keyword)
        // When no version contains the keyword, the full original text is shown without color
        // rather than the shortened one.
        if (subTitle.indexOf(keyword) < 0) {
            view.text = text
        } else {
            val firstRemarksIndex = subTitle.indexOf(keyword)
            val spannableString = SpannableString(subTitle)

            // Only the first occurrence is colored; with SPAN_INCLUSIVE_EXCLUSIVE, text inserted
            // at the span's start takes the color and text inserted at its end does not.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_f7b500
                    )
                ),
                firstRemarksIndex, firstRemarksIndex + keyword.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        }
    }

    /**
     * Same as the overload above, but the color comes from the caller's color resource id instead
     * of a fixed one.
     */
    fun setColorSpan(context: Context, view: TextView, text: String, width: Int, keyword: String, colorId: Int) {
        val subTitle = getEllipsizeString(view, width, text, keyword)
        if (subTitle.indexOf(keyword) < 0) {
            view.text = text
        } else {
            val firstRemarksIndex = subTitle.indexOf(keyword)
            val spannableString = SpannableString(subTitle)

            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        colorId
                    )
                ),
                firstRemarksIndex, firstRemarksIndex + keyword.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        }
    }

    fun replaceHtml(content: String): String {
        // Anything between a "<" and the next ">" is removed, for example "<b>hi</b>" becomes
        // "hi". A lone "<" with no closing ">" is kept, and entities such as &amp; are not
        // decoded.
        val pattern = Pattern.compile("</?[^>]+>")
        val matcher = pattern.matcher(content)
        val findContent = matcher.replaceAll("")
        return findContent
    }


}
