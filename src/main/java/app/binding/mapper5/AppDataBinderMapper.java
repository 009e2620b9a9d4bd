/*
 * Resolves binding classes for two layouts of this module. Each getDataBinder call turns a layout
 * resource id into a local id through layoutToLocalId, checks the root view's tag against the tag
 * expected for that layout, and builds the matching binding implementation. getLayoutId and
 * convertBrIdToString answer lookups from the static LayoutIdMap and BrNames tables.
 * collectDependencies gives the framework the other mappers it consults for layouts this one does
 * not handle.
 */
package app.binding.mapper5;

import app.binding.mapper5.item.ItemDetailBindingImpl;
import app.binding.mapper5.item.ItemListBindingImpl;
import app.binding.mapper4.CoreBinderMapper;
import app.binding2.BindingMapper;
import app.util.format.message.MessageFormatter;
import app.util.text.codec.TextDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.support.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each handled layout resource to local id 1 or 2. Any other layout reads back as 0 from
     * SparseIntArray.get, and every lookup below treats 0 as not handled.
     */
    public  static  final  SparseIntArray layoutToLocalId = new SparseIntArray(2);
    static {
        layoutToLocalId.put(R.layout.qgw, 1);
        layoutToLocalId.put(R.layout.k47, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view
            , int layoutId) {
        // A layout outside the table yields 0, so the method skips to returning null.
        int localizedLayoutId = layoutToLocalId.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null root tag means the view did not come from a layout this mapper can bind, so
            // it fails with a RuntimeException rather than mapping the wrong views.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 34));
            }
            switch (localizedLayoutId) {
                case 1:
                    // Case 1 needs the tag to equal the decoded expected value. Any other tag goes
                    // into the exception message through the builder and is rejected with
                    // IllegalArgumentException.
                    if (!TextDecoder.decode(new byte[]{}, 117).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        String s = MessageFormatter.buildMessage(new byte[]{}, 99, builder, tag);
                        throw new IllegalArgumentException(s);
                    } return  new ItemDetailBindingImpl(component, view);
                case 2:
                    // Case 2 repeats the check for the second layout and builds its message with
                    // buildTaggedMessage.
                    if (!TextDecoder.decode(new byte[]{}, 219).equals(tag)) {
                        StringBuilder builder = new StringBuilder();
                        String s = MessageFormatter.buildTaggedMessage(new byte[]{}, 26, builder, tag);
                        throw new IllegalArgumentException(s);
                    } return  new ItemListBindingImpl(component, view);
                case 0: default: return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component
            , View[] view
            , int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if (view == null || view.length == 0) return  null;
        int localizedLayoutId = layoutToLocalId.get(layoutId);
        // Only the first view's tag is checked, and only for a handled layout. Past that check the
        // method returns null in every case, so no binding is built from several root views.
        if (localizedLayoutId > 0 && view[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 230));
        }
        return null;
    }

    /**
     * 查找布局ID
     * @param layoutVariable 布局名称
     * @return 返回布局ID,未找到时返回0
     */
    @Override
    public int getLayoutId(String layoutVariable) {
        // Null and unknown names both give 0, so a caller cannot tell them apart from the result.
        if (layoutVariable == null)  return 0;
        Integer tmpVersion = LayoutIdMap.layoutIds.get(layoutVariable);
        return tmpVersion != null ? tmpVersion : 0;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity matches the six mappers added below.
        final ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new app.binding.base.BaseDataBinderMapper());
        mappers.add(new BindingMapper());
        mappers.add(new app.feature.tabs.page.root.AppDataBinderMapper());
        mappers.add(new CoreBinderMapper());
        mappers.add(new app.binding.base.BaseDataBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id other than the single registered id 0.
        final String br = BrNames.brNames.get(brId);
        return  br;
    }
    /**
     * BR变量名
     */
        public static class BrNames {
            /**
             * Holds the only BR name, stored at id 0.
             */
            public static final SparseArray<String> brNames = new SparseArray<>(1);
            static {
                brNames.put(0, TextDecoder.decode(new byte[]{}, 33));
            }
        }

    /**
     * Name-to-layout table read by getLayoutId. Its two entries point at the same two layouts as
     * layoutToLocalId.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds
                = new HashMap<String, Integer>(2);
        static {
            LayoutIdMap.layoutIds.put(StringDecoder.decode(new byte[]{}, 140)
                    , R.layout.qgw);
            LayoutIdMap.layoutIds.put(StringDecoder.decode(new byte[]{}, 91)
                    , R.layout.k47);
        }
    }

}
