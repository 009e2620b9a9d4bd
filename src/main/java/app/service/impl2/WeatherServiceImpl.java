/*
 * Registers an empty HookMarker implementation as a DRouter service with cache 2.
 */
package app.service.impl2;

import app.setup.hook.HookMarker;

import com.didi.drouter.annotation.Service;

@Service(function = HookMarker.class, cache = 2)
public final class WeatherServiceImpl implements HookMarker {
}
