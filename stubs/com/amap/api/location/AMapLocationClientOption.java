// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: one fix or
// updates, with or without the address.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
