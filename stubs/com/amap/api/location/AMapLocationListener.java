// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (the SDK is not
// served by any registry): receives each location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
