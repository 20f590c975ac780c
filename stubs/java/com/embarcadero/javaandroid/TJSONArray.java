// Stand-in for the DataSnap Java client's TJSONArray (the client library can't be had here).
package com.embarcadero.javaandroid;

import org.json.JSONArray;

public class TJSONArray {
    private final JSONArray rows;

    TJSONArray(JSONArray rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.length();
    }

    public TJSONObject getJSONObject(int index) {
        return new TJSONObject(rows.optJSONObject(index));
    }
}
