/*
 * Loads a skin archive from a file path into a separate Resources object, publishes it through the
 * shared ResourceResolver fields, and can then tell Observable subscribers to re-skin. The
 * constructor creates the resolver if needed, registers lifecycle callbacks bound to this manager,
 * and loads the provider's stored path silently. The SkinProvider keeps the chosen path:
 * applySkinPath records a successful load and resetSkin clears it.
 */
package app.skin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.ui.resource.ResourceResolver;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Observable;

public class SkinManager extends Observable {

    public volatile static SkinManager instance = null;

    public Application application;
    public SkinProvider provider;
    public SkinLifecycleCallbacks lifecycleCallback;

    public SkinManager(Application application, SkinProvider provider) {
        this.application = application;
        this.provider = provider;

        // Double-checked so the resolver is created once even when several managers are built; it
        // must exist before loadSkin writes its fields.
        if (ResourceResolver.instance == null) {
            synchronized (ResourceResolver.class) {
                if (ResourceResolver.instance == null) {
                    ResourceResolver.instance = new ResourceResolver(application);
                }
            }
        }

        this.lifecycleCallback = new SkinLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this.lifecycleCallback);

        // Silent, so startup restores the saved skin without notifying observers.
        this.loadSkin(provider.getSkinPath(), true);
    }

    public void loadSkin(String path, boolean silence) {
        // A null or empty path means the app's own resources: the provider is reset and the
        // resolver drops the skin package.
        if (TextUtils.isEmpty(path)) {
            this.provider.resetSkin();
            ResourceResolver.instance.packageResources = null;
            ResourceResolver.instance.packageName = "";
            ResourceResolver.instance.useOwnResources = true;
        } else {
            if (!new File(path).exists()) {
                Log.e("", "皮肤文件不存在:" + path);
                return;
            }

            // The resolver fields are written only after every step succeeds, so any exception
            // here leaves the previous skin and the provider's path unchanged.
            try {
                Resources appResource = this.application.getResources();
                AssetManager assetManager = AssetManager.class.newInstance();
                @SuppressLint("BlockedPrivateApi") Method method = assetManager.getClass().getMethod("addAssetPath", String.class);
                method.invoke(assetManager, path);
                Resources r = new Resources(assetManager, appResource.getDisplayMetrics(), appResource.getConfiguration());

                PackageInfo packageInfo = this.application.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                String packageName = packageInfo.packageName;

                ResourceResolver.instance.packageResources = r;
                ResourceResolver.instance.packageName = packageName;
                // With no package name the resolver falls back to the app's own resources.
                ResourceResolver.instance.useOwnResources = TextUtils.isEmpty(packageName);

                this.provider.applySkinPath(path);
            } catch (Exception e) {
                // A skin that failed to load notifies nothing.
                e.printStackTrace();
                return;
            }
        }

        // Reached only after a reset or a successful load; a missing file or an exception has
        // already returned.
        if (!silence) {
            setChanged();
            notifyObservers(null);
        }
    }

    public interface SkinProvider {

        public void applySkinPath(String filePath);

        public String getSkinPath();

        public void resetSkin();
    }
}
