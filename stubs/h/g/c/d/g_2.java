// Stand-in for a QQ open SDK class known here only by its obfuscated name h.g.c.d.g_2: the device
// info holder (b = the saved build model), reached through its holder class b's static field a.
package h.g.c.d;

public final class g_2 {
    public String b;

    public static final class b {
        public static final g_2 a = new g_2();
    }
}
