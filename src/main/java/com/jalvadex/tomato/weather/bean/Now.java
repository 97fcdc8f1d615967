package com.jalvadex.tomato.weather.bean;

import java.io.Serializable;

/**
 * Current weather: the "now" object of the weather service's /v7/weather/now answer.
 * Serializable because CacheManager stores it under "now_" + location id.
 */
public class Now implements Serializable {

    private String obsTime;
    private String temp;
    private String icon;
    private String text;
    private String windDir;
    private String windScale;
    private String humidity;
    private String pressure;

    public String getObsTime() {
        return obsTime;
    }

    public String getTemp() {
        return temp;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindScale() {
        return windScale;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }
}
