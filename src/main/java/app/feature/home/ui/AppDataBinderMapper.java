/*
 * A data binding mapper that registers no layouts of its own. Its layout-tag and required-tag
 * tables are empty, so getLayoutId returns 0 and both getDataBinder overloads return null, leaving
 * layouts to the mappers listed by collectDependencies. It supplies only BR id names for ids 0 to
 * 3 and that list of dependent mappers.
 */
package app.feature.home.ui;

import app.databinding.base.LayoutBinderMapper;
import app.feature.dialog.LayoutDataBinderMapper;
import app.support.text.codec.bytes.ByteStringDecoder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.shield.runtime.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  public static class LayoutIds {
    /**
     * The map is empty, so every tag lookup misses.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }

  /**
   * The table is empty, so get returns its default of 0 and the tag checks in getDataBinder never
   * throw.
   */
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  public static class BrIds {
    /**
     * Only ids 0 to 3 have names; convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0,ByteStringDecoder.decode(new byte[]{},148));
        brNames.put(1, StringDecoder.decode(new byte[]{},48));
      brNames.put(2,StringDecoder.decode(new byte[]{},224));
      brNames.put(3,ByteStringDecoder.decode(new byte[]{},48));
    }

    private BrIds() {}
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of entries added below, and seven of them are
    // BaseDataBinderMapper.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new app.main.databinding.AppDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the empty table this is 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = requiredTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{},237));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag missing from the map both give 0, meaning no layout was found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localVal = BrIds.brNames.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = requiredTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{},1));
      }
    }
    return null;
  }
}
