/*
 * Small helpers: a network check, and reading a JSON asset into whatever top-level value it holds.
 */
package com.cyrilio.commonlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONTokener;

import java.io.InputStream;

public class GlobalUtils {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static Object readJsonAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // nextValue returns a JSONObject or a JSONArray for the asset's top level, so callers
            // cast the result; any read or parse error is rethrown unchecked.
            return new JSONTokener(new String(in.readAllBytes(), "UTF-8")).nextValue();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
