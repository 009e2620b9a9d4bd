/*
 * Supplies an androidx data binding mapper that lists dependency mappers and answers layout and BR
 * id lookups from static tables. collectDependencies builds a new list of twelve mapper instances
 * on each call. Both getDataBinder overloads look the layout id up in a private sparse array,
 * throw when a listed layout's view has no tag, and otherwise return null. convertBrIdToString and
 * getLayoutId read the nested AppBrIdStrings and AppLayoutIdMap tables.
 */
package app.feature.tabs.page.root;

import app.binding2.BindingMapper;
import app.binding.mapper4.CoreBinderMapper;
import app.databinding.base.LayoutBinderMapper;
import app.module.main.binding.MainDataBinderMapper;
import app.util.codec.text.strings.StringDecoder;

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

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Nothing in this class adds entries, so get returns the SparseIntArray default of 0 and the > 0
   * checks below never pass.
   */
  private static final SparseIntArray SPARSE_NAMES = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve add calls that follow.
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
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.feature.page.main.AppDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so only listed layouts reach the tag check.
    if (SPARSE_NAMES.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 162));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which avoids an index error.
    if(view == null || view.length == 0) {
      return null;
    }
    if (SPARSE_NAMES.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[]{}, 186));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int mappedBrId) {
    // SparseArray.get returns null for an id without an entry, such as 4 or -1.
    return AppBrIdStrings.brIdNames.get(mappedBrId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unmapped tag both yield 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = AppLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class AppBrIdStrings {
    /**
     * Keys 0 to 3 are filled once, in the static block, when the class loads.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);
    static {
      brIdNames.put(0, StringCodec.decode(new byte[]{}, 239));
      brIdNames.put(1, StringDecoder.decode(new byte[]{}, 73));
      brIdNames.put(2, StringDecoder.decode(new byte[]{}, 133));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 137));
    }

    private AppBrIdStrings() {}
  }

  public static class AppLayoutIdMap {
    /**
     * Public and created empty; getLayoutId reads it, so any tag without an entry maps to 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private AppLayoutIdMap() {}
  }
}
