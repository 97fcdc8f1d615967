// Stand-in for a QQ open SDK utility known here only by its obfuscated name h.g.c.d.j_2
// (com.tencent.open.utils): c(requestCode) names the action of a request, d(activity) gives the
// path of the app's APK.
package h.g.c.d;

import android.app.Activity;

import com.tencent.connect.auth.AuthAgent;

public final class j_2 {
    public static String c(int requestCode) {
        return requestCode == AuthAgent.REQUEST_LOGIN ? AuthAgent.ACTION_LOGIN : null;
    }

    public static String d(Activity activity) {
        return activity.getApplicationInfo().sourceDir;
    }
}
