package com.jalvadex.tomato.weather.bean;

/**
 * The app server's api/check_version2 answer: the newest version of the app.
 */
public class VersionBean {

    private String versionName;
    private String describe;
    private boolean force;
    private String urlFull;

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isForce() {
        return force;
    }

    public String getUrlFull() {
        return urlFull;
    }
}
