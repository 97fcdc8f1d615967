/*
 * Supplies the empty ArrayList that backs HomeActivity's lazy fragments field. The stateless
 * shared INSTANCE lets the lazy call invoke once, on first access.
 */
package com.jalvadex.tomato.weather.ui.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListFactory extends Lambda<ArrayList<Fragment>> implements Function0<ArrayList<Fragment>> {
    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public ArrayList<Fragment> invoke() {
        return new ArrayList<>();
    }
}
