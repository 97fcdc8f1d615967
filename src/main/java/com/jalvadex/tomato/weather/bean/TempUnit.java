/*
 * Two-valued unit type: SHE and HUA each hold one shared INSTANCE, built with its own string tag.
 */
package com.jalvadex.tomato.weather.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 华氏度 摄氏度
 */
public abstract class TempUnit {

    /**
     * Mutable even though it is held by singletons, so setTag changes the tag for every user of
     * that INSTANCE.
     */
    private String tag;

    private TempUnit(String str) {
        this.tag = str;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.tag = str;
    }

    /**
     * The marker is ignored. Subclasses pass null and reach the private constructor through this
     * one.
     */
    public TempUnit(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public static final class SHE extends TempUnit {
        public static final SHE INSTANCE = new SHE();

        private SHE() {
            super("she", null);
        }
    }

    public static final class HUA extends TempUnit {
        public static final HUA INSTANCE = new HUA();

        private HUA() {
            super("hua", null);
        }
    }
}
