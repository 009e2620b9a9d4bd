// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

import com.amap.api.navi.view.AbstractNaviView;
import com.autonavi.ae.eyrie.ResourceWrapper;
import com.autonavi.ae.eyrie.TextureWrapper;
import com.autonavi.ae.maps.CoreMapOperatorStatus;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;

/** The navigation engine's callbacks into the view: it loads no textures or resources and runs no animation. */
public final class EyrieViewObserver implements AMapNaviCoreEyrieObserver {
    public final Context context;
    public final EyrieNaviView view;
    public AbstractNaviView.OnViewChangeListener listener;

    public EyrieViewObserver(Context context, EyrieNaviView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void setEyrieViewChangeListener(AbstractNaviView.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public TextureWrapper loadTextureData(int type, int id) {
        return null;
    }

    @Override
    public ResourceWrapper loadResourceData(int type, int id) {
        return null;
    }

    @Override
    public ResourceWrapper loadAssetXmlData(String name) {
        return null;
    }

    @Override
    public void requireMapRefresh(int engineId) {
    }

    @Override
    public void removeAllAnimations(boolean finish) {
    }

    @Override
    public int getAnimCount() {
        return 0;
    }

    @Override
    public boolean isInAnimation() {
        return false;
    }

    @Override
    public void setMapStatus(CoreMapOperatorStatus status) {
    }

    @Override
    public void showOrHideCrossImage(boolean show) {
        if (listener != null) {
            listener.showOrHideCrossImage(show);
        }
    }

    @Override
    public void speedViewShowOrHideIntervalSegment(boolean show, float value) {
    }
}
