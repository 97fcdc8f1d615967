/*
 * Screen that lists cities in a RecyclerView, letting the user delete and reorder them.
 * initListeners starts CityLoadCoroutine through the view model, and the view model's cities
 * LiveData goes to CityListObserver. initData builds the adapter over the list from getCities and
 * attaches an ItemTouchHelper with MyItemTouchCallback for drag and swipe. A reorder callback from
 * the adapter launches CityUpdateCoroutine and a delete launches CityRemoveCoroutine, each raising
 * AppConfig.needRefreshCities so other code sees the list changed.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.AppConfig;
import app.ui.launch.CityListObserver;
import app.ui.launch.CityManagerSwipeListener;
import app.ui.launch.vm.CityLoadCoroutine;
import app.ui.launch.vm.CityRemoveCoroutine;
import app.ui.launch.vm.CityUpdateCoroutine;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.adapter.CityManagerAdapter;
import com.jalvadex.tomato.weather.adapter.MyItemTouchCallback;
import com.jalvadex.tomato.weather.databinding.ActivityCityManagerBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.activity.vm.CityManagerViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseVmActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

// 城市管理界面，用于管理城市列表，可以对城市进行删除，拖动排序等操作
public final class CityManagerActivity extends BaseVmActivity<ViewBinding, CityManagerViewModel> {
    /**
     * Created in initData; initView reads it and attaches the delete listener only when it is
     * non-null.
     */
    public CityManagerAdapter adapter;
    public MyItemTouchCallback itemTouchCallback;

    @Override
    public ViewBinding getBinding() {
        return ActivityCityManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initView() {

        CityManagerAdapter cityManagerAdapter = this.adapter;
        if (cityManagerAdapter != null){
            // The city id is read before the list removal, since removing shifts later entries
            // down. Example: for [A, B, C] and index 1, CityRemoveCoroutine gets B's id, the list
            // becomes [A, C], then notifyItemRemoved(1) tells the RecyclerView the row is gone.
            cityManagerAdapter.deleteListener = (new CityManagerAdapter.OnItemDeleteListener(){

                @Override
                public void onItemDelete(int index) {
                    CityManagerViewModel viewModel = CityManagerActivity.this.viewModel;
                    String cityId = getCities().get(index).getCityId();
                    viewModel.launch(new CityRemoveCoroutine(cityId, null));
                    getCities().remove(index);
                    RecyclerView.Adapter currentAdapter = CityManagerActivity.this.adapter;
                    if (currentAdapter != null){
                        // Notifying after the removal keeps the adapter's item count in step with
                        // the list when the RecyclerView re-reads it.
                        currentAdapter.notifyItemRemoved(index);
                    }
                    // Sets the shared AppConfig.needRefreshCities after every delete, as the list-update
                    // callback also does.
                    AppConfig.needRefreshCities = true;
                }
            });
        }
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        this.viewModel.cities.observe(this,new CityListObserver(this));

    }

    @Override
    public void initData() {

        setActionBarTitle(getString(R.string.city_manager_title));

        MyItemTouchCallback touchCallback = new MyItemTouchCallback(this);
        this.itemTouchCallback = touchCallback;
        // getCities returns one lazily created list each time; this same instance is what the
        // adapter is built with.
        ArrayList<CityEntity> cityEntities = getCities();

        // Local Kotlin Function1 the adapter receives as its update callback: each invocation
        // launches CityUpdateCoroutine with the given list and marks cities for refresh.
        final class CityUpdateCallback extends Lambda<Unit> implements Function1<List<? extends CityEntity>, Unit> {

            CityUpdateCallback() {
                super(1);
            }

            @Override
            public Unit invoke(List<? extends CityEntity> list) {
                List<? extends CityEntity> list2 = list;
                // Throws NullPointerException naming "it" if the adapter passes null.
                Intrinsics.checkNotNullParameter(list2, "it");
                CityManagerActivity.this.viewModel.launch(new CityUpdateCoroutine(list2, null));
                AppConfig.needRefreshCities = true;
                return Unit.INSTANCE;
            }
        }
        CityManagerAdapter cityManagerAdapter = new CityManagerAdapter(cityEntities, new CityUpdateCallback());
        this.adapter = cityManagerAdapter;
        ((ActivityCityManagerBinding) this.binding).cityList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityCityManagerBinding) this.binding).cityList.setAdapter(cityManagerAdapter);
        ((ActivityCityManagerBinding) this.binding).cityList.setStateCallback(new CityManagerSwipeListener(this));
        MyItemTouchCallback callback = this.itemTouchCallback;
        // itemTouchCallback was assigned earlier in this method, so this branch does not trigger
        // here.
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchCallback");
            throw null;
        }
        // Attaching gives the callback the list's touch events, which drives dragging and swiping
        // of rows.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(((ActivityCityManagerBinding) this.binding).cityList);

    }

    @Override
    public void initListeners() {

        CityManagerViewModel viewModel = this.viewModel;
        // The view model itself is handed to CityLoadCoroutine along with its launch call.
        viewModel.launch(new CityLoadCoroutine(viewModel, null));

    }

    /**
     * Initialised through LazyKt.lazy with ArrayListFactory; getCities casts the stored value to
     * ArrayList.
     */
    public final Lazy cityListLazy = LazyKt.lazy(ArrayListFactory.INSTANCE);

    /**
     * The cast matches ArrayListFactory's output; Kotlin's default lazy mode is synchronized, so
     * the list is created once.
     */
    public final ArrayList<CityEntity> getCities() {
        return (ArrayList) cityListLazy.getValue();
    }
}
