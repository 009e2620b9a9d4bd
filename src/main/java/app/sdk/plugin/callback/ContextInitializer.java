/*
 * Declares a single setup call that receives an Android Context.
 */
package app.sdk.plugin.callback;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
