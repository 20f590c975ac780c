// Stand-in for the DataSnap Java client's TJSONObject (the client library can't be had here).
package com.embarcadero.javaandroid;

import org.json.JSONObject;

public class TJSONObject {
    private final JSONObject row;

    TJSONObject(JSONObject row) {
        this.row = row;
    }

    /** The named value as text, or null when the row lacks it. */
    public String getString(String name) {
        return row == null || !row.has(name) ? null : row.optString(name);
    }
}
