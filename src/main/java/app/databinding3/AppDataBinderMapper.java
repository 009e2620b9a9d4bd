/*
 * Maps layout resources to binding classes for the data-binding runtime. `layoutTypes` converts a
 * resource id into a local constant, and `getDataBinder` then checks the root view's tag before
 * building a `LayoutBindingImpl` for r36. `collectDependencies` lists further mappers the runtime
 * also consults. `getLayoutId` and `convertBrIdToString` answer from the two nested tables, which
 * fill their entries from strings decoded at class load.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding2.BindingMapper;
import app.text.codec.core.impl.TextDecoder;
import app.text.format.core.TextFormatter;

import com.codec.strings.runtime.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because `SparseIntArray.get` returns 0 for an absent key.
   */
  private static final int LAYOUT_R36 = 1;

  public static final SparseIntArray layoutTypes = new SparseIntArray(1);

  static {
    layoutTypes.put(R.layout.r36, LAYOUT_R36);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The runtime also queries these mappers for layouts this class does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new app.binding.legacy.LegacyDataBinderMapper());
    result.add(new app.binding.mapper4.CoreBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.mapper5.AppDataBinderMapper());
    result.add(new app.binding.legacy.LegacyDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered layout id yields 0, which skips the block and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot be matched to a layout variant, so it is rejected.
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 51));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_R36: {
          // Only a tag equal to the expected decoded string builds the binding; any other tag is
          // placed in the exception message.
          if(TextDecoder.decode(new byte[]{}, 181).equals(tag)) {
            return new app.databinding.layout.LayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextFormatter.formatWithValue(new byte[]{}, 59, new StringBuilder(), tag));
        }
      }
    }
    // Null tells the runtime that this mapper does not handle the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown name give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` yields null for an id outside 0 to 3.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // For r36 this variant only checks the first view's tag, so every path returns null or throws.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views == null || views.length == 0) {
        return null;
      }
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 136));
      }
    }
    return null;
  }

  /**
   * Maps binding ids 0 to 3 to names built once when the class loads.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames;

    static {
      final SparseArray<String> result = new SparseArray<String>(4);
      result.put(0, StringDecoder.decode(new byte[]{}, 133));
      result.put(1, StringDecoder.decode(new byte[]{}, 75));
      result.put(2, TextDecoder.decode(new byte[]{}, 39));
      result.put(3, StringDecoder.decode(new byte[]{}, 40));
      brIdNames = result;
    }
  }

  /**
   * Holds the single name-to-layout entry that `getLayoutId` uses.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutNameToId;

    static {
      final HashMap<String, Integer> result = new HashMap<String, Integer>(1);
      result.put(TextDecoder.decode(new byte[]{}, 131), R.layout.r36);
      layoutNameToId = result;
    }
  }
}
