// Stand-in for the bundled ad SDK class runtime.internal.args.factory.ArgsFactory: only the members its callers use.
package runtime.internal.args.factory;

public class ArgsFactory {
    public ArgsFactory() { }
    public static <T> T createAdBuilder(int a0, java.lang.Class a1) { return null; }
}
