/*
 * Maps one layout resource, R.layout.sdz, to the binding class SdzBindingImpl and names the other
 * mappers it depends on. A layout id is first translated through sparseLayoutIds to a local case
 * number, 1 for sdz. getDataBinder then compares the view's tag with an expected string before it
 * constructs the binding, and it throws on a missing or unexpected tag. getLayoutId goes the other
 * way, turning a tag string into the resource id through LayoutIdMap, and convertBrIdToString
 * reads a one-entry BR name table. The multi-view overload only checks the tag and returns null
 * whenever it does not throw.
 */
package app.ui.fragment;

import app.binding2.BindingMapper;
import app.binding.mapper4.CoreBinderMapper;
import app.databinding.base.LayoutBinderMapper;
import app.module.main.binding.MainDataBinderMapper;
import app.feature.tabs.page.main.databinding.SdzBindingImpl;
import app.feature.tabs.page.root.AppDataBinderMapper;
import app.util.codec.text.strings.StringDecoder;
import ad.text.format.TextHelper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.support.text.codec.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Size hint for sparseLayoutIds, matching the single entry put in the static block.
   */
  private static final int LAYOUT_ID_COUNT = 1;

  private static final SparseIntArray sparseLayoutIds = new SparseIntArray(LAYOUT_ID_COUNT);

  static {
    // Local number 1 selects the case in getDataBinder; 0 can't be used because SparseIntArray.get
    // returns 0 for absent keys.
    sparseLayoutIds.put(com.dlsj.hojjdt.R.layout.sdz, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(12);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new BindingMapper());
    result.add(new CoreBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new app.feature.tabs.page.root.AppDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new app.feature.page.main.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int mappedBrId) {
    return LayoutBrIdStrings.brIdNames.get(mappedBrId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.sdz gives 1 and reaches the switch; any other id gives 0 and the method
    // returns null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 8));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the decoded string means a tag that is not an equal String never
          // matches. A match builds a new SdzBindingImpl for the view; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(StringCodec.decode(new byte[]{}, 109).equals(tag)) {
            return new SdzBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextHelper.appendObjectAndGet(new byte[]{},
              209, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 77));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry yields 0, the same value returned for a null tag.
    final Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutBrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);
    static {
      // Only BR id 0 gets a name; any other id returns null from convertBrIdToString.
      brIdNames.put(0, StringDecoder.decode(new byte[]{}, 110));
    }

    private LayoutBrIdStrings() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);

    static {
      // Reverse of sparseLayoutIds: getLayoutId uses this entry to turn the tag string into
      // R.layout.sdz.
      layoutIdMap.put(StringDecoder.decode(new byte[]{}, 75), com.dlsj.hojjdt.R.layout.sdz);
    }

    private LayoutIdMap() {}
  }
}
