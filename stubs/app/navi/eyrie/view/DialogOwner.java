// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.app.Activity;

/** The owner of a navigation popup: the activity whose window it dims. */
public class DialogOwner {
    public Activity activity;
}
