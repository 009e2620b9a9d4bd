package app.registry;

/** One entry of the interceptor table: its class, how it is made, its order and how long it is kept. */
public class ClassInfo {
    /** Creates the interceptor. */
    public interface Provider {
        Object create(Object arg);
    }

    /** The kind of table entry (5, an interceptor). */
    public final int entryType;
    public Class<?> type;
    public Provider provider;
    public int order;
    public boolean preload;
    public int kind;

    public ClassInfo(int entryType) {
        this.entryType = entryType;
    }
}
