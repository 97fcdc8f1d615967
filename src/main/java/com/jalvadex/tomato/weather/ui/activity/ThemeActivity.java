/*
 * Lets the user pick between two themes saved as the theme_flag preference, where 1 means a skin
 * plugin apk and any other value the default. applyTheme saves the flag, restyles the two buttons,
 * then either loads the plugin already under the cache plugin directory or launches
 * DownPluginCoroutine to download it there. The view model's state and pluginDownloaded streams
 * are observed by ThemeDownloadObserver and ThemeSaveObserver.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ActivityThemeBinding;
import com.jalvadex.tomato.weather.ui.activity.vm.ThemeViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseVmActivity;

import app.util.AppUtils;
import app.skin.SkinManager;
import app.ui.launch.ThemeDownloadObserver;
import app.ui.launch.ThemeSaveObserver;
import app.ui.launch.ThemeDefaultClickListener;
import app.ui.launch.ThemeClickListener;
import app.ui.launch.vm.DownPluginCoroutine;

import java.io.File;
import java.io.IOException;

public final class ThemeActivity extends BaseVmActivity<ActivityThemeBinding, ThemeViewModel> {
	public static final int ZERO_CODE = 0;
	public int themeFlag = ZERO_CODE;

	@Override
	public ActivityThemeBinding getBinding() {
		return ActivityThemeBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {

	}

	@Override
	public void initListeners() {
		binding.themeLayoutTwo.setOnClickListener(new ThemeDefaultClickListener(this));
		binding.themeLayoutOne.setOnClickListener(new ThemeClickListener(this));
		viewModel.state.observe(this, new ThemeDownloadObserver(this));
		viewModel.pluginDownloaded.observe(this, new ThemeSaveObserver(this));
	}

	@Override
	public void initData() {
		getSupportActionBar().setTitle("主题设置");
		// A missing preference defaults to 0, which highlights themeLayoutTwo.
		themeFlag = (Integer) AppUtils.getPreference(this, "theme_flag", 0);
		updateThemeButtons(themeFlag);
	}

	public final void applyTheme(final int flag)
	{
		// Re-selecting the current theme returns before any preference write, skin load or
		// download.
		if (themeFlag == flag) {//无需处理
			return;
		}
		themeFlag = flag;
		updateThemeButtons(flag);
		// The flag is saved before the skin is loaded or the download is launched.
		AppUtils.putPreference(ThemeActivity.this, "theme_flag", flag);

		if (flag == 1) {
			final String path = AppUtils.getThemePath(ThemeActivity.this);
			final File pluginBaseDir = new File(viewModel.context.getCacheDir(), "plugin");
			// Downloads when the saved path is empty, names no existing file or resolves outside
			// cacheDir/plugin; e.g. a file in another directory is ignored and the apk is fetched
			// again.
			if (path.length() == 0 || !new File(path).exists() || !isInsideDir(new File(path), pluginBaseDir)) {
				// 本地没有插件时下载到缓存目录下的 plugin 文件夹
				String separator = File.separator;
				// Splitting the URL on File.separator, which is / on Android, leaves
				// plugin-colorful.apk as the last part, used as the local file name.
				String[] parts = "https://downloads.example/plugin/plugin-colorful.apk".split(separator);
				String fileName = parts[parts.length - 1];
				File cacheDir = viewModel.context.getCacheDir();
				String pluginPath = cacheDir.getAbsolutePath() + separator + "plugin";
				File pluginDir = new File(pluginPath);
				if (!pluginDir.exists()) {
					pluginDir.mkdirs();
				}
				File pluginFile = new File(pluginDir, fileName);
				viewModel.launch(new DownPluginCoroutine("https://downloads.example/plugin/plugin-colorful.apk", pluginFile,
						viewModel, null));
			} else {
				SkinManager.instance.loadSkin(path, false);
			}
		} else {
			// Any flag other than 1 calls loadSkin with an empty path.
			SkinManager.instance.loadSkin("", false);
		}
	}

	private static boolean isInsideDir(final File file, final File dir) {
		try {
			// Canonical paths resolve .. and symlinks; the trailing separator keeps a sibling such
			// as cache/plugin2/x.apk from matching cache/plugin.
			final String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, which makes applyTheme download
			// the plugin.
			return false;
		}
	}

	public final void updateThemeButtons(final int flag)
	{
		// Only flag 1 highlights themeLayoutOne; every other value highlights themeLayoutTwo.
		if (flag == 1)
		{
			binding.themeLayoutTwo.setBackground(getResources().getDrawable(R.drawable.bg_theme_normal));
			binding.themeLayoutOne.setBackground(getResources().getDrawable(R.drawable.bg_theme_selected));
		}
		else
		{
			binding.themeLayoutTwo.setBackground(getResources().getDrawable(R.drawable.bg_theme_selected));
			binding.themeLayoutOne.setBackground(getResources().getDrawable(R.drawable.bg_theme_normal));
		}
	}

	@Override
	public void handleIntent(Intent intent) {

	}

}
