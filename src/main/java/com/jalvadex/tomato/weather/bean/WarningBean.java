package com.jalvadex.tomato.weather.bean;

import java.util.List;

/**
 * The weather service's /v7/warning/now answer.
 */
public class WarningBean {

    private List<Warning> warning;

    public List<Warning> getWarning() {
        return warning;
    }
}
