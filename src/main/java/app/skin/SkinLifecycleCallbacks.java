/*
 * Keeps one SkinViewApplier for each live AppCompat activity, listing the views whose layout
 * attributes reference skinnable resources. onActivityPreCreated installs SkinFactory as the
 * inflater's Factory2 before the activity inflates anything. The factory then creates each view
 * and records its attribute and resource-id pairs. When SkinManager notifies, update reapplies
 * every recorded view of every activity still in the map, and onActivityDestroyed removes an
 * activity's entry.
 */
package app.skin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.resource.ResourceResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

/**
 * Before each activity is created, installs a layout factory that records, for every inflated
 * view, the attributes of SkinViewApplier.supportedAttrs that reference resources. When
 * SkinManager reports a new skin, every recorded view of the live activities is skinned again.
 * The factory goes in before AppCompat installs its own, which the pre-created callback of
 * Android 10 (API 29) and later allows.
 */
public class SkinLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, Observer {
    /**
     * Packages tried in order for a tag without a dot, such as TextView, when neither AppCompat
     * nor the activity created the view.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit.", "android.app."};

    /**
     * Keys are held weakly, and entries are also removed explicitly in onActivityDestroyed.
     */
    public final Map<Activity, SkinViewApplier> appliers = new WeakHashMap<>();

    public SkinLifecycleCallbacks(SkinManager skinManager) {
        // From here on, update runs on each notification from this SkinManager for as long as it
        // keeps this observer.
        skinManager.addObserver(this);
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // SkinFactory goes through the AppCompat delegate, so other activities get no factory and
        // are never recorded or reskinned.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        SkinViewApplier applier = new SkinViewApplier();
        appliers.put(activity, applier);
        // setFactory2 throws if the inflater already has a factory, so this has to run before the
        // activity's onCreate installs AppCompat's.
        LayoutInflater.from(activity).setFactory2(new SkinFactory((AppCompatActivity) activity, applier));
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Views stay recorded until their activity is removed, so views no longer on screen are
        // still reapplied.
        for (SkinViewApplier applier : appliers.values()) {
            for (SkinViewApplier.ViewAttrs viewAttrs : applier.viewAttrs) {
                viewAttrs.applySkin();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Dropping the applier releases its recorded views, so later skin changes no longer reach
        // them.
        appliers.remove(activity);
    }

    /**
     * Creates views as AppCompat (and the fragment host) would, then records their skinnable
     * attributes; a view inflated while a skin is loaded is skinned at once.
     */
    static final class SkinFactory implements LayoutInflater.Factory2 {
        private final AppCompatActivity activity;
        private final SkinViewApplier applier;

        SkinFactory(AppCompatActivity activity, SkinViewApplier applier) {
            this.activity = activity;
            this.applier = applier;
        }

        @Override
        public View onCreateView(View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            // Creation order: first the AppCompat delegate, which builds AppCompat forms of
            // standard widgets, then the activity's own onCreateView, which handles fragment tags,
            // and last a plain class lookup.
            View view = activity.getDelegate().createView(parent, name, context, attrs);
            if (view == null) {
                view = activity.onCreateView(parent, name, context, attrs);
            }
            if (view == null) {
                view = createView(name, context, attrs);
            }
            if (view != null) {
                collect(view, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
            // The form without a parent takes the same path with a null parent.
            return onCreateView(null, name, context, attrs);
        }

        private View createView(String name, Context context, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // A dotted name is a full class name and is loaded as given. A missing class returns
            // null, and the inflater then creates the view itself.
            if (name.indexOf('.') >= 0) {
                try {
                    return inflater.createView(context, name, null, attrs);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            // For a bare name the first package whose class exists wins, so View fails as
            // android.widget.View and is then found as android.view.View.
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                    // try the next package
                }
            }
            return null;
        }

        private void collect(View view, AttributeSet attrs) {
            List<SkinViewApplier.AttrPair> pairs = new ArrayList<>();
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attrName = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                // Compiled layouts give a resource reference as @ followed by the decimal id. A
                // value such as a theme reference or a non-numeric form fails to parse and is
                // skipped.
                if (SkinViewApplier.supportedAttrs.contains(attrName) && value != null && value.startsWith("@")) {
                    try {
                        int resId = Integer.parseInt(value.substring(1));
                        // Id 0 refers to no resource, as @null does, and is left out.
                        if (resId != 0) {
                            pairs.add(new SkinViewApplier.AttrPair(attrName, resId));
                        }
                    } catch (NumberFormatException ignored) {
                        // not a resource id reference
                    }
                }
            }
            // A view with no skinnable attributes is still recorded, with an empty list, when it
            // is a SkinnableView.
            if (pairs.isEmpty() && !(view instanceof SkinnableView)) {
                return;
            }
            SkinViewApplier.ViewAttrs viewAttrs = new SkinViewApplier.ViewAttrs(view, pairs);
            applier.viewAttrs.add(viewAttrs);
            // While a loaded skin replaces the app's own resources, a new view is skinned at once,
            // because update runs only on the next skin change.
            if (!ResourceResolver.instance.useOwnResources) {
                viewAttrs.applySkin();
            }
        }
    }
}
