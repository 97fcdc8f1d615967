/*
 * Shows the signed-in account: the name from AppUtils.getAccountName and the avatar value saved
 * under account_avatar, loaded into ivAvatar by Coil; the logout button is handled by
 * UserLogoutClickListener.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.jalvadex.tomato.weather.databinding.ActivityUserInfoBinding;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

import app.util.AppUtils;
import app.ui.launch.UserLogoutClickListener;

public final class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding>{

	@Override
	public ActivityUserInfoBinding getBinding() {
		return ActivityUserInfoBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {

	}

	@Override
	public void initListeners() {
		binding.logoutButton.setOnClickListener(new UserLogoutClickListener(this));
	}

	@Override
	public void initData() {
		getSupportActionBar().setTitle("用户信息");
		binding.nameText.setText(AppUtils.getAccountName(this));
		final ImageView ivAvatar = binding.ivAvatar;
		// Defaults to an empty string when no avatar was saved.
		final String profile = (String) AppUtils.getPreference(this, "account_avatar", "");
		// 用 Coil 异步加载头像
		Context context = ivAvatar.getContext();
		ImageLoader imageLoader = Coil.imageLoader(context);
		ImageRequest.Builder builder = new ImageRequest.Builder(ivAvatar.getContext());
		builder.data(profile);
		builder.target(ivAvatar);
		// enqueue returns at once; Coil loads the image in the background and sets it on ivAvatar,
		// the request's target, when it finishes.
		imageLoader.enqueue(builder.build());
	}

	@Override
	public void handleIntent(Intent intent) {

	}

}
