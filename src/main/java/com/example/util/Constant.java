/*
 * Holds the backend URLs, each built by appending an endpoint and query to SERVER_URL, plus a
 * mutable ad counter shared across screens.
 */
package com.example.util;

public class Constant {
    // The backend's address, here the stand-in's on this machine.
    public static final String SERVER_URL = "http://localhost:8017/";
    public static final String HOME_URL = SERVER_URL + "api.php?home";
    /**
     * The channel id is appended as given, for example "...api.php?channel_id=4".
     */
    public static final String SINGLE_CHANNEL_URL = SERVER_URL + "api.php?channel_id=";

    /**
     * Static and mutable, so its value carries over between screens; the tests reset it to 0 after
     * each run.
     */
    public static int AD_COUNT = 0;
    public static final int AD_COUNT_SHOW = 3;
}
