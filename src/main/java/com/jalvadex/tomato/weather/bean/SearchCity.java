package com.jalvadex.tomato.weather.bean;

import java.util.List;

/**
 * The city lookup's (/v2/city/lookup) answer.
 */
public class SearchCity {

    private List<Location> location;

    public List<Location> getLocation() {
        return location;
    }
}
