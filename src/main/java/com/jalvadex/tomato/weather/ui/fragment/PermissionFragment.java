package com.jalvadex.tomato.weather.ui.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.weather.observers.PermissionResultCallback;

/**
 * Holds the launcher for the system location (GPS) settings; PermissionResultCallback logs what
 * the user came back with.
 */
public final class PermissionFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public final ActivityResultLauncher<Intent> gpsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), PermissionResultCallback.INSTANCE);
}
