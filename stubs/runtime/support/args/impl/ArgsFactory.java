// Stand-in for the bundled ad SDK class runtime.support.args.impl.ArgsFactory: only the members its callers use.
package runtime.support.args.impl;

public class ArgsFactory {
    private static final ArgsFactory sInstance = new ArgsFactory();
    public ArgsFactory() { }
    public static runtime.support.args.impl.ArgsFactory create(int a0, java.lang.Class a1) { return sInstance; }
    public runtime.support.args.impl.ArgsFactory setArg(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return this; }
    public <T> T build() { return null; }
}
