// Stand-in for the DataSnap Java client's DSRESTConnection (the client library can't be had
// here): it only keeps the server's host and port; every call opens its own HTTP request.
package com.embarcadero.javaandroid;

public class DSRESTConnection {
    private String host = "";
    private int port = 8080;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** Base address of the server's REST methods. */
    String methodsUrl() {
        return "http://" + host.trim() + ":" + port + "/datasnap/rest/TServerMethods1/";
    }

    /** No session is held open between calls, so there is nothing to close. */
    public void CloseSession() {
    }
}
