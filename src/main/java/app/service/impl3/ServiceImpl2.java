/*
 * Empty RenderMarker implementation that DRouter's @Service annotation registers, with cache = 2,
 * as the provider of RenderMarker.
 */
package app.service.impl3;

import app.setup.render.RenderMarker;

import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = RenderMarker.class)
public final class ServiceImpl2 implements RenderMarker {
}
