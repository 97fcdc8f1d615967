package com.jalvadex.tomato.weather;

public final class R$array {
    


    /**
     * Type byte 0x03, entry 0. This is the only entry of its type.
     */
    public static final int top_city = 0x7f030000;
}
