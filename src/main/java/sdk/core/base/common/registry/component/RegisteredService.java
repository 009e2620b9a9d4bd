package sdk.core.base.common.registry.component;

/** The service type under which the module registry (com.app.startup.ModuleRegistry) lists the app's module; nothing calls into it here. */
public interface RegisteredService {
}
