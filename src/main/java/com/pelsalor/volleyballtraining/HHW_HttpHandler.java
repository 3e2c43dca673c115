package com.pelsalor.volleyballtraining;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a URL's body with a GET.
 */
public class HHW_HttpHandler {

    /** Returns the response body, or null on any failure. */
    public String makeServiceCall(String reqUrl) {
        try (InputStream in = new URL(reqUrl).openStream()) {
            // With the \A delimiter, next() returns the whole stream as one token. An empty body
            // throws, so it also gives null.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            Log.e("HHW_HttpHandler", "Exception: " + e.getMessage());
        }
        return null;
    }
}
