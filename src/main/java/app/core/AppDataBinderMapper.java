/*
 * Maps layout resource IDs to generated ViewDataBinding classes for the Android data binding
 * library. A static SparseIntArray turns each of six layout resources into a local index from 1 to
 * 6. getDataBinder switches on that index, checks the root view's tag against one expected string
 * and builds the matching binding. getLayoutId goes the other way, from a tag string through
 * LayoutIdMap to a layout resource, and convertBrIdToString reads names from BrIdMap.
 * collectDependencies lists further mappers that the framework consults as well.
 */
package app.core;

import ad.text.codec.Decoder;
import ad.text.format.TextHelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.text.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * These indices serve only as switch cases in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for an unknown key, and 0 marks a layout this mapper does not
   * handle.
   */
  private static final int LAYOUT_ID_FOUR = 4;
  private static final int LAYOUT_ID_FIVE = 5;
  private static final int LAYOUT_ID_THREE = 3;
  private static final int LAYOUT_ID_TWO = 2;
  private static final int LAYOUT_ID_ONE = 1;
  private static final int LAYOUT_ID_SIX = 6;
  /**
   * Keyed by R.layout resource ID, valued by local index, and sized for the six entries put in the
   * static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);
  static {
    layoutIds.put(R.layout.xg2, LAYOUT_ID_ONE);
    layoutIds.put(R.layout.jg2, LAYOUT_ID_TWO);
    layoutIds.put(R.layout.j56, LAYOUT_ID_THREE);
    layoutIds.put(R.layout.vx4, LAYOUT_ID_FOUR);
    layoutIds.put(R.layout.w7h, LAYOUT_ID_FIVE);
    layoutIds.put(R.layout.nb8, LAYOUT_ID_SIX);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.databinding.mapper.LayoutBinderMapper());
    result.add(new app.databinding.base.LayoutBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so only IDs 0 to 3 return a name.
    return BrIdMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout not in layoutIds yields 0, so the method falls through to return null and leaves
    // that layout to another mapper. For example, R.layout.j56 gives index 3 and builds
    // ControlPanelBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The data binding compiler writes a tag on each bound layout's root view, and the match
      // below depends on it, so an untagged view throws at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Decoder.decode(new byte[]{}, 211));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_ONE: {
          // Each case accepts exactly one tag value. Any other tag throws IllegalArgumentException
          // with a message built from a decoded prefix and the tag itself.
          if (Decoder.decode(new byte[]{}, 129).equals(tag)) {
            return new app.ui.binding2.ListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.joinDecoded(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_TWO: {
          if (Decoder.decode(new byte[]{}, 241).equals(tag)) {
            return new app.ui.binding2.DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecoded(new byte[]{}, 84, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_THREE: {
          if (StringDecoder.decode(new byte[]{}, 191).equals(tag)) {
            return new app.ui.binding2.ControlPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecoded(new byte[]{}, 249, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_FOUR: {
          if (StringDecoder.decode(new byte[]{}, 169).equals(tag)) {
            return new app.ui.binding2.ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecoded(new byte[]{}, 81, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_FIVE: {
          if (StringDecoder.decode(new byte[]{}, 25).equals(tag)) {
            return new app.ui.binding2.RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.joinDecoded(new byte[]{}, 186, new StringBuilder(), tag));
        }
        case  LAYOUT_ID_SIX: {
          if (Decoder.decode(new byte[]{}, 176).equals(tag)) {
            return new app.ui.binding2.SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendDecoded(new byte[]{}, 250, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which data binding treats as no layout.
    if (tag == null) {
      return 0;
    }
    // An unknown tag name also gives 0 rather than throwing.
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this mapper knows.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(Decoder.decode(new byte[]{}, 248));
      }
    }
    return null;
  }

  /**
   * Static table from BR IDs 0 to 3 to names; the private constructor prevents instances.
   */
  public static class BrIdMap {
    private BrIdMap() {}
    public static final android.util.SparseArray<String> brIdNames = new android.util.SparseArray<String>(4);
    static {
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 74));
      brIdNames.put(1, Decoder.decode(new byte[]{}, 236));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 236));
      brIdNames.put(3, Decoder.decode(new byte[]{}, 107));
    }
  }
  /**
   * The reverse of layoutIds: tag strings map to R.layout IDs for the same six layouts.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(6);
    private LayoutIdMap() {}
    static {
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 106), R.layout.xg2);
      layoutIdsByName.put(Decoder.decode(new byte[]{}, 18), R.layout.jg2);
      layoutIdsByName.put(Decoder.decode(new byte[]{}, 193), R.layout.j56);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 80), R.layout.vx4);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 26), R.layout.w7h);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 228), R.layout.nb8);
    }
  }
}
