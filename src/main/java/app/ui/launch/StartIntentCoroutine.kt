/*
 * Runs the splash screen's startup work. It starts WidgetService, then on the IO dispatcher loads
 * the cached cities and stores their count on the activity. It then works out the usable content
 * height and holds the splash briefly. Finally it hands off to SplashActivity.navigateNext. The
 * class is a suspend lambda over CoroutineScope, and its continuation parameter is never stored.
 */
package app.ui.launch

import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import com.jalvadex.tomato.weather.service.WidgetService
import com.jalvadex.tomato.weather.ui.activity.SplashActivity
import app.common.AppConfig
import app.data.cache.CacheManager
import app.log.AppLogger
import app.util.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class StartIntentCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("DEPRECATION")
    suspend fun run() {
        // From Android O onward a background start must go through startForegroundService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity.startForegroundService(Intent(activity, WidgetService::class.java))
        } else {
            activity.startService(Intent(activity, WidgetService::class.java))
        }
        // All of the measuring and the wait run off the caller's dispatcher; navigation happens
        // only after withContext returns.
        withContext(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            val cities = CacheManager.getInstance().loadCities()
            val use = System.currentTimeMillis() - start
            AppLogger.info("time use: $use")
            activity.cityState = cities.size
            val point = Point()
            activity.windowManager.defaultDisplay.getRealSize(point)
            val heightPixels = point.y
            val resources = activity.resources
            var hasNavBar = false
            // The first guess comes from the framework's config_showNavigationBar flag, and stays
            // false if that resource is missing.
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (id > 0) {
                hasNavBar = resources.getBoolean(id)
            }
            // The system property qemu.hw.mainkeys overrides that guess: "1" clears it and "0"
            // sets it. Any other value, or a reflection failure, leaves the guess unchanged.
            runCatching {
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getMethod("get", String::class.java)
                val systemProp = m.invoke(c, "qemu.hw.mainkeys") as String?
                if ("1" == systemProp) {
                    hasNavBar = false
                } else if ("0" == systemProp) {
                    hasNavBar = true
                }
            }
            if (hasNavBar) {
                var navinationbar = 0
                val brand = Build.BRAND
                if (brand.equals("HUAWEI", ignoreCase = true)) {
                    // 判断虚拟按键是否开启
                    navinationbar = Settings.Global.getInt(
                        activity.contentResolver, "navigationbar_is_min", 0
                    )
                } else if (brand.equals("XIAOMI", ignoreCase = true)) {
                    // 判断虚拟按键是否开启
                    navinationbar = Settings.Global.getInt(
                        activity.contentResolver, "force_fsg_nav_bar", 0
                    )
                } else if (brand.equals("VIVO", ignoreCase = true)) {
                    // 判断虚拟按键是否开启
                    navinationbar = Settings.Global.getInt(
                        activity.contentResolver, "navigation_gesture_on", 0
                    )
                } else if (brand.equals("OPPO", ignoreCase = true)) {
                    // 判断虚拟按键是否开启
                    navinationbar = Settings.Global.getInt(
                        activity.contentResolver, "navigation_gesture_on", 0
                    )
                } else {
                    // 判断虚拟按键是否开启
                    navinationbar = Settings.Global.getInt(
                        activity.contentResolver, "navigationbar_is_min", 0
                    )
                }
                // Each brand setting reads as 0 when it is unset, so a missing setting keeps the
                // bar counted, and any nonzero value drops it.
                hasNavBar = navinationbar == 0
            }
            // This check only asks whether the resource id is nonzero and does not read its value,
            // so a bar counted above is subtracted whenever the resource exists.
            val navigationBarHeight = if (hasNavBar && activity.resources.getIdentifier(
                    "config_showNavigationBar", "bool", "android"
                ) != 0
            ) {
                val resourceId = activity.resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )
                activity.resources.getDimensionPixelSize(resourceId)
            } else 0
            val statusBarId = activity.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            var statusbarHeight = 0
            if (statusBarId > 0) statusbarHeight = activity.resources.getDimensionPixelSize(statusBarId)
            // Example: a 2340 px screen with a 126 px bar, an 80 px status bar and dp(45f) = 135
            // gives 2340 - 126 - 80 - 135 = 1999.
            AppConfig.contentHeight = heightPixels - navigationBarHeight - statusbarHeight - dp(45f)
            delay(1200L)
        }
        SplashActivity.navigateNext(activity)
    }
}
