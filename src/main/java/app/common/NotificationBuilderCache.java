/*
 * Shares notification builders across the app in one static map keyed by int id.
 */
package app.common;

import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

public class NotificationBuilderCache {

    public static SparseArray<NotificationCompat.Builder> builders = new SparseArray<>();

}
