/*
 * Maps six row layouts to their generated binding classes and names the other mappers the
 * data-binding library should search. getDataBinder turns a layout resource id into a local number
 * through layoutIdMap, checks the root view's tag against an expected string, and builds the
 * matching binding or throws. getLayoutId goes the other way, from a tag string through
 * LayoutIdMap, and convertBrIdToString reads BrIdMap. Both nested maps and layoutIdMap are filled
 * once in static initializers and only read afterwards.
 */
package app.ui.binding.mapper;

import app.binding.legacy.LegacyDataBinderMapper;
import app.binding.mapper4.CoreBinderMapper;
import app.core.AppDataBinderMapper;
import app.ui.binding.row.ContainerLayoutBinding;
import app.ui.binding.row.ItemPrimaryBinding;
import app.ui.binding.row.ItemQuaternaryBinding;
import app.ui.binding.row.ItemQuinaryBinding;
import app.ui.binding.row.ItemSecondaryBinding;
import app.ui.binding.row.ItemTertiaryBinding;

import com.codec.text.util.StringDecoder;

import ad.text.decode.core.Decoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {


    /**
     * Layout resource id to local case number 1 to 6; SparseIntArray.get returns 0 for an unlisted
     * id, which getDataBinder takes as a layout this mapper does not own.
     */
    public static final SparseIntArray layoutIdMap;

    static {

        layoutIdMap = new SparseIntArray(6);

        layoutIdMap.put(com.dlsj.hojjdt.R.layout.rq5, 1);
        layoutIdMap.put(com.dlsj.hojjdt.R.layout.g0m, 2);
        layoutIdMap.put(com.dlsj.hojjdt.R.layout.vsy, 3);
        layoutIdMap.put(com.dlsj.hojjdt.R.layout.fn7, 4);
        layoutIdMap.put(com.dlsj.hojjdt.R.layout.ffs, 5);
        layoutIdMap.put(com.dlsj.hojjdt.R.layout.c30, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call; the library also searches these mappers for layouts
        // this class does not map.
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding2.BindingMapper());
        result.add(new app.binding.legacy.LegacyDataBinderMapper());
        result.add(new CoreBinderMapper());
        result.add(new app.binding.base.BaseDataBinderMapper());
        result.add(new app.binding.mapper5.AppDataBinderMapper());
        result.add(new LegacyDataBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }


    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for any id outside 0 to 3.
        return BrIdMap.brIdToName.get(id);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // For example, R.layout.rq5 yields 1 and runs case 1, while a layout absent from the map
        // yields 0 and the method returns null.
        int localId = layoutIdMap.get(layoutId);
        if(localId > 0) {
            Object tag = view.getTag();
            // A mapped layout whose root carries no tag cannot be matched to a binding, so this
            // throws rather than returning null.
            if(tag == null){
                String
                        format = StringDecoder.decode(new byte[]{  }, 249);
                throw new RuntimeException(format);
            }
            switch (localId){
                case 1:
                    String format = StringDecoder.decode(new byte[]{  }, 169);
                    // Only an exact match with the expected tag string builds the binding; any
                    // other tag is appended into an error message and an IllegalArgumentException
                    // is thrown.
                    if(format.equals(tag)) {
                        return new ItemPrimaryBinding(component, view);
                    }
                    StringBuilder builder = new StringBuilder();
                    String
                            odds = TextHelper.appendBytesObject(new byte[]{}, 78, builder, tag);
                    throw new IllegalArgumentException(odds);
                case 2:
                    // Cases 2 to 6 repeat the same check-then-construct step, each with its own
                    // expected tag and binding class.
                    format = StringDecoder.decode(new byte[]{}, 87);
                    if(format.equals(tag)){
                        return new ItemSecondaryBinding(component, view);
                    }
                    builder = new StringBuilder();
                    odds = TextHelper.appendObjectAndGet(new byte[]{}, 183, builder, tag);
                    throw new IllegalArgumentException(odds);
                case 3:
                    format = ad.text.decode.core.Decoder.decode(new byte[]{}, 241);
                    if(format.equals(tag)) {
                        return new ContainerLayoutBinding(component, view);
                    }
                    builder = new StringBuilder();
                    odds = TextHelper.appendBytesObject(new byte[]{}, 56, builder, tag);
                    throw new IllegalArgumentException(odds);
                case 4:
                    format = ad.text.decode.core.Decoder.decode(new byte[]{}, 33);
                    if(format.equals(tag)) {
                        return new ItemTertiaryBinding(component, view);
                    }
                    builder = new StringBuilder();
                    odds = TextHelper.appendObjectAndGet(new byte[]{}, 8, builder, tag);
                    throw new IllegalArgumentException(odds);
                case 5:
                    format = ad.text.decode.core.Decoder.decode(new byte[]{}, 224);
                    if(format.equals(tag)){
                        return new ItemQuaternaryBinding(component, view);
                    }
                    builder = new StringBuilder();
                    odds =  TextHelper.appendObjectAndGet(new byte[]{}, 241, builder, tag);
                    throw new IllegalArgumentException(odds);
                case 6:
                    format = StringDecoder.decode(new byte[]{}, 24);
                    if(format.equals(tag)){
                        return new ItemQuinaryBinding(component, view);
                    }
                    builder = new StringBuilder();
                    odds =  TextHelper.appendObjectAndGet(new byte[]{}, 192, builder, tag);
                    throw new IllegalArgumentException(odds);
                // No listed layout reaches here, since layoutIdMap only holds values 1 to 6;
                // control falls through to return null.
                default:
                    break;
            }
        }
        return null;
    }


    @Override
    public int getLayoutId(String layoutTag) {
        // A null tag gives 0, the same result as a tag string that has no entry in LayoutIdMap.
        if (layoutTag == null) {
            return 0;
        }
        Integer
                localId = LayoutIdMap.layoutIds.get(layoutTag);
        return localId != null? localId.intValue(): 0;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to read a tag from, so nothing can be bound.
        if (views == null || views.length == 0) {
            return null;
        }
        int localId = layoutIdMap.get(layoutId);
        if (localId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        // As in the single-view overload, a missing tag on the first view throws; when a tag is
        // present, this overload still returns null for every layout.
        if(tag == null){
            String
                    format = Decoder.decode(new byte[]{}, 236);
            throw new RuntimeException(format);
        }
        return null;
    }


    public static class BrIdMap {


        /**
         * Binding-variable id to its name, for ids 0 to 3.
         */
        public static final SparseArray<String> brIdToName;

        static {
            brIdToName = new SparseArray<>(4);
            brIdToName.put(0, Decoder.decode(new byte[]{}, 109));
            brIdToName.put(1, Decoder.decode(new byte[]{}, 202));
            brIdToName.put(2, Decoder.decode(new byte[]{}, 38));
            brIdToName.put(3, StringDecoder.decode(new byte[]{}, 22));
        }
    }


    public static class LayoutIdMap {


        /**
         * Tag string to layout resource id, covering the same six layouts as layoutIdMap.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(6);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 82), com.dlsj.hojjdt.R.layout.rq5);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 3), com.dlsj.hojjdt.R.layout.g0m);
            layoutIds.put(Decoder.decode(new byte[]{}, 228), com.dlsj.hojjdt.R.layout.vsy);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 16), com.dlsj.hojjdt.R.layout.fn7);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 100), com.dlsj.hojjdt.R.layout.ffs);
            layoutIds.put(Decoder.decode(new byte[]{}, 37), com.dlsj.hojjdt.R.layout.c30);
        }
    }
}
