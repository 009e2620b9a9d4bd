// Stand-in for the bundled ad SDK class runtime.model.options.sparse.reader.impl.Functions: only the members its callers use.
package runtime.model.options.sparse.reader.impl;

public class Functions {
    public static java.util.function.Function EMPTY;
    public Functions() { }
}
