package com.jalvadex.tomato.weather.view.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.skin.SkinnableView;
import app.ui.resource.ResourceResolver;

/**
 * Weather icon found by name: drawable "icon_" + the weather code. The drawable goes through
 * ResourceResolver, so a loaded skin plugin's drawable of the same name replaces the app's own,
 * and the skin manager re-skins the icon through applySkin.
 */
public class PluginImageView extends ImageView implements SkinnableView {
    private String resourceName;

    public PluginImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResourceName(String iconCode) {
        resourceName = "icon_" + iconCode;
        applySkin();
    }

    @Override
    public void applySkin() {
        if (resourceName == null) {
            return;
        }
        // 0 when the app has no icon of that name; the image is then cleared.
        int id = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
        setImageDrawable(id == 0 ? null : ResourceResolver.instance.resolveDrawable(id));
    }
}
