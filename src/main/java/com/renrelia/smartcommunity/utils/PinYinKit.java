/*
 * Converts text to pinyin one character at a time, with a format set to lower case and no tone
 * marks.
 */
package com.renrelia.smartcommunity.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Full pinyin (lower case, no tones) of the Chinese characters; other characters are kept. */
public class PinYinKit {
    /**
     * A null text throws NullPointerException at toCharArray.
     */
    public static String getPingYin(String text) throws BadHanyuPinyinOutputFormatCombination {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // pinyin4j returns null for a character that is not Chinese, so that character is
            // appended unchanged. A character with several readings contributes only its first
            // one, py[0].
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
