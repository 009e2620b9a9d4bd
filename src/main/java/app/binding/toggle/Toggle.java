package app.binding.toggle;

/**
 * Toggle - boolean toggle.
 */
public interface Toggle {
    boolean isEnabled();
}
