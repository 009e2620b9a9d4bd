// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.tt: only the members its callers use.
// vf(context, name) answers the app's string resource of that name ("" when there is none).
package com.bytedance.sdk.component.utils;

public class tt {
    public static String vf(android.content.Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
