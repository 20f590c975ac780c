// Stand-in for the DataSnap Java client's DBXException (the client library can't be had here).
package com.embarcadero.javaandroid;

public class DBXException extends Exception {
    public DBXException(String message) {
        super(message);
    }
}
