/*
 * Data-binding mapper that registers no layouts of its own and hands the work to five dependency
 * mappers from collectDependencies. Its lookup tables are empty or nearly so. As a result, it
 * never produces a binding, resolves every layout tag to 0, and answers only the binding-variable
 * id lookups listed in BrIds.
 */
package databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  // Maps a layout id to its internal binding index; no layouts are registered here
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.base.LayoutBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.core.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty lookup this check never
    // throws, and the method always returns null.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array yields null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag yields 0. Since layoutIds is empty, every tag currently resolves to 0.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // An id not in brNames yields null; for example, 2 yields "titleText".
    String tmpVal = BrIds.brNames.get(id);
    return tmpVal;
  }

  public static class BrIds {
    /**
     * Names indexed by binding-variable id; id 0 is "_all".
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "item");
      brNames.put(2, "titleText");
      brNames.put(3, "");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
