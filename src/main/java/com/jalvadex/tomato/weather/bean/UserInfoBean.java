package com.jalvadex.tomato.weather.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in QQ user (the QQ user-info answer), sent to api/register.
 * Serializable because it travels in an Intent extra.
 */
public class UserInfoBean implements Serializable {

    private String openid;
    private String nickname;
    @SerializedName("figureurl_qq_2")
    private String avatar;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
