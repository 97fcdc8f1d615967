/*
 * Kotlin Function0 singleton that builds a new empty ArrayList each time it is invoked;
 * CityManagerActivity passes it to LazyKt.lazy so its city list is created on first access.
 */
package com.jalvadex.tomato.weather.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ArrayListFactory extends Lambda<ArrayList> implements Function0<ArrayList> {

    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    @Override
    public ArrayList invoke() {
        return new ArrayList();
    }

    public ArrayListFactory() {
        super(0);
    }
}
