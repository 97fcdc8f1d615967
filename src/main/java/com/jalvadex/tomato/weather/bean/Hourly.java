/*
 * One hour's time, temperature and icon code, all strings; icon alone has a setter, so it is the
 * only field callers can replace.
 */
package com.jalvadex.tomato.weather.bean;

/**
 * One hour of the weather service's /v7/weather/24h answer.
 */
public class Hourly {

    private String fxTime;
    private String temp;
    private String icon;

    public String getFxTime() {
        return fxTime;
    }

    public String getTemp() {
        return temp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
