/*
 * Binds one row per Daily of a multi-day forecast: a weekday label, the date without its year, day
 * and night weather with icons, the day wind, and a TempChart slice. globalMin and globalMax,
 * which the caller sets, give every row's chart the same temperature scale. Each chart also
 * receives its neighbouring days, which are null at the ends of the list.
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
import com.jalvadex.tomato.weather.databinding.ItemForecast15Binding;
import com.jalvadex.tomato.weather.view.TempChart;

import app.base.util.TempUtils;
import app.common.AppConfig;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class Forecast15dAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Daily> datas;
    /**
     * Ordered from Sunday, so index DAY_OF_WEEK - 1 picks the name (Calendar.SUNDAY is 1).
     */
    public final String[] weekdayNames;
    public int globalMin;
    public int globalMax;

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Daily data = this.datas.get(position);
        ItemForecast15Binding binding = viewHolder.binding;
        String weekText;
        // Row 0 gets a fixed label; other rows parse fxDate as year-month-day, subtracting one
        // from the month because Calendar months start at 0.
        if (position == 0) {
            weekText = "今天";
        } else {
            Calendar calendar = Calendar.getInstance();
            List<String> dateParts = StringsKt.split(this.datas.get(position).getFxDate(), new String[]{"-"}, false, 0);
            calendar.set(Integer.parseInt(dateParts.get(0)), Integer.parseInt(dateParts.get(1)) - 1,
                    Integer.parseInt(dateParts.get(2)));
            int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (i<0){
                i=0;
            }
            weekText =  weekdayNames[i];
        }

        binding.weekText.setText(weekText);
        String fxDate = data.getFxDate();
        // IntRange(0, 4) is inclusive, so five characters are removed: the four-digit year and its
        // dash, leaving month and day.
        IntRange range = new IntRange(0, 4);
        binding.dateText.setText(StringsKt.removeRange(fxDate, range).toString());
        binding.dayWeatherText.setText(data.getTextDay());
        binding.dayIconImage.setImageResourceName(data.getIconDay());
        binding.nightIconImage.setImageResourceName(data.getIconNight());
        binding.nightWeatherText.setText(data.getTextNight());
        binding.windDirText.setText(data.getWindDirDay());
        binding.windScaleText.setText(Intrinsics.stringPlus(data.getWindScaleDay(), "级"));
        TempChart tempChart = binding.tempChart;
        // Only globalMax goes to the chart directly; globalMin is used below for the span.
        int min = this.globalMin;
        int max = this.globalMax;
        Daily pre = position == 0 ? null : this.datas.get(position - 1);
        Daily next = position != this.datas.size() - 1 ? this.datas.get(position + 1) : null;
        tempChart.globalMax = max;
        // The chart keeps integer Celsius values; only the label strings change with
        // AppConfig.unit.
        tempChart.tempMin = Integer.parseInt(data.getTempMin());
        tempChart.tempMax = Integer.parseInt(data.getTempMax());
        tempChart.pre = pre;
        tempChart.next = next;
        if (Intrinsics.areEqual(AppConfig.unit, TempUnit.HUA.INSTANCE.getTag())) {
            long tempMinF = TempUtils.toFahrenheit(String.valueOf(tempChart.tempMin));
            long tempMaxF = TempUtils.toFahrenheit(String.valueOf(tempChart.tempMax));
            tempChart.tempMinStr = tempMinF + "°F";
            tempChart.tempMaxStr = tempMaxF + "°F";
        } else {
            tempChart.tempMinStr = tempChart.tempMin + "°C";
            tempChart.tempMaxStr = tempChart.tempMax + "°C";
        }
        // Label width is measured with the chart's own paint.
        tempChart.minTempLen = (int) tempChart.textPaint.measureText(tempChart.tempMinStr);
        tempChart.textPaint.measureText(tempChart.tempMaxStr);
        // Pixels per degree across the shared span: chartHeight 200 with globalMin 10 and
        // globalMax 30 gives 10. A chart not yet measured has height 0 and keeps its previous
        // tempHeight.
        int spanTemp = tempChart.tempSpan = max - min;
        int chartHeight = tempChart.chartHeight;
        if (chartHeight != 0) {
            tempChart.tempHeight = (float) chartHeight / spanTemp;
        }
        // A recycled row keeps its drawing until told to redraw with the new fields.
        tempChart.invalidate();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_forecast_15, parent, false);
        ItemForecast15Binding binding = ItemForecast15Binding.bind(view);
        return new ViewHolder(binding);
    }

    public Forecast15dAdapter(Context context, List<Daily> datas) {
        super();
        this.context = context;
        this.datas = datas;
        this.weekdayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemForecast15Binding binding;

        public ViewHolder(ItemForecast15Binding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
