/*
 * Keeps the last constructed holder in a static field beside two layouts, and can pass the
 * container to DeviceHelper.detachView on ThreadUtils' posted thread.
 */
package ad.baidu;

import ad.util.log.ThreadUtils;
import android.widget.RelativeLayout;

import ad.sdk.core.util.device.DeviceHelper;

public class AdContainerHolder {
    public static AdContainerHolder instance;
    public RelativeLayout container;
    public RelativeLayout overlayLayout;

    public AdContainerHolder(){
        instance = this;
    }

    public void detachContainer() {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task, so it sees the field when the task runs.
                if (container != null) {
                    DeviceHelper.detachView(container);
                }
            }
        });
    }
}
