/*
 * Lists the caller's CityEntity list by name, one row per city, and reorders that same list in
 * place when a row is dragged. onRangeChanged moves one item and notifies the view, and onRefresh
 * hands the whole list to dataChangedListener. Taps on the city icon go to a
 * CityManagerClickListener built with this adapter and the row's holder.
 */
package com.jalvadex.tomato.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ItemCityManagerBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;

import app.ui.listener.CityManagerClickListener;
import app.ui.listener.ListUpdateListener;
import app.ui.listener.NoOpClickListener;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CityManagerAdapter extends RecyclerView.Adapter implements ListUpdateListener {
    public final List<CityEntity> data;
    public Function1<? super List<CityEntity>, Unit> dataChangedListener;
    public CityManagerAdapter.OnItemDeleteListener deleteListener;

    @Override
    public void onRefresh() {
        Function1<? super List<CityEntity>, Unit> listener = this.dataChangedListener;
        if (listener != null) {
            listener.invoke(this.data);
        }

    }

    @Override
    public void onRangeChanged(int fromPosition, int toPosition) {
        int i;
        // Moves the item from fromPosition to toPosition by adjacent swaps so the others keep
        // their order. Moving from 1 to 4 swaps (1,2), (2,3) and (3,4); moving from 4 to 1 swaps
        // (4,3), (3,2) and (2,1), stopping once i reaches 2. Equal positions swap nothing but are
        // still notified.
        if (fromPosition < toPosition) {
            i = fromPosition;

            while (i < toPosition) {
                Collections.swap(this.data, i, i + 1);
                ++i;
            }
        } else {
            i = fromPosition;
            if (toPosition + 1 <= fromPosition) {
                while (true) {
                    Collections.swap(this.data, i, i - 1);
                    if (i == toPosition + 1) {
                        break;
                    }

                    --i;
                }
            }
        }

        this.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the holder's current adapter position instead of the position argument.
        CityEntity item = this.data.get(viewHolder.getAdapterPosition());
        viewHolder.binding.cityNameText.setText(item.getCityName());
        viewHolder.binding.cityIcon.setOnClickListener(new CityManagerClickListener(this, viewHolder));
        // Giving the row a click listener marks it clickable, so taps on it are handled by that
        // listener rather than passing through.
        viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_manager, parent, false);
        ItemCityManagerBinding binding = ItemCityManagerBinding.bind(view);
        return new ViewHolder(binding);
    }

    public CityManagerAdapter(List<CityEntity> mData, Function1<? super List<CityEntity>, Unit> dataChangedListener) {
        super();
        // The list is stored as passed, not copied, so the swaps here change the caller's list.
        this.data = mData;
        this.dataChangedListener = dataChangedListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCityManagerBinding binding;

        public ViewHolder(ItemCityManagerBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }
}
