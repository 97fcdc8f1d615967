// Stand-in for androidx.viewbinding:viewbinding (served only by Google's repository, not Maven Central):
// the one interface that generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
