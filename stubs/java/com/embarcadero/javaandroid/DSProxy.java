// Stand-in for the DataSnap Java client's generated DSProxy (the client library can't be had
// here): the one server method the app calls through it, as a plain REST GET.
package com.embarcadero.javaandroid;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class DSProxy {

    public static class TServerMethods1 {
        private final DSRESTConnection connection;

        public TServerMethods1(DSRESTConnection connection) {
            this.connection = connection;
        }

        public TJSONArray js_IZLEMETUM(int kod, String sube, String bas, String son) throws DBXException {
            return call("js_IZLEMETUM/" + kod + "/" + sube + "/" + bas + "/" + son);
        }

        /** GETs the method path and returns the first inner array of the reply's "result". */
        private TJSONArray call(String path) throws DBXException {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(connection.methodsUrl() + path).openConnection();
                http.setConnectTimeout(10000);
                http.setReadTimeout(10000);
                try {
                    if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new DBXException("HTTP " + http.getResponseCode());
                    }
                    JSONObject reply;
                    try (InputStream in = http.getInputStream()) {
                        reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    return new TJSONArray(reply.getJSONArray("result").getJSONArray(0));
                } finally {
                    http.disconnect();
                }
            } catch (IOException | JSONException e) {
                throw new DBXException(e.toString());
            }
        }
    }
}
