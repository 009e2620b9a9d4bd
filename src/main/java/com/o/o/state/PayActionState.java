/*
 * Base for a versioned step that receives init and onAppCreate calls; its flag starts false, and
 * the only method here that changes it sets it to true.
 */
package com.o.o.state;

import android.app.Application;
import android.content.Context;

public abstract class PayActionState {
    public boolean flag = false;

    public abstract int getVersion();

    public abstract void init(Application application, Context context);

    public abstract void onAppCreate(Application application);

    public final void setFlag() {
        this.flag = true;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
