/*
 * Exposes two services through getters, typed Launcher and Toggle.
 */
package app.feature.flow;

public interface ServiceHolder {

    Launcher getSettingsService();

    Toggle getSecondService();

}
