// Stand-in for the bundled ad SDK class runtime.support.view.util.CommonUtils: only the members its callers use.
package runtime.support.view.util;

public class CommonUtils {
    public CommonUtils() { }
    public static android.widget.LinearLayout createLinearLayoutWithId(android.content.Context a0, int a1) { return null; }
    public static android.widget.RelativeLayout createRelativeLayoutWithId(android.content.Context a0, int a1) { return null; }
    public static <T> T createRelativeParams(int a0, int a1, int a2) { return null; }
    public static android.widget.TextView createTextViewWithId(android.content.Context a0, int a1) { return null; }
    public static android.widget.ImageView createImageViewWithId(android.content.Context a0, int a1) { return null; }
    public static void putMethodInfo(int a0, android.util.SparseArray a1, int a2, int a3, java.lang.Class a4) { }
}
