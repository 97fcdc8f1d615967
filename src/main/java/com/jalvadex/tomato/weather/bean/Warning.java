package com.jalvadex.tomato.weather.bean;

/**
 * One warning of the weather service's /v7/warning/now answer.
 */
public class Warning {

    private String typeName;
    private String level;
    private String text;

    public String getTypeName() {
        return typeName;
    }

    public String getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
