// Stand-in for the bridge that hands the social agents' results (login, user info, a request to people) to the
// native engine, which this build does not have: each result is logged and goes no further.
package com.fenlatra;

import android.util.Log;

import java.util.HashMap;

public final class SdkBridge {
    private static final String TAG = "SdkBridge";

    private SdkBridge() {
    }

    public static void onLoginResult(int agentType, HashMap<String, String> result) {
        Log.d(TAG, "login " + agentType + " " + result);
    }

    public static void onUserInfoResult(int agentType, HashMap<String, String> result) {
        Log.d(TAG, "user info " + agentType + " " + result);
    }

    public static void onAskPeopleResult(HashMap<String, String> result) {
        Log.d(TAG, "ask " + result);
    }
}
