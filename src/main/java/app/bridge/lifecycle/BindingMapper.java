/*
 * Resolves data-binding classes for two layouts by mapping each layout resource id to a local
 * constant, then checking the inflated view's tag against an expected string before building
 * LayoutFirstBindingImpl or LayoutSecondBindingImpl. The nested LayoutNameMap answers getLayoutId
 * lookups from tag strings, and BrIdMap answers convertBrIdToString from binding ids.
 * collectDependencies hands back four other mappers, each a new instance per call. Unregistered
 * layouts get null rather than an exception.
 */
package app.bridge.lifecycle;

import app.common.strings.cipher.impl.StringCipher;
import ad.text.format.TextHelper;
import app.core.AppDataBinderMapper;
import app.binding.base.BaseDataBinderMapper;
import app.main.bridge.lifecycle.databinding.LayoutFirstBindingImpl;
import app.main.bridge.lifecycle.databinding.LayoutSecondBindingImpl;
import app.databinding.base.LayoutBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.hojjdt.R;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local constants below; SparseIntArray.get returns 0
     * for an absent key, so 0 means this mapper does not handle the layout.
     */
    private static final SparseIntArray LAYOUT_IDS;
    /**
     * Local ids start at 1 so that they can never collide with the 0 returned for a missing
     * layout.
     */
    private static final int LAYOUT_FIRST = 1;
    private static final int LAYOUT_SECOND = 2;

    static {
        LAYOUT_IDS = new SparseIntArray(2);
        LAYOUT_IDS.put(R.layout.z1n, LAYOUT_FIRST);
        LAYOUT_IDS.put(R.layout.g1l, LAYOUT_SECOND);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, in this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new LayoutBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id other than 0 to 3.
        return BrIdMap.ID_TO_NAME.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id not put in LAYOUT_IDS reads as 0, skips the block and reaches
        // the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must carry a tag on its root view; without one the binding
            // cannot be checked and a RuntimeException is thrown.
            if(tag == null) {
                final String msg2 = StringDecoder.decode(new byte[]{}, 139);
                throw new RuntimeException(msg2);
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FIRST: {
                    // The expected string is on the left of equals, so a tag that is not an equal
                    // String simply fails the match instead of throwing.
                    if(StringDecoder.decode(new byte[]{}, 191).equals(tag)) {
                        return new LayoutFirstBindingImpl(bindingComponent, view);
                    }
                    final StringBuilder sb3 = new StringBuilder();
                    // The mismatched tag is passed in so that the exception message can include
                    // it.
                    String msg3 = TextHelper.appendObjectAndGet(new byte[]{}, 214, sb3, tag);
                    throw new IllegalArgumentException(msg3);
                }
                case  LAYOUT_SECOND: {
                    // Same check as the first case, but the expected string comes from
                    // StringCipher rather than StringDecoder.
                    if(StringCipher.decode(new byte[]{}, 255).equals(tag)) {
                        return new LayoutSecondBindingImpl(bindingComponent, view);
                    }
                    final StringBuilder sb2 = new StringBuilder();
                    String msg2 = TextHelper.appendObjectAndGet(new byte[]{}, 15, sb2, tag);
                    throw new IllegalArgumentException(msg2);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutNameMap.NAME_TO_LAYOUT.get(tag);
        // HashMap.get gives null for an unknown tag, which is turned into 0 instead of being
        // unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array is answered with null before the first element is read.
        if(view == null || view.length == 0) {
            return null;
        }
        final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; a missing tag on a registered layout throws.
            final Object tag = view[0].getTag();
            if(tag == null) {
                final String obj2 = StringDecoder.decode(new byte[]{}, 125);
                throw new RuntimeException(obj2);
            }
        }
        return null;
    }

    /**
     * Lookup from tag string to layout id, backing getLayoutId; the private constructor keeps it a
     * static holder.
     */
    public static class LayoutNameMap {
        public static final HashMap<String, Integer> NAME_TO_LAYOUT = new HashMap<String, Integer>(2);
        static {
            NAME_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 194), R.layout.z1n);
            NAME_TO_LAYOUT.put(StringDecoder.decode(new byte[]{}, 60), R.layout.g1l);
        }

        private LayoutNameMap() {
        }
    }

    /**
     * Binding ids 0 to 3 mapped to names, backing convertBrIdToString.
     */
    public static class BrIdMap {
        public static final SparseArray<String> ID_TO_NAME = new SparseArray<String>(4);
        static {
            ID_TO_NAME.put(0, StringCipher.decode(new byte[]{}, 247));
            ID_TO_NAME.put(1, StringDecoder.decode(new byte[]{}, 78));
            ID_TO_NAME.put(2, StringCipher.decode(new byte[]{}, 158));
            ID_TO_NAME.put(3, StringDecoder.decode(new byte[]{}, 106));
        }

        private BrIdMap() {
        }
    }
}
