/*
 * Swaps the home screen's background and animated weather effect when the observed weather icon
 * code changes. The code string is parsed to an int and mapped through WeatherCodes.toType. That
 * type, plus day or night, picks a bg_<n>_d or bg_<n>_n drawable, or a default one, which
 * cross-fades in over one second. The same type then picks an effect drawable (sun or moon,
 * clouds, fog, rain, lightning or snow). The old effect is stopped before the new one is set and
 * started. The activity's shownIcon holds the last handled code, so an unchanged code does
 * nothing.
 */
package app.ui.launch;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import androidx.lifecycle.Observer;

import app.effect.CloudDrawable;
import app.effect.LightningDrawable;
import app.effect.MoonDrawable;
import app.effect.RainDrawable;
import app.effect.SnowDrawable;
import app.effect.SnowFlowerDrawable;
import app.effect.SunDrawable;
import app.weather.WeatherCodes;
import app.weather.WeatherUtils;
import app.log.AppLogger;
import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class WeatherBackgroundObserver implements Observer {
    public final HomeActivity activity;

    public WeatherBackgroundObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }


    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.activity;
        String icon = (String) obj;

        // Work runs only when Intrinsics.areEqual fails for the stored shownIcon against the new
        // value. The new value is stored before parsing.
        if (!Intrinsics.areEqual(homeActivity.shownIcon, icon)) {
            homeActivity.shownIcon = icon;
            // A non-numeric icon string throws NumberFormatException here.
            int iconCode = Integer.parseInt(icon);
            int backgroundId;
            int identifier;
            // Two different day tests are used: WeatherUtils.isDaytime() picks the background, and
            // the hour check further down picks the effect.
            if (WeatherUtils.isDaytime()) {
                int weatherType = WeatherCodes.toType(iconCode);
                // Types above 10 shrink to their tens digit: type 42 gives bg_4_d and type 61
                // gives bg_6_d, while type 6 stays bg_6_d and type 10 stays bg_10_d.
                String backgroundName = "bg_" + (weatherType > 10 ? weatherType / 10 : weatherType) + "_d";
                // The default applies when no drawable with the built name exists.
                backgroundId = R.drawable.bg_weather_default_d;
                try {
                    identifier = homeActivity.getResources().getIdentifier(backgroundName, "drawable", homeActivity.getPackageName());
                    // getIdentifier returns 0 for an unknown name, which keeps the default set
                    // above.
                    if (identifier != 0)
                        backgroundId = identifier;

                } catch (Exception e) {
                    AppLogger.log(Intrinsics.stringPlus("获取资源失败：", backgroundName));
                }
            } else {
                int weatherType = WeatherCodes.toType(iconCode);
                // The same tens-digit rule as the daytime branch, with the _n suffix.
                String backgroundName = "bg_" + (weatherType > 10 ? weatherType / 10 : weatherType) + "_n";
                backgroundId = R.drawable.bg_weather_default_n;
                try {
                    identifier = homeActivity.getResources().getIdentifier(backgroundName, "drawable", homeActivity.getPackageName());
                    if (identifier != 0)
                        backgroundId = identifier;

                } catch (Exception e) {
                    AppLogger.log(Intrinsics.stringPlus("获取资源失败：", backgroundName));
                }
            }
            Drawable originDrawable = ((ActivityMainBinding) homeActivity.binding).backgroundImage.getDrawable();
            Drawable targetDrawable = homeActivity.getResources().getDrawable(backgroundId);

            // The background view must already hold a drawable; a null one fails here before the
            // transition is built.
            Intrinsics.checkNotNullExpressionValue(originDrawable, "originDrawable");
            Intrinsics.checkNotNullExpressionValue(targetDrawable, "targetDrawable");
            // Layer 0 is the image shown now and layer 1 is the new background; startTransition
            // fades from the first layer to the second over 1000 ms.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{originDrawable, targetDrawable});
            ((ActivityMainBinding) homeActivity.binding).backgroundImage.setImageDrawable(transitionDrawable);
            // With cross-fade on, the old layer also fades out, so transparent parts of the new
            // background do not show the old one.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(1000);
            Context context = homeActivity.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Daytime is 07:00 to 17:59
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean isDay = 7 <= hour && hour < 18;
            Drawable effectDrawable = null;
            // level is never reassigned, so every use below passes 0.
            int level = 0;
            // The full type is matched here, not the tens digit used for the background: 42 picks
            // the heavy rain set while its background is bg_4. Types with no case leave
            // effectDrawable null, which clears the effect view below.
            switch (WeatherCodes.toType(iconCode)) {
                case 1:
                    if (isDay) {
                        Drawable drawable1 = context.getResources().getDrawable(R.drawable.sun_icon);
                        effectDrawable = new SunDrawable(drawable1);
                    } else {

                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.bg_fine_night_moon);
                        effectDrawable = new MoonDrawable(drawable2);
                    }
                    break;
                case 2:
                    if (isDay) {
                        Drawable[] drawables1 = new Drawable[]{context.getResources().getDrawable(R.drawable.cloudy_day_1), context.getResources().getDrawable(R.drawable.cloudy_day_2), context.getResources().getDrawable(R.drawable.cloudy_day_3), context.getResources().getDrawable(R.drawable.cloudy_day_4)};
                        effectDrawable = new CloudDrawable(drawables1);
                    } else {
                        // At night the clouds reuse cloudy_day_1 as their first image, followed by
                        // two night images.
                        Drawable[] drawables2 = new Drawable[]{context.getResources().getDrawable(R.drawable.cloudy_day_1), context.getResources().getDrawable(R.drawable.cloudy_night1), context.getResources().getDrawable(R.drawable.cloudy_night2)};
                        effectDrawable = new CloudDrawable(drawables2);
                    }
                    break;
                case 3:
                    // Fog uses CloudDrawable with fog images and does not check isDay.
                    Drawable[] drawables3 = new Drawable[]{context.getResources().getDrawable(R.drawable.fog_cloud_1), context.getResources().getDrawable(R.drawable.fog_cloud_2)};
                    effectDrawable = new CloudDrawable(drawables3);
                    break;
                case 4:
                    Drawable[] drawables4 = new Drawable[]{context.getResources().getDrawable(R.drawable.raindrop_s), context.getResources().getDrawable(R.drawable.raindrop_m), context.getResources().getDrawable(R.drawable.raindrop_l), context.getResources().getDrawable(R.drawable.raindrop_xl)};
                    // Type 4 passes 1 as the first argument. Type 40 passes level (0), and type 42
                    // passes 2 with a larger drop set.
                    effectDrawable = new RainDrawable(1, drawables4);
                    break;
                case 5:
                    // Lightning also ignores isDay and is built from two images.
                    Drawable drawable11 = context.getResources().getDrawable(R.drawable.lightning_1);
                    Drawable drawable12 = context.getResources().getDrawable(R.drawable.lightning_2);
                    effectDrawable = new LightningDrawable(drawable11, drawable12);
                    break;
                case 6:
                    Drawable[] drawables6 = new Drawable[]{context.getResources().getDrawable(R.drawable.snowflake_tiny), context.getResources().getDrawable(R.drawable.snowflake_s), context.getResources().getDrawable(R.drawable.snowflake_m), context.getResources().getDrawable(R.drawable.snowflake_l), context.getResources().getDrawable(R.drawable.snowflake_xl), context.getResources().getDrawable(R.drawable.snowflake_xxl)};
                    // level is always 0 here.
                    effectDrawable = new SnowDrawable(level, drawables6);
                    break;

                case 40:
                    Drawable[] drawables7 = new Drawable[]{context.getResources().getDrawable(R.drawable.raindrop_s), context.getResources().getDrawable(R.drawable.raindrop_m), context.getResources().getDrawable(R.drawable.raindrop_l), context.getResources().getDrawable(R.drawable.raindrop_xl)};
                    effectDrawable = new RainDrawable(level, drawables7);
                    break;
                case 42:
                    Drawable[] drawables8 = new Drawable[]{context.getResources().getDrawable(R.drawable.raindrop_m), context.getResources().getDrawable(R.drawable.raindrop_l), context.getResources().getDrawable(R.drawable.raindrop_xl), context.getResources().getDrawable(R.drawable.raindrop_2xl)};
                    effectDrawable = new RainDrawable(2, drawables8);
                    break;
                case 61:
                    // Type 61 uses SnowFlowerDrawable with two images, not the six-image
                    // SnowDrawable set used for type 6.
                    Drawable[] drawables9 = new Drawable[]{context.getResources().getDrawable(R.drawable.snow_flower_22), context.getResources().getDrawable(R.drawable.snow_flower_24)};
                    effectDrawable = new SnowFlowerDrawable(level, drawables9);
                    break;
            }
            // The page's data arrives after onResume started the old effect: stop it, start the new.
            Drawable oldEffect = ((ActivityMainBinding) homeActivity.binding).weatherEffectImage.getDrawable();
            // Only an Animatable effect is stopped; a drawable that is not animated, or null, is
            // simply replaced.
            if (oldEffect instanceof Animatable) {
                ((Animatable) oldEffect).stop();
            }
            ((ActivityMainBinding) homeActivity.binding).weatherEffectImage.setImageDrawable(effectDrawable);
            // A null effect is not Animatable, so in that case nothing is started.
            if (effectDrawable instanceof Animatable) {
                ((Animatable) effectDrawable).start();
            }
        }
    }
}
