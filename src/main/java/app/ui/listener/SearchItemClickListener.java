package app.ui.listener;

import android.view.View;

import com.jalvadex.tomato.weather.adapter.SearchAdapter;

//搜索的点击事件
public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;

    /**
     * position is fixed here, but the item is read from adapter.cities only on click, so position
     * must still be in range then.
     */
    public SearchItemClickListener(final SearchAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override

    public final void onClick(final View view) {
        int position = this.position;
        adapter.onCityChecked.invoke(adapter.cities.get(position));
    }
}
