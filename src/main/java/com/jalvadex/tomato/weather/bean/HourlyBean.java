package com.jalvadex.tomato.weather.bean;

import java.util.List;

/**
 * The weather service's /v7/weather/24h answer.
 */
public class HourlyBean {

    private List<Hourly> hourly;

    public List<Hourly> getHourly() {
        return hourly;
    }
}
