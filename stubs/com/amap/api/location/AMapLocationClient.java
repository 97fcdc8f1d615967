// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient. It hands on to
// Android's LocationManager (the newest last known location, and one update or updates from an
// enabled provider) and Geocoder (the district), which a run or a test sets; it makes
// no place up. Missing permission, no provider or no address are reported as error codes. Results
// reach the listener on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static Context geocoderContext;
    private static Geocoder geocoder;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION));
            return;
        }
        List<String> providers = manager.getProviders(true);
        Location last = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            Location found = last;
            handler.post(() -> deliver(resolve(found)));
            if (option.onceLocation) {
                return;
            }
        }
        if (providers.isEmpty()) {
            if (last == null) {
                post(new AMapLocation(AMapLocation.ERROR_CODE_NO_PROVIDER));
            }
            return;
        }
        stopLocation();
        updates = location -> deliver(resolve(location));
        if (option.onceLocation) {
            manager.requestSingleUpdate(providers.get(0), updates, Looper.getMainLooper());
        } else {
            manager.requestLocationUpdates(providers.get(0), 2000L, 0f, updates, Looper.getMainLooper());
        }
    }

    /**
     * Private in this stub, whereas the AMap SDK's client offers stopLocation() publicly; here it
     * only removes the LocationManager listener, before each new request and from onDestroy().
     */
    private void stopLocation() {
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation resolve(Location location) {
        try {
            List<Address> found = getGeocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getSubLocality() != null) {
                return new AMapLocation(location, found.get(0).getSubLocality());
            }
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_ADDRESS);
        } catch (IOException | IllegalArgumentException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_ADDRESS);
        }
    }

    /** The one Geocoder of the application that every client asks (so a run or a test can set it). */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoderContext = app;
            geocoder = new Geocoder(app, Locale.getDefault());
        }
        return geocoder;
    }

    private void post(AMapLocation result) {
        handler.post(() -> deliver(result));
    }

    private void deliver(AMapLocation result) {
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }
}
