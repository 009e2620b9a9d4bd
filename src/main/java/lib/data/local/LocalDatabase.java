package lib.data.local;

/** State kept for the process: whether the parameters screen's password was entered. */
public final class LocalDatabase {
    public static boolean isInputPass;

    private LocalDatabase() {
    }
}
