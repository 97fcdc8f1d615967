// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: a position with the
// address found for it, or an error code (0 = success) and its text.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_PARSER = 5;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;
    private String errorInfo = "success";
    private String province;
    private String city;
    private String district;
    private String address;

    AMapLocation(Location location, Address found) {
        super(location);
        if (found != null) {
            province = found.getAdminArea();
            city = found.getLocality();
            district = found.getSubLocality();
            address = found.getAddressLine(0);
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
