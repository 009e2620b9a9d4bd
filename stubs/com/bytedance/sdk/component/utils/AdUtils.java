// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.AdUtils: a string resource of the app by its
// name (null when there is none); only the members its callers use.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class AdUtils {
    public static String getString(Object context, String name) {
        if (!(context instanceof Context) || name == null) return null;
        Context c = (Context) context;
        int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
        return id == 0 ? null : c.getString(id);
    }
}
