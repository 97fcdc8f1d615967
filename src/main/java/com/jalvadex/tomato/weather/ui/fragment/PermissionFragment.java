package com.jalvadex.tomato.weather.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The fragment whose flag PermissionResultCallback reads.
 */
public final class PermissionFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
}
