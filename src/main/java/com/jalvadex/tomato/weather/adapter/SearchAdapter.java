/*
 * Lists CityBean results in a RecyclerView, one text row each, and colours the first match of a
 * fixed search text in each row. onCreateViewHolder inflates item_searching and wraps it in an
 * ItemSearchingBinding held by the inner ViewHolder. onBindViewHolder builds the row text from the
 * bean and attaches a SearchItemClickListener built from this adapter and the bound position.
 */
package com.jalvadex.tomato.weather.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.CityBean;
import com.jalvadex.tomato.weather.databinding.ItemSearchingBinding;

import app.ui.listener.SearchItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<CityBean> cities;
    /**
     * Matched case-sensitively. The field is final, so a new query needs a new adapter.
     */
    public final String searchText;
    public final Function1<CityBean, Unit> onCityChecked;

    /**
     * 构造器
     */
    public SearchAdapter(
            Context mContext,
            List<CityBean> data,
            String searchText,
            Function1<? super CityBean, Unit> onCityChecked) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(onCityChecked, "onCityChecked");
        this.context = mContext;
        this.cities = data;
        this.searchText = searchText;
        this.onCityChecked = (Function1<CityBean, Unit>) onCityChecked;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "myViewHolder");
        ViewHolder holder = (ViewHolder) myViewHolder;

        CityBean city = cities.get(position);
        String name = city.getCityName();
        // the city name holds two parts joined by the first "-"
        int start = StringsKt.indexOf(name, "-", 0, false);

        // The name must contain "-", otherwise indexOf gives -1 and substring(0, -1) throws. Only
        // the first "-" splits, so "A-B-C" gives province "A" and city2 "B-C".
        String province = name.substring(0, start);
        String city2 = name.substring(start + 1);
        String area = city.getAdminArea();
        String country = city.getCnty();
        // Parts are joined with full-width commas, city2 first: name "A-B", area "C" and country
        // "D" give "B，A，C，D".
        String city_name = city2 + "，" + province + "，" + area + "，" + country;

        // A null or empty area is left out, which gives "B，A，D" in that example.
        if (TextUtils.isEmpty(area)) {
            city_name = city2 + "，" + province + "，" + country;
        }
        if (!TextUtils.isEmpty(city_name)) {
            //high light
            holder.binding.cityText.setText(city_name);
            if (StringsKt.contains(city_name, searchText, false)) {
                // Only the first occurrence is coloured: for "B，A，C，D" and searchText "A", start2
                // is 2 and the span covers index 2 up to 3.
                int start2 = StringsKt.indexOf(city_name, searchText,
                        0, false);

                SpannableString spannable = new SpannableString(city_name);
                spannable.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                        start2, (start2 + searchText.length()),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.binding.cityText.setText(spannable);
            }
        }

        // The listener captures the position at bind time and is replaced on each rebind.
        holder.itemView.setOnClickListener(new SearchItemClickListener(this, position));
    }

    /**
     * my view holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        // ItemSearchingBinding has no bind method, so the lookup is done here.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_searching, parent, false);
        TextView cityText = view.findViewById(R.id.city_text);
        if (cityText == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.city_text));
            throw new NullPointerException(message);
        }
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        ItemSearchingBinding binding = new ItemSearchingBinding(rootLayout, cityText);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemSearchingBinding binding;

        /**
         * my view holder.
         */
        public ViewHolder(ItemSearchingBinding binding) {
            super(binding.rootLayout);
            Intrinsics.checkNotNullParameter(SearchAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
