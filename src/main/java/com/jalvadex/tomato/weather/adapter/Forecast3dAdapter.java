/*
 * Binds up to three Daily rows. Each shows a min~max temperature in the unit chosen by
 * AppConfig.unit, a day weather text that adds the night text when the two differ, a label from
 * string resources and an icon. Only the first row's icon follows the current time of day.
 */
package com.jalvadex.tomato.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.Daily;
import com.jalvadex.tomato.weather.bean.TempUnit;
import com.jalvadex.tomato.weather.databinding.ItemForecastBinding;

import app.base.util.TempUtils;
import app.base.util.TimeUtils;
import app.common.AppConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rows show today, the next day and one more day.
 */
public final class Forecast3dAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Daily> datas;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Daily daily = this.datas.get(position);
        // Fahrenheit is used only when AppConfig.unit equals the HUA tag; any other value shows
        // the Celsius strings as received.
        if (Intrinsics.areEqual(AppConfig.unit, TempUnit.HUA.INSTANCE.getTag())) {
            long tempMin = TempUtils.toFahrenheit(daily.getTempMin());
            long tempMax = TempUtils.toFahrenheit(daily.getTempMax());
            viewHolder.binding.tempText.setText(tempMin + "~" + tempMax + "°F");
        } else {
            viewHolder.binding.tempText.setText(daily.getTempMin() + "~" + daily.getTempMax() + "°C");
        }

        String weatherText = daily.getTextDay();
        // Matching day and night texts show once; different ones are joined with a linking
        // character, day first.
        if (!Intrinsics.areEqual(daily.getTextDay(), daily.getTextNight())) {
            weatherText = weatherText + "转" + daily.getTextNight();
        }

        viewHolder.binding.dateText.setText(weatherText);
        switch(position) {
            case 0:
                viewHolder.binding.conditionText.setText(this.context.getString(R.string.text_today));
                // Row 0 uses the night icon when TimeUtils reports it is not daytime; later rows
                // always show the day icon.
                if (TimeUtils.isDaytime()) {
                    viewHolder.binding.iconImage.setImageResourceName(daily.getIconDay());
                } else {
                    viewHolder.binding.iconImage.setImageResourceName(daily.getIconNight());
                }
                break;
            case 1:
                viewHolder.binding.conditionText.setText(this.context.getString(R.string.text_tomorrow));
                viewHolder.binding.iconImage.setImageResourceName(daily.getIconDay());
                break;
            default:
                // Given the three-row cap in getItemCount, only position 2 reaches here.
                viewHolder.binding.conditionText.setText(this.context.getString(R.string.text_custom_day_forecast));
                viewHolder.binding.iconImage.setImageResourceName(daily.getIconDay());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_forecast, parent, false);
        ItemForecastBinding binding = ItemForecastBinding.bind(view);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // At most three rows, fewer while datas holds fewer days (before the forecast arrives).
        return Math.min(3, this.datas.size());
    }

    public Forecast3dAdapter(Context context, List<Daily> datas) {
        super();
        this.context = context;
        // The list is held as given and getItemCount rereads its size, so the caller must notify
        // the adapter after filling it.
        this.datas = datas;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemForecastBinding binding;

        public ViewHolder(ItemForecastBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
