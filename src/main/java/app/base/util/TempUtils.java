package app.base.util;

/**
 * Temperature conversion.
 */
public final class TempUtils {
    private TempUtils() {
    }

    /**
     * Celsius text (e.g. "25") to whole degrees Fahrenheit, rounded.
     */
    public static long toFahrenheit(String celsius) {
        return Math.round(Double.parseDouble(celsius) * 9 / 5 + 32);
    }
}
