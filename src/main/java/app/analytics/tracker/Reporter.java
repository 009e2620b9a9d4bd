package app.analytics.tracker;

import java.util.HashMap;

/**
 * The reporter of one action key that ActionDispatcher routes to: it stops the action, fetches its config or sends it
 * with retries. Reporters are found by their action key; no file registers one.
 */
public abstract class Reporter {
    private static final HashMap<String, Reporter> reporters = new HashMap<>();

    public static Reporter getInstance(String actionKey) {
        return reporters.get(actionKey);
    }

    public abstract void disable(String actionKey);

    public abstract void fetchConfig(String actionKey);

    public abstract void sendWithRetry(String actionKey);
}
