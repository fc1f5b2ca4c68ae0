package com.pelvelix.utils;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers and e-mail addresses typed by the user.
 */
public class MathUtils {
    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The part after the last dot needs two or more letters; a dot right after @ does not match.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkMobile(String mobile) {
        // Surrounding spaces are trimmed first, so a padded number still passes.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
