/*
 * Shows the splash logo animation, registers SplashIdleHandler on the main looper's idle queue and
 * waits on the LiveDataBus channel ydd_sdk_splash_ad_dismissed. When that channel delivers TRUE,
 * navigateNext opens AddCityActivity if cityState is 0, otherwise HomeActivity, and finishes the
 * splash.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.MutableLiveData;

import com.jalvadex.tomato.weather.databinding.ActivitySplashBinding;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;

import app.weather.core.util.bus.LiveDataBus;
import app.ui.launch.SplashIdleHandler;

public final class SplashActivity extends BaseActivity<ActivitySplashBinding>{
	public static final int ZERO_CODE = 0;
	/**
	 * volatile, so a write made on another thread is visible when navigateNext reads it.
	 */
	public volatile int cityState; // 是否添加城市
	public ViewPropertyAnimator animator;
	@Override
	public ActivitySplashBinding getBinding() {
		return ActivitySplashBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {

	}

	@Override
	public void initListeners() {
		Looper.myQueue().addIdleHandler(new SplashIdleHandler(this));

		//processing ad dismiss action
		final LiveDataBus dataBus = LiveDataBus.Holder.INSTANCE;
		String event = "ydd_sdk_splash_ad_dismissed";
		// Creates the channel with a null value when absent, so the get below returns a LiveData
		// for this event.
		if (!dataBus.channels.containsKey(event)) {
			dataBus.channels.put(event, new LiveDataBus.BusMutableLiveData<>(null));
		}
		MutableLiveData<Object> dismissLiveData = dataBus.channels.get(event);
		dismissLiveData.observe(this, value -> {
			// A null or FALSE value leaves the screen as it is; a non-Boolean value would throw
			// ClassCastException here.
			Boolean isDismissed = (Boolean) value;
			Log.d("vnd_cl_ad_splash_bd", "LiveDataBus onChanged isDismissed = " + isDismissed);
			if (Boolean.TRUE.equals(isDismissed)) {
				navigateNext(this);
			}
		});
	}

	@Override
	public void handleIntent(Intent intent) {

	}

	public static final void navigateNext(final SplashActivity activity) {
		if (activity.cityState == ZERO_CODE) {
			//init 0 city, navigate to AddCityActivity
			final Intent intent = new Intent(activity, AddCityActivity.class);
			intent.putExtra("fromSplash", true);
			activity.startActivity(intent);
		} else {
			final Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
		}
		// finish removes the splash from the back stack, so Back from the next screen does not
		// return here.
		activity.finish();
	}

	@Override
	public void initData() {
		getSupportActionBar().hide();
		setTransparentStatusBar();
		//Logo上移并放大的动画
		animator = binding.splashImage.animate();
		// The animation starts by itself on the next frame: over 1200 ms the logo moves up 80 px
		// and grows by 0.2 of its size on both axes, e.g. scale 1.0 to 1.2.
		animator.setDuration(1200);
		animator.translationYBy(-80);
		animator.scaleXBy(0.2f);
		animator.scaleYBy(0.2f);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the logo animation so it does not keep running against a destroyed view.
		animator.cancel();
	}

}
