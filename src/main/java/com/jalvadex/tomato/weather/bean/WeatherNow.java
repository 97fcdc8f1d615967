package com.jalvadex.tomato.weather.bean;

/**
 * The weather service's /v7/weather/now answer.
 */
public class WeatherNow {

    private Now now;

    public Now getNow() {
        return now;
    }
}
