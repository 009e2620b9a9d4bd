/*
 * Data-binding mapper that registers no layouts of its own. collectDependencies returns the
 * mappers also loaded, LayoutDataBinderMapper among them. Both getDataBinder overloads look up
 * tagRequired, which starts empty, so they return null for every layout id. getLayoutId likewise
 * reads an empty map and returns 0, while convertBrIdToString serves four names from BrIdNames.
 */
package app.feature.main.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.base.LayoutBinderMapper;
import app.feature.dialog.LayoutDataBinderMapper;
import app.util.codec.text.StringDecoder;

import com.support.codec.text.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
   
    /**
     * Created empty and given no entries here, so every lookup returns the SparseIntArray default
     * of 0.
     */
    private static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Ten mappers in listed order; the app.binding.base mapper is added several times as
        // separate instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new LayoutDataBinderMapper());
        result.add(new app.main.databinding.AppDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 resolve to names, and any other id returns null.
        String tmpBrId = BrIdNames.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With tagRequired empty this is 0 for every id, so the method returns null.
        int localizedLayoutId = tagRequired.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 146));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, and layoutIds holds no entries.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return early, before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequired.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringCodec.decode(new byte[]{}, 204));
            }
        }
        return null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIdMap() {
        }
    }

    public static class BrIdNames {
        /**
         * Four entries keyed 0 to 3, matching the capacity passed in.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(4);
        static {
            brIdNames.put(0, StringDecoder.decode(new byte[]{}, 250));
            brIdNames.put(1, StringDecoder.decode(new byte[]{}, 36));
            brIdNames.put(2, StringDecoder.decode(new byte[]{}, 17));
            brIdNames.put(3, StringCodec.decode(new byte[]{}, 223));
        }

        private BrIdNames() {
        }
    }
}
