// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The SDK's offline-data column of a field: its name and type code. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DbColumn {
    String name();

    int type();
}
