/*
 * Binds the activity_add_city layout, rooted in a LinearLayout, to an AutoCompleteTextView, three
 * TextViews and three RecyclerViews. inflate builds the tree without a parent and passes it to
 * bind. bind resolves eight ids one after another and throws on the first one that is absent.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalvadex.tomato.weather.R;

/**
 * 添加城市应用
 */
public final class ActivityAddCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * AutoCompleteTextView shows its suggestion drop-down only once an adapter is set on it.
     */
    @NonNull
    public final AutoCompleteTextView searchInput;

    /**
     * This is one of three separate RecyclerViews held here; each needs its own LayoutManager and
     * adapter before it shows rows.
     */
    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final RecyclerView hotCityList;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final RecyclerView historyList;

    /**
     * No checks run here; bind is the path that guarantees each argument was found in the tree.
     */
    public ActivityAddCityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AutoCompleteTextView searchInput,
            @NonNull LinearLayout topLayout,
            @NonNull RecyclerView searchResultList,
            @NonNull RecyclerView hotCityList,
            @NonNull TextView cancelText,
            @NonNull TextView titleText,
            @NonNull TextView locationText,
            @NonNull RecyclerView historyList) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchResultList = searchResultList;
        this.hotCityList = hotCityList;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.locationText = locationText;
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until a container
        // adds the view.
        return bind(inflater.inflate(R.layout.activity_add_city, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static ActivityAddCityBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so the failure path names the first missing view
        // in this order: search_input before top_layout, and so on.
        int id;
        missingId: {
            id = R.id.search_input;
            AutoCompleteTextView searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.top_layout;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.search_result_list;
            RecyclerView searchResultList = rootView.findViewById(id);
            if (searchResultList == null) {
                break missingId;
            }
            id = R.id.hot_city_list;
            RecyclerView hotCityList = rootView.findViewById(id);
            if (hotCityList == null) {
                break missingId;
            }
            id = R.id.cancel_text;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.location_text;
            TextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }
            id = R.id.history_list;
            RecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }
            // Every id resolved. The cast to LinearLayout throws ClassCastException if the
            // layout's root is another type.
            return new ActivityAddCityBinding((LinearLayout) rootView, searchInput, topLayout, searchResultList, hotCityList, cancelText, titleText, locationText, historyList);
        }
        // An id missing from the tree jumps here from its break, and getResourceName builds the
        // message from it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
