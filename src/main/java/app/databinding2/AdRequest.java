package app.databinding2;

/** The configuration that the navigation service hands out; the session state starts it once (initialize). */
public interface AdRequest {
    void initialize();
}
