package com.pelvelix.utils;

/**
 * Tells whether text holds emoji.
 */
public class EmojiUtil {

    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        // Steps by code point, so characters above U+FFFF, stored as two chars, are tested whole.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // The ranges also cover non-emoji symbols such as arrows, ©, ® and ™, so "abc©" counts as
        // holding emoji; a lone joiner or selector counts too.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // emoticons, pictographs, flags, symbols
                || (cp >= 0x2600 && cp <= 0x27BF)    // miscellaneous symbols and dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)    // watch, hourglass, media keys
                || (cp >= 0x2B00 && cp <= 0x2BFF)    // stars, arrows, squares
                || (cp >= 0x2190 && cp <= 0x21FF)    // arrows
                || (cp >= 0x25A0 && cp <= 0x25FF)    // geometric shapes
                || (cp >= 0xFE00 && cp <= 0xFE0F)    // variation selectors
                || (cp >= 0xE0020 && cp <= 0xE007F)  // tag sequences
                || cp == 0x200D || cp == 0x20E3      // joiner, keycap
                || cp == 0x2934 || cp == 0x2935 || cp == 0x3030 || cp == 0x303D
                || cp == 0x3297 || cp == 0x3299 || cp == 0x00A9 || cp == 0x00AE
                || cp == 0x203C || cp == 0x2049 || cp == 0x2122 || cp == 0x2139;
    }
}
