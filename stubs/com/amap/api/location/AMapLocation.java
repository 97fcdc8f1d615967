// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: a position with the
// district found for it, or an error code (0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_NO_ADDRESS = 5;
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    public static final int ERROR_CODE_NO_PROVIDER = 13;

    private int errorCode;
    private String district;

    AMapLocation(Location location, String district) {
        super(location);
        this.district = district;
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDistrict() {
        return district;
    }
}
