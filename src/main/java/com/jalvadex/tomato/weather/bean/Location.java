/*
 * Read-only lookup record holding id, name, adm1, adm2 and country, all strings; with no setters,
 * values come only from the answer.
 */
package com.jalvadex.tomato.weather.bean;

/**
 * One city of the city lookup's (/v2/city/lookup) answer.
 */
public class Location {

    private String id;
    private String name;
    private String adm1;
    private String adm2;
    private String country;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdm1() {
        return adm1;
    }

    public String getAdm2() {
        return adm2;
    }

    public String getCountry() {
        return country;
    }
}
