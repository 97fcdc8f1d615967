/*
 * Wraps a ComponentActivity as a Kotlin no-argument function that returns the activity's default
 * ViewModelProvider.Factory, so HomeActivity can hand it to ViewModelLazy as the factory producer.
 * The factory is fetched on each invoke rather than when the wrapper is built.
 */
package com.jalvadex.tomato.weather.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
