/*
 * Task that asks the owner's navigator for restriction-area information along one route path, and
 * hands the results to a listener through a callback bound to the owner's context.
 */
package app.navi.eyrie.view;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.model.AMapNaviPath;

public final class RestrictAreaTask extends BaseTask {
    public final RouteOwner owner;
    public final AMapNaviPath path;
    public final AMapNaviRestrictAreaInfoListener listener;
    
    public RestrictAreaTask(RouteOwner owner, AMapNaviPath path, AMapNaviRestrictAreaInfoListener listener) {
        this.owner = owner;
        this.path = path;
        this.listener = listener;
    }
    
    @Override
    public final void runTask() {
        try {
            // Errors are printed and swallowed, so runTask never throws.
            this.owner.navigator.getRestrictareaInfo(this.path, new RestrictAreaCallback(this.owner.context, this.listener));
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
    
}
