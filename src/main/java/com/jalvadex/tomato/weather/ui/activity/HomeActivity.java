/*
 * Runs the main weather screen: a ViewPager shows one WeatherFragment page per city, with dot
 * indicators, and an end-side drawer holds the account header and a temperature-unit menu. The
 * constructor sets up a lazily created LoginViewModel and registers the account result launcher.
 * initView connects clicks and the LiveData observers to listener classes. initData configures the
 * pager and binds the drawer header, and loadData starts the city load and the version check. The
 * cities list, the fragments list, currentPage and navHeaderBinding are shared state read by the
 * page listener, setTempUnit and updateNavHeader.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.metrics.performance.JankStats;
import androidx.metrics.performance.PerformanceMetricsState;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.adapter.ViewPagerAdapter;
import com.jalvadex.tomato.weather.bean.TempUnit;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.databinding.NavHeaderMainBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.activity.vm.LoginViewModel;
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseVmActivity;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;

import app.util.AppUtils;
import app.main.core.util.theme.NightModeUtils;
import app.common.AppConfig;
import app.ui.launch.AddCityClickListener;
import app.ui.launch.DrawerToggleListener;
import app.ui.launch.FrameJankListener;
import app.ui.launch.HomeCityListObserver;
import app.main.core.ui.screen.launch.HomeInsetsListener;
import app.ui.launch.HomeLoginClickListener;
import app.ui.launch.HomeLoginResultCallback;
import app.ui.launch.HomeNavigationListener;
import app.ui.launch.HomeUpgradeObserver;
import app.ui.launch.LogoutObserver;
import app.ui.launch.WeatherBackgroundObserver;
import app.ui.launch.vm.CheckVersionCoroutine;
import app.ui.launch.vm.GetCitiesCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeActivity extends BaseVmActivity<ViewBinding, MainViewModel> {

    /**
     * Pager index of the page whose indicator dot is enabled. It starts at 0, is updated only in
     * onPageSelected, and setTempUnit uses it to pick the fragment to refresh.
     */
    public int currentPage;
    /**
     * Null until initData binds it by hand from the drawer header view.
     */
    public NavHeaderMainBinding navHeaderBinding;
    /**
     * Created empty by ListFactory on the first getFragments call. That same list instance goes to
     * the ViewPagerAdapter and is later read by setTempUnit.
     */
    public final Lazy fragments = LazyKt.lazy(ListFactory.INSTANCE);
    /**
     * Read by pager position in onPageSelected, so its order must match the order of the pages.
     */
    public final ArrayList<CityEntity> cities = new ArrayList<>();
    /**
     * Built on the first getValue from this activity's ViewModelStore and default factory, so it
     * lives as long as the activity's view-model scope.
     */
    public final Lazy loginViewModel;
    public final ActivityResultLauncher<Intent> accountLauncher;
    public String shownIcon;
    public final JankStats.OnFrameListener jankFrameListener;

    public HomeActivity() {
        ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(this);
        this.loginViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ActivityViewModelStoreProvider(this), factoryProducer);
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered during construction. Results go to HomeLoginResultCallback.
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new HomeLoginResultCallback(this));
        this.accountLauncher = activityResultLauncher;
        this.shownIcon = "";
        this.jankFrameListener = FrameJankListener.INSTANCE;
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated as ActivityMainBinding but returned as ViewBinding, which is why every other
        // use casts mBinding back.
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        ((ActivityMainBinding) this.mBinding).ivMenu.setOnClickListener(new DrawerToggleListener(this));
        ((ActivityMainBinding) this.mBinding).ivAddCity.setOnClickListener(new AddCityClickListener(this));
        ((ActivityMainBinding) this.mBinding).navView.setNavigationItemSelectedListener(new HomeNavigationListener(this));
        // navHeaderBinding is only assigned in initData, so initData must have run before this
        // line, or the next call throws NullPointerException.
        NavHeaderMainBinding navHeaderMainBinding = this.navHeaderBinding;
        navHeaderMainBinding.headerContainer.setOnClickListener(new HomeLoginClickListener(this));
        ((LoginViewModel) this.loginViewModel.getValue()).checkLogin().observe(this, new LogoutObserver(this));
        this.mViewModel.cityList.observe(this, new HomeCityListObserver(this));
        this.mViewModel.upgradeInfo.observe(this, new HomeUpgradeObserver(this));
        this.mViewModel.background.observe(this, new WeatherBackgroundObserver(this));
    }

    @Override
    public void initData() {
        // The action bar is hidden because the layout supplies its own menu and add-city icons.
        getSupportActionBar().hide();
        setTransparentStatusBar();
        ((ActivityMainBinding) this.mBinding).viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        ((ActivityMainBinding) this.mBinding).viewPager.setOffscreenPageLimit(5);
        ((ActivityMainBinding) this.mBinding).viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes both cities and the indicator children, so each needs at
                // least as many entries as the pager has pages.
                ArrayList<CityEntity> arrayList;
                String cityName;
                arrayList = HomeActivity.this.cities;
                ((ActivityMainBinding) HomeActivity.this.mBinding).locationIcon.setVisibility(arrayList.get(position).isLocal() ? View.VISIBLE : View.INVISIBLE);
                ((ActivityMainBinding) HomeActivity.this.mBinding).indicatorLayout.getChildAt(HomeActivity.this.currentPage).setEnabled(false);
                ((ActivityMainBinding) HomeActivity.this.mBinding).indicatorLayout.getChildAt(position).setEnabled(true);
                HomeActivity.this.currentPage = position;
                TextView textView = ((ActivityMainBinding) HomeActivity.this.mBinding).cityNameText;
                cityName = HomeActivity.this.cities.get(position).getCityName();
                textView.setText(cityName);
            }
        });
        ImageView imageView = ((ActivityMainBinding) this.mBinding).ivAddCity;
        AppUtils.expandTouchArea(imageView, 10, 10);
        ((ActivityMainBinding) this.mBinding).ivBg.setImageResource(NightModeUtils.isNightMode() ? R.drawable.bg_menu_night : R.drawable.bg_menu);
        View headerView = ((ActivityMainBinding) this.mBinding).navView.getHeaderView(0);
        // i tracks the ID being looked up, so the exception names the first missing view. For
        // example, if iv_avatar is found but header_container is not, i is header_container when
        // the throw runs.
        int i = R.id.iv_avatar;
        ImageView imageView2 = headerView.findViewById(R.id.iv_avatar);
        if (imageView2 != null) {
            i = R.id.header_container;
            LinearLayout linearLayout = headerView.findViewById(R.id.header_container);
            if (linearLayout != null) {
                i = R.id.nameView;
                TextView textView = headerView.findViewById(R.id.nameView);
                if (textView != null) {
                    // The header binding is built from the already-inflated drawer header (index
                    // 0) instead of inflating a second header.
                    NavHeaderMainBinding navHeaderMainBinding = new NavHeaderMainBinding((LinearLayout) headerView, imageView2, linearLayout, textView);
                    this.navHeaderBinding = navHeaderMainBinding;
                    ViewCompat.setOnApplyWindowInsetsListener(navHeaderMainBinding.headerContainer, HomeInsetsListener.INSTANCE);
                    Menu menu = ((ActivityMainBinding) this.mBinding).navView.getMenu();
                    // The unit radio group lives in the submenu of the group_unit item. The last
                    // argument makes it exclusive, so checking one unit unchecks the other.
                    menu.findItem(R.id.group_unit).getSubMenu().setGroupCheckable(R.id.radioUnit, true, true);
                    // Called only after navHeaderBinding is assigned, because updateNavHeader
                    // dereferences it.
                    updateNavHeader();
                    return;
                }
            }
        }
        // Reached only when one of the three header views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(i)));
    }

    @Override
    public void initListeners() {
        // The listeners are set in initView.
    }

    @Override
    public void loadData() {
        MainViewModel mainViewModel = this.mViewModel;
        // The same city load is run again from onResume whenever AppConfig.needRefreshCities is
        // set.
        mainViewModel.launchSafe(new GetCitiesCoroutine(mainViewModel, null));
        MainViewModel mainViewModel2 = this.mViewModel;
        mainViewModel2.launchSafe(new CheckVersionCoroutine(mainViewModel2, null));
    }

    @Override
    public void handleIntent(Intent intent) {
        // The intent argument is not read. This method only starts frame-jank tracking for the
        // window.
        PerformanceMetricsState.Companion companion = PerformanceMetricsState.Companion;
        DrawerLayout root = ((ActivityMainBinding) this.mBinding).getRoot();
        PerformanceMetricsState.Holder metricsStateHolder = companion.getHolderForHierarchy(root);
        JankStats.Companion companion2 = JankStats.Companion;
        Window window = getWindow();
        // Starts reporting each frame of this window to FrameJankListener.
        companion2.createAndTrack(window, this.jankFrameListener);
        // The state is read only after createAndTrack, because the holder's state can stay null
        // until JankStats is tracking this hierarchy. If it is still null, no tag is added.
        PerformanceMetricsState state = metricsStateHolder.getState();
        if (state != null) {
            String simpleName = HomeActivity.class.getSimpleName();
            // Tags the reported frames with the key "Activity" and the value "HomeActivity".
            state.putState("Activity", simpleName);
        }
    }

    /**
     * Writes the unit both to the in-memory AppConfig and to the "unit" preference read in
     * initData. Only the visible page is refreshed, and only if it already has data. Other pages
     * keep the old unit until they refresh. The fragment list must contain currentPage, and that
     * entry must be a WeatherFragment.
     */
    public final void setTempUnit(TempUnit tempUnit) {
        MainViewModel mainViewModel = this.mViewModel;
        AppConfig.unit = tempUnit.getTag();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(mainViewModel.app).edit();
        edit.putString("unit", tempUnit.getTag());
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the read in onResume already sees the new unit.
        edit.apply();
        // The cast throws ClassCastException if the current page is not a WeatherFragment. get
        // throws if currentPage is past the end of the list.
        WeatherFragment weatherFragment = (WeatherFragment) getFragments().get(this.currentPage);
        if (weatherFragment.weatherData != null) {
            weatherFragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer opens from the end side. Back closes the open drawer
        // instead of leaving the screen.
        if (((ActivityMainBinding) this.mBinding).drawerLayout.isDrawerOpen(GravityCompat.END)) {
            ((ActivityMainBinding) this.mBinding).drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The effect drawable must implement Animatable, or the cast below throws. It is started
        // on each resume and stopped here, because onPause only calls super.
        Drawable drawable = ((ActivityMainBinding) this.mBinding).weatherEffectImage.getDrawable();
        if (drawable != null) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is a shared static. It is cleared after the reload starts, so later resumes
        // skip the reload until something sets it again.
        if (AppConfig.needRefreshCities) {
            MainViewModel mainViewModel = this.mViewModel;
            mainViewModel.launchSafe(new GetCitiesCoroutine(mainViewModel, null));
            AppConfig.needRefreshCities = false;
        }
        // Checked on each resume, so that a unit chosen in Settings shows on the way back. The group
        // is made exclusive once, in initData: the drawer's presenter then clears that while it
        // re-reads the items, and a check in a group made exclusive again would leave both unchecked.
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("unit", TempUnit.SHE.INSTANCE.getTag());
        Menu menu = ((ActivityMainBinding) this.mBinding).navView.getMenu();
        // Any stored value other than "she" checks the Fahrenheit item.
        if (Objects.equals(string, "she")) {
            menu.findItem(R.id.she).setChecked(true);
        } else {
            menu.findItem(R.id.hua).setChecked(true);
        }
        // Restarts the weather effect animation each time the screen returns to the foreground.
        Drawable drawable = ((ActivityMainBinding) this.mBinding).weatherEffectImage.getDrawable();
        if (drawable != null) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the drawer when the screen stops, so it is shut when the user comes back.
        if (((ActivityMainBinding) this.mBinding).drawerLayout.isDrawerOpen(GravityCompat.END)) {
            ((ActivityMainBinding) this.mBinding).drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @SuppressWarnings("unchecked")
    public final List<Fragment> getFragments() {
        // The cast is unchecked because the Lazy field is raw. The value is always the ArrayList
        // that ListFactory returns.
        return (List<Fragment>) this.fragments.getValue();
    }

    public final void updateNavHeader() {
        String account = AppUtils.getAccountName(this);
        // An empty account name counts as logged out and leads to the else branch.
        if (account.length() > 0) {
            this.navHeaderBinding.nameView.setText(account);
            ImageView imageView = this.navHeaderBinding.ivAvatar;
            // The avatar source comes from the "account_avatar" preference, with an empty string
            // as the default.
            String avatar = (String) AppUtils.getPreference(this, "account_avatar", "");
            Context context = this.context;
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(avatar);
            builder.target(imageView);
            // The placeholder stays in place until Coil has loaded the stored avatar.
            builder.placeholder(R.drawable.ic_avatar);
            // A single CircleCropTransformation crops the loaded avatar to a circle. The
            // logged-out avatar below gets no crop.
            Transformation[] transformations = {new CircleCropTransformation()};
            List list = ArraysKt.asList(transformations);
            builder.transformations(list);
            imageLoader.enqueue(builder.build());
        } else {
            // Logged out: the name line shows the click_login text and the avatar shows the
            // bundled ic_avatar drawable.
            this.navHeaderBinding.nameView.setText(getString(R.string.click_login));
            ImageView imageView2 = this.navHeaderBinding.ivAvatar;
            ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
            Integer avatarRes = R.drawable.ic_avatar;
            Context context3 = imageView2.getContext();
            ImageRequest.Builder builder2 = new ImageRequest.Builder(context3);
            builder2.data(avatarRes);
            builder2.target(imageView2);
            imageLoader2.enqueue(builder2.build());
        }
    }
}
