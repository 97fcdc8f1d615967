/*
 * Holds views with their recorded skinnable attributes and reapplies those attributes from the
 * current skin. Each ViewAttrs entry resolves its resource ids through the shared
 * ResourceResolver, which maps an app resource into the skin package when one is loaded. Views
 * implementing SkinnableView re-skin themselves instead. supportedAttrs lists the attribute names
 * that the switch in applySkin acts on.
 */
package app.skin;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.ui.resource.ResourceResolver;

import java.util.ArrayList;
import java.util.List;

public class SkinViewApplier {

    /**
     * One attribute of a view: its name from supportedAttrs and the app's own resource id, which
     * the resolver maps into the skin package.
     */
    public static class AttrPair {

        public String attrName;
        public int resId;

        public AttrPair(String attrName, int resId) {
            this.attrName = attrName;
            this.resId = resId;
        }
    }

    public static class ViewAttrs {

        /**
         * The view whose attributes are reapplied; applySkin casts it to TextView or ImageView for
         * the attributes that need them.
         */
        public View view;

        public List<AttrPair> attrs;

        public ViewAttrs(View view, List<AttrPair> attrs) {
            this.view = view;
            this.attrs = attrs;
        }

        /**
         * Applies the recorded attributes in list order; names with no case are ignored, and a
         * later attribute of the same kind overwrites an earlier one.
         */
        @SuppressLint("RestrictedApi")
        public void applySkin() {
            if (this.view instanceof SkinnableView) {
                ((SkinnableView) view).applySkin();
                return;
            }

            // The four drawables are kept across the attributes, so drawableLeft and drawableTop
            // both stay.
            Drawable topDrawable = null;
            Drawable leftDrawable = null;
            Drawable bottomDrawable = null;
            Drawable rightDrawable = null;
            for (AttrPair attr : this.attrs) {
                // 根据属性名设置View的属性
                switch (attr.attrName) {
                    case "textColor":
                        if (this.view instanceof TextView) {
                            ResourceResolver resolver = ResourceResolver.instance;
                            ColorStateList colorStateList;
                            // With no skin package in use, the app's own id is read directly.
                            if (resolver.useOwnResources) {
                                colorStateList = resolver.resources.getColorStateList(attr.resId);
                            } else {
                                // 皮肤包中找不到对应资源时使用应用自身的资源
                                int skinResId = resolver.resolveResourceId(attr.resId);
                                colorStateList = skinResId == 0 ? resolver.resources.getColorStateList(attr.resId) : resolver.packageResources.getColorStateList(skinResId);
                            }
                            ((TextView) this.view).setTextColor(colorStateList);
                        }
                        break;
                    case "drawableTop":
                    case "drawableTopCompat":
                        // Each drawable attribute fills one side, and the plain and Compat names
                        // share a case, so both set the same slot.
                        topDrawable = ResourceResolver.instance.resolveDrawable(attr.resId);
                        break;
                    case "drawableLeft":
                    case "drawableLeftCompat":
                        leftDrawable = ResourceResolver.instance.resolveDrawable(attr.resId);
                        break;
                    case "drawableBottom":
                    case "drawableBottomCompat":
                        bottomDrawable = ResourceResolver.instance.resolveDrawable(attr.resId);
                        break;
                    case "drawableRight":
                    case "drawableRightCompat":
                        rightDrawable = ResourceResolver.instance.resolveDrawable(attr.resId);
                        break;

                    case "src":
                        // resolveColor yields either an Integer color, wrapped here in a
                        // ColorDrawable, or a Drawable.
                        Object color = ResourceResolver.instance.resolveColor(attr.resId);
                        if (color instanceof Integer) {
                            ((ImageView) this.view).setImageDrawable(new ColorDrawable((Integer) color));
                        } else {
                            ((ImageView) this.view).setImageDrawable((Drawable) color);
                        }
                        break;

                    case "background":
                        // Resolved as for src: an Integer becomes a background color, and anything
                        // else is set as a Drawable background.
                        Object bkgd = ResourceResolver.instance.resolveColor(attr.resId);
                        if (bkgd instanceof Integer) {
                            this.view.setBackgroundColor((Integer) bkgd);
                        } else {
                            ViewCompat.setBackground(this.view, (Drawable) bkgd);
                        }
                        break;

                }

                // Runs once a drawable attribute has been seen, and assumes the view is a
                // TextView.
                if (topDrawable != null || leftDrawable != null || bottomDrawable != null || rightDrawable != null) {
                    ((TextView) this.view).setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
                }
            }
        }
    }

    // 支持换肤的属性名
    public static final List<String> supportedAttrs = new ArrayList<>();

    static {
        // Every name here has a case in ViewAttrs.applySkin, with the plain and Compat drawable
        // names in pairs.
        supportedAttrs.add("background");
        supportedAttrs.add("src");
        supportedAttrs.add("textColor");
        supportedAttrs.add("drawableLeft");
        supportedAttrs.add("drawableLeftCompat");
        supportedAttrs.add("drawableTop");
        supportedAttrs.add("drawableTopCompat");
        supportedAttrs.add("drawableRight");
        supportedAttrs.add("drawableRightCompat");
        supportedAttrs.add("drawableBottom");
        supportedAttrs.add("drawableBottomCompat");
    }

    /**
     * Entries to re-skin, one per view; each entry's applySkin reapplies its attributes.
     */
    public List<ViewAttrs> viewAttrs = new ArrayList<>();
}
