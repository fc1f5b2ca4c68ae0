/*
 * Maps a string to an index letter from its first character, for alphabetical grouping. ASCII
 * letters become upper case, a CJK ideograph becomes the first letter of its first toneless
 * upper-case pinyin reading, and anything else, including null or empty input, becomes "#".
 */
package cn.pelvelix.comeasy.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 获得字符串首字符的拼音首字母或英文大写字母
 */
public class CharacterUtil {

	public static void main(String[] args) {
		System.out.println("Hello world!");
		System.out.println(first("王"));
	}

	public static String first(String arg) {
		if (arg == null || arg.equals(""))
			return "#";

		char c = arg.charAt(0);
		if (c >= 97 && c <= 122) {// 小写字母
			// Shifts lower case to upper by ASCII offset: 'a' (97) becomes 97 - 97 + 65 = 65, 'A'.
			return "" + (char) (c - 97 + 65);// 返回大写字母
		}
		if (c >= 65 && c <= 90) { // 大写字母
			return "" + c;
		}

		try {
			HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
			format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

			if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {// 汉字
				String[] s = PinyinHelper.toHanyuPinyinStringArray(c, format);
				// Only the first reading is used for characters with several pronunciations; a
				// null array or a thrown exception falls through to "#".
				if (s != null)
					return "" + s[0].charAt(0);// 返回拼音首字母
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "#";
	}
}
