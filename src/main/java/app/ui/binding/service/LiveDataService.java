/*
 * Registers a PluginMarker implementation through the router's Service annotation with cache set
 * to 2; constructing it creates three MutableLiveData objects.
 */
package app.ui.binding.service;

import androidx.lifecycle.MutableLiveData;

import app.setup.marker.PluginMarker;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = PluginMarker.class)
public final class LiveDataService implements PluginMarker {

    public LiveDataService() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
