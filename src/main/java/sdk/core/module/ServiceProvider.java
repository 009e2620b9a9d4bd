package sdk.core.module;

import sdk.core.base.common.registry.component.RegisteredService;

/** The app's module that the module registry lists as its RegisteredService. */
public class ServiceProvider implements RegisteredService {
}
