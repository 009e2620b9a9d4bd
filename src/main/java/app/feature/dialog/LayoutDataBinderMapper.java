/*
 * Maps two layout resource ids to their binding classes for the data-binding framework.
 * getDataBinder turns the incoming resource id into a local index through layoutIds. It then
 * checks the view's tag against an expected string before it builds ImageTextItemBinding or
 * ButtonDialogBinding. getLayoutId goes the other way, from a tag string through LayoutIdMap to a
 * resource id, and convertBrIdToString reads BrIdNames. collectDependencies lists the other
 * mappers loaded alongside this one.
 */
package app.feature.dialog;

import app.ui.databinding.ButtonDialogBinding;
import app.ui.databinding.ImageTextItemBinding;
import app.util.codec.text.StringDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.support.codec.text.StringCodec;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as unknown.
     */
    private static final int LAYOUT_IMAGE_TEXT_ITEM = 1;

    private static final int LAYOUT_BUTTON_DIALOG = 2;

    // Layout resource id -> local layout index
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.a1v, LAYOUT_IMAGE_TEXT_ITEM);
        layoutIds.put(R.layout.tz5, LAYOUT_BUTTON_DIALOG);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 is registered, so any other id returns null.
        String tmpBrId = BrIdNames.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout id yields 0 here, so the method skips every check and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout on an untagged view cannot be matched to a binding, so it throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 253));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_IMAGE_TEXT_ITEM: {
                    // The tag must equal the expected string exactly; a view inflated from a1v
                    // with any other tag reaches the IllegalArgumentException, whose message is
                    // built with that tag.
                    if(StringCodec.decode(new byte[]{}, 141).equals(tag)) {
                            return new ImageTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendBytesObject(new byte[]{}, 41, new StringBuilder(), tag));
                }
                case  LAYOUT_BUTTON_DIALOG: {
                    if(StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
                            return new ButtonDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{}, 125, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Unlike the single-view overload, this never builds a binding; a registered layout only
        // gets the null-tag check on the first view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 151));
            }
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);
        static {
            layoutIdsByName.put(StringCodec.decode(new byte[]{}, 96), R.layout.a1v);
            layoutIdsByName.put(StringCodec.decode(new byte[]{}, 94), R.layout.tz5);
        }

        private LayoutIdMap() {
        }
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
        static {
            brIdNames.put(0, StringCodec.decode(new byte[]{}, 29));
        }

        private BrIdNames() {
        }
    }
}
