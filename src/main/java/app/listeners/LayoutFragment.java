/*
 * Dialog fragment that shows a fixed layout through BaseDialogFragment, typed to
 * FeatureBinderBase, and keeps a view cache.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.row.FeatureBinderBase;
import app.ui.base2.BaseDialogFragment;

import com.dlsj.hojjdt.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LayoutFragment
    extends BaseDialogFragment<FeatureBinderBase> {
    /**
     * LinkedHashMap keeps the views in insertion order, keyed by integer.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public LayoutFragment() {
        super(R.layout.vsy);
    }


    @Override
    public void onDestroyView() {
        // The base teardown runs first, and then the cache is emptied so it holds no views of the
        // destroyed hierarchy.
        super.onDestroyView();
        clearViewCache();
    }


    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

}
