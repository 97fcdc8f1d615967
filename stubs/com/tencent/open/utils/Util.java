// Stand-in for the QQ open SDK's com.tencent.open.utils.Util: parses a result's JSON text.
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
    private Util() {
    }

    public static JSONObject parseJson(String response) throws JSONException {
        return new JSONObject(response);
    }
}
