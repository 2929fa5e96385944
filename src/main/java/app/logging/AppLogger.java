/*
 * Thin wrappers over android.util.Log that write every message under the single tag TAG, formatted
 * as "Call <callLocation> : <message>", at debug, info, warn or error level.
 */
package app.logging;

import android.util.Log;

public class AppLogger {
    public static final String TAG = "a";

    public static void debug(String callLocation, String message) {
        Log.d(TAG, "Call " + callLocation  + " : " + message);
    }
    public static void info(String callLocation, String message) {
        Log.i(TAG, "Call " + callLocation  + " : " + message);
    }
    public static void warn(String callLocation, String message) {
        Log.w(TAG, "Call " + callLocation  + " : " + message);
    }
    public static void error(String callLocation, String message) {
        Log.e(TAG, "Call " + callLocation  + " : " + message);
    }
}
