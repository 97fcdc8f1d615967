/*
 * Read-only record of one forecast day. Every value is a string as sent, temperatures included.
 * Daytime and night each have their own icon and text, while wind is given for daytime only.
 */
package com.jalvadex.tomato.weather.bean;

/**
 * One day of the weather service's /v7/weather/15d answer.
 */
public class Daily {

    private String fxDate;
    private String sunrise;
    private String sunset;
    private String moonrise;
    private String moonset;
    private String moonPhase;
    /**
     * Temperatures compared as strings sort wrongly ("10" before "9"), so parse them before
     * comparing.
     */
    private String tempMax;
    private String tempMin;
    /**
     * Icon codes arrive as strings, while WeatherCodes.toType takes an int, so they need parsing
     * first.
     */
    private String iconDay;
    private String textDay;
    private String iconNight;
    private String textNight;
    private String windDirDay;
    private String windScaleDay;

    public String getFxDate() {
        return fxDate;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getMoonPhase() {
        return moonPhase;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getIconDay() {
        return iconDay;
    }

    public String getTextDay() {
        return textDay;
    }

    public String getIconNight() {
        return iconNight;
    }

    public String getTextNight() {
        return textNight;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getWindScaleDay() {
        return windScaleDay;
    }
}
