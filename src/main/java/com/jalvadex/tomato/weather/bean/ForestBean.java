package com.jalvadex.tomato.weather.bean;

import java.util.List;

/**
 * The weather service's /v7/weather/15d answer.
 */
public class ForestBean {

    private List<Daily> daily;

    public List<Daily> getDaily() {
        return daily;
    }
}
