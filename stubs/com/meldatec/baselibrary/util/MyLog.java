// Stand-in for the aggregator framework's log helper: writes to android.util.Log.
package com.meldatec.baselibrary.util;

import android.util.Log;

public class MyLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
