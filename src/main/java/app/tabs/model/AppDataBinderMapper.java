/*
 * Maps data binding layout resource ids to concrete binding classes for the two layouts scr and
 * gm5. A layout id is first turned into a local code through layoutIdsByCode. getDataBinder then
 * checks the root view's tag against the string expected for that layout and builds
 * MainBindingImpl or ItemBindingImpl, throwing when the tag is missing or different. getLayoutId
 * goes the other way, from a tag string to a resource id through LayoutIds, and
 * convertBrIdToString reads variable names from BrNames. collectDependencies supplies two further
 * mappers that the framework consults alongside this one.
 */
package app.tabs.model;

import app.text.decode.core.TextDecoder;
import ad.text.format.TextHelper;
import app.binding.mapper3.LayoutDataBinderMapper;
import app.ui.binding.layout2.ItemBindingImpl;
import app.ui.binding.layout2.MainBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_SCR = 1;

  private static final int LAYOUT_GM5 = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so local codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIdsByCode = new SparseIntArray(2);

  static {
    layoutIdsByCode.put(com.dlsj.hojjdt.R.layout.scr, LAYOUT_SCR);
    layoutIdsByCode.put(com.dlsj.hojjdt.R.layout.gm5, LAYOUT_GM5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not know yields 0, skips the whole block and returns null, so
    // another mapper can try it.
    int code = layoutIdsByCode.get(layoutId);
    if (code > 0) {
      final Object tag = view.getTag();
      // Only a root tagged at inflation can be matched to a binding class, so an untagged view
      // fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 173));
      }
      switch(code) {
        case  LAYOUT_SCR: {
          // The tag must equal the exact string for this layout; any other tag raises
          // IllegalArgumentException whose message includes that tag.
          if(TextDecoder.decode(new byte[]{}, 77).equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{}, 220, new StringBuilder(), tag));
        }
        case  LAYOUT_GM5: {
          if(TextDecoder.decode(new byte[]{}, 180).equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{}, 247, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, and 0 means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A missing key gives null, which is mapped to 0 rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return early so that views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int code = layoutIdsByCode.get(layoutId);
    if (code > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 174));
      }
    }
    // No known layout has multiple roots, so no binding is created here.
    return null;
  }

  /**
   * Holds binding variable names keyed by variable ids 0 to 4, read by convertBrIdToString; any
   * other id gives null from SparseArray.get.
   */
  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(5);
    static {
      brNames.put(0, TextDecoder.decode(new byte[]{}, 219));
      brNames.put(1, StringDecoder.decode(new byte[]{}, 130));
      brNames.put(2, TextDecoder.decode(new byte[]{}, 215));
      brNames.put(3, StringDecoder.decode(new byte[]{}, 245));
      brNames.put(4, TextDecoder.decode(new byte[]{}, 159));
    }

    private BrNames() {}
  }

  /**
   * Holds tag strings mapped to the two layout resource ids, read by getLayoutId.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 86), com.dlsj.hojjdt.R.layout.scr);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 60), com.dlsj.hojjdt.R.layout.gm5);
    }

    private LayoutIds() {}
  }
}
