package app.battery.base;

/**
 * -----------------------------------------------------------------------------
 * Class: app.battery.base.BaseComponent
 * -----------------------------------------------------------------------------
 * Abstract base class without any members.
 */
public abstract class BaseComponent {
}
