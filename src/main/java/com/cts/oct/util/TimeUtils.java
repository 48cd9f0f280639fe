/*
 * Formats Unix timestamps given in seconds as a yyyy-MM-dd date or a days/hours/minutes countdown,
 * and checks whether the moment lies less than eight hours ahead.
 */
package com.cts.oct.util;

import java.text.SimpleDateFormat;

public class TimeUtils {

    public static String formatDate(long second) {
        // Appending "000" to the decimal text multiplies by 1000, turning seconds into
        // milliseconds.
        long milliseconds = Long.valueOf(second + "000");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(milliseconds);
    }

    public static String formatCountdown(long second, String timeFormat) {
        // A moment at or before now keeps this text.
        String countdown = "expired";
        long milliseconds = Long.valueOf(second + "000");
        long currentTime = System.currentTimeMillis();
        if (milliseconds > currentTime) {
            long diff = milliseconds - currentTime;
            // For diff 90,061,000 ms this gives 1 day, 1 hour, 1 minute; leftover seconds are
            // dropped, and timeFormat must take three integers in that order.
            int days = (int) (diff / (1000 * 60 * 60 * 24));
            int hours = (int) (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            int minutes = (int) (diff % (1000 * 60 * 60) / (1000 * 60));
            countdown = String.format(timeFormat, days, hours, minutes);
            System.out.println(countdown);
        }
        return countdown;
    }

    public static boolean isWithinEightHours(long second) {
        long milliseconds = Long.valueOf(second + "000");
        long diff = milliseconds - System.currentTimeMillis();
        return diff > 0 && diff < 1000 * 60 * 60 * 8;
    }
}
