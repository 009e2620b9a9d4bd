package app.sdk.core.base.state.manager;

/** Holds the app's current state, if one has been set; nothing is active until then. */
public final class StateManager {
    private static final StateManager INSTANCE = new StateManager();

    private volatile State currentState;

    private StateManager() {
    }

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public State getCurrentState() {
        return currentState;
    }

    /** A state of the app: whether it is active. */
    public interface State {
        boolean isActive();
    }
}
