/*
 * Kotlin Function0 that returns the held activity's default ViewModelProvider.Factory;
 * FeedBackActivity hands it to ViewModelLazy, so the factory is looked up only when the view model
 * is first created.
 */
package com.jalvadex.tomato.weather.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        // Looked up on each invoke rather than stored, so it reflects the activity's state at that
        // moment.
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
