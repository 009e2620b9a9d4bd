// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.yxcorp.kuaishou.addfp;

public class ResponseDfpCallback {
    public void onSuccess(String str, String str2) {}
    public void onFailed(int i, String str) {}
}
