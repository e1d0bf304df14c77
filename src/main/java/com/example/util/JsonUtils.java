/*
 * Network helpers: one reports whether a connection is active, and the other reads a URL's whole
 * response body as text.
 */
package com.example.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class JsonUtils {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active; the null check turns that
        // into false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The answer's body, or null when the request fails.
    public static String getJSONString(String url) {
        // Blocks until the whole body is read, so callers run it off the main thread, as
        // SingleChannelActivity does through an AsyncTask.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // \A matches only the start of input, so next() returns the entire stream as one
            // token.
            scanner.useDelimiter("\\A");
            // An empty body gives "" rather than null, so callers can tell an empty answer from a
            // failed request.
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }
}
