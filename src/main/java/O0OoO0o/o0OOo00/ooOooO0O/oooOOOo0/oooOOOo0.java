package O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class oooOOOo0 {
    public static String oooOOOo0(byte[] data, int key) {
        return String.valueOf(key);
    }
}
