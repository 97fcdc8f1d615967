/*
 * Plain mutable record: each field stays null until its setter runs.
 */
package com.jalvadex.tomato.weather.bean;

/**
 * A city as the city lists show and store it: cityName is "<province>-<city>".
 */
public class CityBean {

    private String cityId;
    private String cityName;
    private String adminArea;
    private String cnty;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Any string is stored as given; nothing here checks the "<province>-<city>" form.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public String getCnty() {
        return cnty;
    }

    public void setCnty(String cnty) {
        this.cnty = cnty;
    }
}
