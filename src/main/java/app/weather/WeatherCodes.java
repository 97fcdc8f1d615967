package app.weather;

/**
 * Groups the weather service's icon codes into the types Home's background and effect use:
 * 1 clear, 2 cloudy, 3 fog, haze and dust, 4 rain, 40 light rain, 42 heavy rain, 5 thunderstorm,
 * 6 snow, 61 heavy snow, 0 anything else.
 */
public final class WeatherCodes {

    private WeatherCodes() {
    }

    public static int toType(int code) {
        switch (code) {
            case 100:
            case 150:
                return 1;
            case 101:
            case 102:
            case 103:
            case 104:
            case 151:
            case 152:
            case 153:
                return 2;
            case 302:
            case 303:
            case 304:
                return 5;
            case 300:
            case 305:
            case 309:
            case 314:
            case 350:
                return 40;
            case 301:
            case 307:
            case 308:
            case 310:
            case 311:
            case 312:
            case 316:
            case 317:
            case 318:
            case 351:
                return 42;
            case 402:
            case 403:
            case 409:
            case 410:
                return 61;
            default:
                if (code >= 300 && code < 400) {
                    return 4;
                }
                if (code >= 400 && code < 500) {
                    return 6;
                }
                if (code >= 500 && code < 600) {
                    return 3;
                }
                return 0;
        }
    }
}
