package app.weather;

import java.util.Calendar;

public final class WeatherUtils {

    private WeatherUtils() {
    }

    /**
     * Daytime is 07:00 to 17:59, the same hours Home's effect layer counts as day.
     */
    public static boolean isDaytime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return 7 <= hour && hour < 18;
    }
}
