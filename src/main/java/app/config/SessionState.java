package app.config;

/** Whether a reward was earned in this session (set when a reward ad pays, cleared when the next ad opens). */
public final class SessionState {
    private static boolean flag;

    private SessionState() {
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static void reset() {
        flag = false;
    }
}
