/*
 * Shows each name in cities in a row's cityText and gives the row a TopCityClickListener built
 * from this adapter and that name. The list is kept as passed in, so changes made to it appear
 * only after the adapter is notified.
 */
package com.jalvadex.tomato.weather.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.databinding.ItemTopCityBinding;

import app.ui.listener.TopCityClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists city names (the hot cities, the history); a tap hands the tapped name to onItemClick.
 */
public final class TopCityAdapter extends RecyclerView.Adapter<TopCityAdapter.ViewHolder> {
    public final List<String> cities;
    public final Function1<String, Unit> onItemClick;

    public TopCityAdapter(List<String> cities, Function1<String, Unit> onItemClick) {
        this.cities = cities;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTopCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = cities.get(position);
        holder.binding.cityText.setText(item);
        // A new listener on every bind, so a recycled row reports the name it shows now, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new TopCityClickListener(this, item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTopCityBinding binding;

        public ViewHolder(ItemTopCityBinding binding) {
            // rootLayout is the row's view, the one the click listener is set on.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
