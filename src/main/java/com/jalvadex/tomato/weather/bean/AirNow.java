package com.jalvadex.tomato.weather.bean;

/**
 * The weather service's /v7/air/now answer.
 */
public class AirNow {

    private Air now;

    public Air getNow() {
        return now;
    }
}
