/*
 * Stand-in for the maker's androidfaster library (not served): input checks.
 */
package com.xq.androidfaster.util.tools;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    public static boolean isZh(CharSequence input) {
        return input != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && Pattern.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$", input);
    }
}
