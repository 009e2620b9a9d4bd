/*
 * Loader that takes a ParamStore and reports back through Callback2's success or error; enabled
 * starts false.
 */
package app.bridge.handler;

import ad.manager.ParamStore;

public abstract class Loader {
    public boolean enabled = false;

    public abstract void load(ParamStore data,Callback2 callback);

    public interface Callback2 {
        void onSuccess();

        void onError();
    }
}
