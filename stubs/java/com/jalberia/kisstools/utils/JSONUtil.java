// Stand-in for kisstools JSONUtil: org.json helpers without checked exceptions.
package com.jalberia.kisstools.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    public static String getString(JSONObject o, String key) {
        return o == null ? "" : o.optString(key, "");
    }

    /** Returns null when the text is not a JSON object. */
    public static JSONObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
