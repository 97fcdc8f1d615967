// Stand-in for a QQ open SDK class known here only by its obfuscated name e.a.a.b.g.h_2: the SDK's
// global context (set when Tencent.createInstance is called; null before).
package e.a.a.b.g;

import android.content.Context;

public final class h_2 {
    public static Context a;

    public static Context c() {
        return a;
    }
}
