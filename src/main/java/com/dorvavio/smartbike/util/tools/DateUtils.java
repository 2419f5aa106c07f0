/*
 * Formats a count of seconds as hours, minutes and seconds.
 */
package com.dorvavio.smartbike.util.tools;

import java.util.Locale;

public class DateUtils {

    /**
     * Seconds as a clock: 3725 gives "01:02:05".
     */
    public static String formatTimeForHMWatchEnglish(int seconds) {
        // Hours do not wrap at a day: 90000 gives "25:00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
