/*
 * Parses a decimal text, truncates it to two decimals and splits off jiao and fen. integerPart
 * cuts the yuan part into four-digit sections and spells each one with section, then adds that
 * section's unit. 零 is inserted for gaps between sections and between digits, and a negative
 * amount gets a leading 负.
 */
package cn.pelvelix.lowcode.view.components.amount;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Chinese capital numerals, e.g. "1005.3" gives "壹仟零伍元叁角" and
 * "0.05" gives "伍分". Digits after the 分 place are cut off.
 */
public class ChineseNumber {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Units for a section's thousands, hundreds, tens and ones digits, paired by index with the
     * divisors 1000, 100, 10 and 1 in section.
     */
    private static final String[] PLACES = {"仟", "佰", "拾", ""};
    /**
     * Units for each four-digit section, lowest first. Four entries cap the integer part below
     * 10^16.
     */
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};
    private static final BigInteger TEN_THOUSAND = BigInteger.valueOf(10000);

    private ChineseNumber() {
    }

    /**
     * Returns "" for an empty or non-numeric text and for amounts of 10^16 or more.
     */
    public static String getChineseNumber(String num) {
        if (num == null || num.trim().isEmpty()) {
            return "";
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        if (amount.signum() < 0) {
            result.append("负");
            amount = amount.negate();
        }
        // DOWN truncates toward zero, so 1.999 becomes 1.99, not 2.00.
        amount = amount.setScale(2, RoundingMode.DOWN);
        BigInteger integer = amount.toBigInteger();
        // The fraction times 100. For 1005.30 the fraction 0.30 gives 30 cents, which is jiao 3
        // and fen 0.
        int cents = amount.subtract(new BigDecimal(integer)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;

        String integerText = integerPart(integer);
        if (integerText == null) {
            return "";
        }
        if (!integerText.isEmpty()) {
            result.append(integerText).append("元");
        } else if (cents == 0) {
            result.append("零元");
        }
        if (jiao != 0) {
            result.append(DIGITS[jiao]).append("角");
        } else if (fen != 0 && !integerText.isEmpty()) {
            result.append("零");
        }
        if (fen != 0) {
            result.append(DIGITS[fen]).append("分");
        }
        return result.toString();
    }

    /**
     * The integer part in sections of four digits ("" for zero), or null when it is too large.
     */
    private static String integerPart(BigInteger integer) {
        int[] sections = new int[SECTIONS.length];
        BigInteger rest = integer;
        for (int i = 0; i < sections.length; i++) {
            BigInteger[] divided = rest.divideAndRemainder(TEN_THOUSAND);
            sections[i] = divided[1].intValue();
            rest = divided[0];
        }
        if (rest.signum() != 0) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        boolean pendingZero = false;
        for (int i = sections.length - 1; i >= 0; i--) {
            int section = sections[i];
            if (section == 0) {
                // A zero section owes a 零 only if a higher section was already written.
                pendingZero = text.length() > 0;
                continue;
            }
            // A section under 1000 has a leading zero digit. For example, 10050 splits into
            // sections 1 and 50, which gives 壹万零伍拾.
            if (text.length() > 0 && (pendingZero || section < 1000)) {
                text.append("零");
            }
            text.append(section(section)).append(SECTIONS[i]);
            pendingZero = false;
        }
        return text.toString();
    }

    /**
     * One section of 1 to 9999, e.g. 1050 gives "壹仟零伍拾".
     */
    private static String section(int value) {
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        int divisor = 1000;
        for (int place = 0; place < PLACES.length; place++) {
            int digit = value / divisor % 10;
            divisor /= 10;
            if (digit == 0) {
                // Zeros before the first written digit are ignored. A trailing zero never emits 零
                // because the loop ends first, so 1050 ends at 伍拾.
                zero = text.length() > 0;
                continue;
            }
            if (zero) {
                text.append("零");
                zero = false;
            }
            text.append(DIGITS[digit]).append(PLACES[place]);
        }
        return text.toString();
    }
}
