/*
 * Resolves colors and drawables from the app's own resources or, when useOwnResources is false,
 * from packageResources by matching entry name and type in packageName, falling back to the app's
 * own resource when no match exists.
 */
package app.ui.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceResolver {

    public static volatile ResourceResolver instance;

    public Resources resources;
    public Resources packageResources;
    public String packageName;
    public boolean useOwnResources = true;

    public ResourceResolver(Context context) {
        resources = context.getResources();
    }


    /**
     * Any non-color id is passed to resolveDrawable, so the result is a boxed color int for colors
     * and a Drawable otherwise.
     */
    public Object resolveColor(int resourceId) {
        String typeName = resources.getResourceTypeName(resourceId);
        if (!"color".equals(typeName))
            return resolveDrawable(resourceId);
        if (useOwnResources) {
            return resources.getColor(resourceId);
        } else {
            int newId = resolveResourceId(resourceId);
            if (newId == 0) {
                return resources.getColor(resourceId);
            } else {
                return packageResources.getColor(newId);
            }
        }
    }


    public Drawable resolveDrawable(int resourceId) {
        if (useOwnResources) {
            return resources.getDrawable(resourceId);
        } else {
            int newId = resolveResourceId(resourceId);
            if (newId == 0) {
                return resources.getDrawable(resourceId);
            } else {
                return packageResources.getDrawable(newId);
            }
        }
    }


    public int resolveResourceId(int resourceId) {
        if (useOwnResources) {
            return resourceId;
        }
        // 按同名同类型在外部资源包中查找对应的资源ID
        String keyName = resources.getResourceEntryName(resourceId);
        String typeName = resources.getResourceTypeName(resourceId);
        // getIdentifier returns 0 when packageName has no resource of that name and type, so
        // callers treat 0 as using the original id; e.g. a color entry named accent is looked up
        // as color/accent.
        return packageResources.getIdentifier(keyName, typeName, packageName);
    }
}
