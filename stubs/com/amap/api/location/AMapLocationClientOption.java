// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: one fix or
// updates.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
