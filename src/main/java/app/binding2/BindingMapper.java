/*
 * Maps three layout resources to their generated binding classes for androidx data binding. The
 * layoutIds table turns a resource id into a local constant that picks a switch branch in
 * getDataBinder, which builds the binding only when the root view's tag equals a decoded string.
 * LayoutIdLookup maps tag strings back to layout ids, and BrIdLookup maps variable ids to names.
 * All three tables are filled once by static initializers before any lookup. collectDependencies
 * returns further mapper instances alongside this one.
 */
package app.binding2;

import app.binding.mapper4.CoreBinderMapper;
import app.binding2.item.ContentBinding;
import app.binding2.item.ItemBinding;
import app.binding2.item.ItemLayoutBinding;
import ad.text.codec.bytes.ByteStringDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.util.StringDecoder;
import com.dlsj.hojjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  private static final int LAYOUT_ITEM = 1;

  private static final int LAYOUT_CONTENT = 2;

  private static final int LAYOUT_ITEMLAYOUT = 3;

  /**
   * SparseIntArray.get returns 0 for absent keys, and the local constants start at 1, so a result
   * of 0 means the layout is not one of these three.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.d17, LAYOUT_ITEM);
    layoutIds.put(R.layout.er4, LAYOUT_CONTENT);
    layoutIds.put(R.layout.v6t, LAYOUT_ITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts found in layoutIds are handled here; any other id falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to a binding, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},208));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEM: {
          // The tag must equal the decoded string exactly; a different tag is rejected with an
          // IllegalArgumentException whose message has the tag appended.
          if(StringDecoder.decode(new byte[]{},159).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{},27,new StringBuilder(),tag));
        }
        case  LAYOUT_CONTENT: {
          if(StringDecoder.decode(new byte[]{},44).equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.appendBytesObject(new byte[]{},122,new StringBuilder(),tag));
        }
        case  LAYOUT_ITEMLAYOUT: {
          if(ByteStringDecoder.decode(new byte[]{},101).equals(tag)) {
            return new ItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{},62,new StringBuilder(),tag));
        }
      }
    }
    // Null means this mapper does not recognise the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null when no name is stored for the id.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag raises a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},97));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

    static {
      brIdToName.put(0, StringDecoder.decode(new byte[]{},2));
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(3);

    static {
      nameToLayoutId.put(StringDecoder.decode(new byte[]{},139), R.layout.d17);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{},98), R.layout.er4);
      nameToLayoutId.put(ByteStringDecoder.decode(new byte[]{},208), R.layout.v6t);
    }
  }
}
