/*
 * Holds a single int constant, ID; the private constructor stops instances.
 */
package app.databinding2;

public final class AppInitializer {
    public static final int ID = 2131298027;

    private AppInitializer() {
    }
}
