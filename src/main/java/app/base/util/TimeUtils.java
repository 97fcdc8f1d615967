package app.base.util;

import java.util.Calendar;

/**
 * Time-of-day helpers.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * True from 06:00 to 19:59 local time, the hours the hourly forecast marks as day.
     */
    public static boolean isDaytime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return 6 <= hour && hour < 20;
    }
}
