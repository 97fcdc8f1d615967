/*
 * Read-only holder for the air readings: there are no setters, and every value, the AQI included,
 * is a string, so any comparison or arithmetic needs parsing first.
 */
package com.jalvadex.tomato.weather.bean;

/**
 * Air quality: the "now" object of the weather service's /v7/air/now answer.
 */
public class Air {

    private String aqi;
    private String category;
    private String pm2p5;
    private String pm10;
    private String no2;
    private String so2;
    private String co;
    private String o3;

    public String getAqi() {
        return aqi;
    }

    public String getCategory() {
        return category;
    }

    public String getPm2p5() {
        return pm2p5;
    }

    public String getPm10() {
        return pm10;
    }

    public String getNo2() {
        return no2;
    }

    public String getSo2() {
        return so2;
    }

    public String getCo() {
        return co;
    }

    public String getO3() {
        return o3;
    }
}
