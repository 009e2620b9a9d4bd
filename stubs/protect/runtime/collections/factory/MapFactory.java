// Stand-in for the bundled ad SDK class protect.runtime.collections.factory.MapFactory: only the members its callers use.
package protect.runtime.collections.factory;

public class MapFactory {
    public MapFactory() { }
    public static <T> T newSyncMap() { return null; }
}
