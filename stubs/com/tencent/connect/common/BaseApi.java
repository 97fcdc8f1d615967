// Stand-in for the QQ open SDK's com.tencent.connect.common.BaseApi: the OEM and channel values the
// app sets before a sign-in; AuthAgent passes them on with the sign-in request.
package com.tencent.connect.common;

public class BaseApi {
    public static boolean isOEM;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;
}
