package app.service.coroutine;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.tomato.weather.bean.WeatherNow;

// Captures the WeatherNow type for Gson deserialization.
public final class WeatherNowTypeToken extends TypeToken<WeatherNow> {
}
