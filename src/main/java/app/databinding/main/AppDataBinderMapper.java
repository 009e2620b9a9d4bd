/*
 * Registers this module with the data binding runtime as a mapper that binds no layouts itself.
 * Its private layout index is empty, so both getDataBinder overloads return null. Binding work
 * goes to the mappers returned by collectDependencies. convertBrIdToString resolves
 * binding-resource ids 0 to 5 through the static BrIdNames table, and getLayoutId looks up a
 * layout tag in the static LayoutIds map. The two nested holder classes have private constructors,
 * so they are never instantiated, and their static tables are built when each class is first
 * loaded.
 */
package app.databinding.main;

import app.binding.mapper4.CoreBinderMapper;
import app.databinding.secondary.SecondaryDataBinderMapper;
import app.module.main.binding.MainDataBinderMapper;
import app.ui.mapper.ProjectBinderMapper;
import app.text.decoding.core.impl.TextDecoder;

import com.guard.runtime.strings.StringDecoder;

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

public class AppDataBinderMapper extends DataBinderMapper {
  // Layouts handled by this module; empty, so no binding is ever created here.
  private static final SparseIntArray brIdIndex = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. The capacity of 49 equals the number of adds below, so the
    // backing array is never resized. The returned list keeps the order of the adds, starting with
    // the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.binding.main.AppDataBinderMapper());
    result.add(new app.binding.service.BinderMapper());
    result.add(new app.feature.tabs.page.root.AppDataBinderMapper());
    result.add(new app.binding.mapper.AppDataBinderMapper());
    result.add(new app.binding.legacy.LegacyDataBinderMapper());
    result.add(new CoreBinderMapper());
    result.add(new app.binding.scroll.ScrollBinderMapper());
    result.add(new app.databinding3.AppDataBinderMapper());
    result.add(new app.dashboard.stats.LayoutBinderMapper());
    result.add(new app.ui.mapper.ProjectBinderMapper());
    result.add(new ProjectBinderMapper());
    result.add(new app.databinding.main.mapper.AppDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.databinding.secondary.SecondaryDataBinderMapper());
    result.add(new app.databinding.mapper.LayoutBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.mapper3.LayoutDataBinderMapper());
    result.add(new app.main.databinding.AppDataBinderMapper());
    result.add(new app.push.heytap.NotifyDataBinderMapper());
    result.add(new SecondaryDataBinderMapper());
    result.add(new app.databinding.pageviewmodel.PageViewModelBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new app.databinding.feature.FeatureDataBinderMapper());
    result.add(new app.ui.fragment.LayoutDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.feature.dialog.LayoutDataBinderMapper());
    result.add(new app.monitor.BindingMapper());
    result.add(new app.binding.mapper3.LayoutDataBinderMapper());
    result.add(new app.feature.home.ui.AppDataBinderMapper());
    result.add(new app.bridge.lifecycle.BindingMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.tabs.model.AppDataBinderMapper());
    result.add(new app.feature.tabs.page.root.AppDataBinderMapper());
    result.add(new app.page.fragment.AppDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.guide.intro.binding.GuideBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.feature.dialog.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Because this private index is
    // empty, the result is 0 for any layoutId and the tag check below is skipped.
    int localizedLayoutId = brIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only reached for a layout present in the index; a root view with no tag is rejected with
      // an exception instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 213));
      }
    }
  // A null result tells the caller that this mapper has no binding for the layout.
  return null;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id with no entry, so an id outside 0 to 5 returns
        // null instead of throwing.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // An absent tag gives a null Integer. The check below keeps it from being unboxed, which
        // would throw a NullPointerException. Example: for tag "x" not in the map, tmpVal is null
        // and 0 is returned.
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        int returnVal = 0;
        if (tmpVal != null) {
            returnVal = tmpVal;
        }
        return returnVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] $view, int $layoutId) {
        int $localizedLayoutId = brIdIndex.get($layoutId);
        // The operands are evaluated left to right, so a null or zero-length array stops the test
        // before $view[0] is read.
        if ($view != null && $view.length != 0 && $localizedLayoutId > 0) {
            final Object $tag = $view[0].getTag();
            if ($tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 184));
            }
        }
        return null;
    }

/**
 * Six names keyed 0 to 5. They are stored once in the static initialiser, which runs when the
 * class is first loaded, for example on the first convertBrIdToString call.
 */
public static class BrIdNames {
    public final static SparseArray<String> brIdNames = new SparseArray<String>(6);

    static  {
      brIdNames.put(0, StringDecoder.decode(new byte[] {}, 29));
      brIdNames.put(1, TextDecoder.decode(new byte[] {}, 81));
      brIdNames.put(2, StringDecoder.decode(new byte[] {}, 201));
      brIdNames.put(3, TextDecoder.decode(new byte[] {}, 121));
      brIdNames.put(4, TextDecoder.decode(new byte[] {}, 31));
      brIdNames.put(5, StringDecoder.decode(new byte[] {}, 88));
    }

    private BrIdNames() {}
  }

/**
 * Tag-to-layout-id map read by getLayoutId. It is created with capacity 0, and this class never
 * adds to it.
 */
public static class LayoutIds {
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
