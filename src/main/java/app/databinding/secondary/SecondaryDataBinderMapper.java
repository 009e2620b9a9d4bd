/*
 * Acts as the data binding mapper for the secondary module and binds no layouts of its own. Its
 * private layout index is empty, so neither getDataBinder overload creates a binding, and both
 * return null. collectDependencies returns the 20 mappers this module depends on.
 * convertBrIdToString and getLayoutId read the static SecondaryBrIdNames table and the static
 * SecondaryLayoutIds map.
 */
package app.databinding.secondary;

import app.binding.base.BaseDataBinderMapper;
import app.push.heytap.NotifyDataBinderMapper;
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

public class SecondaryDataBinderMapper extends DataBinderMapper {
  // Layouts handled by this module; empty, so no binding is ever created here.
  private static final SparseIntArray brIdIndex = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 20 equals the number of adds, so the list is sized exactly. A new list is returned
    // on every call, in the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.databinding.mapper.LayoutBinderMapper());
    result.add(new app.binding.mapper3.LayoutDataBinderMapper());
    result.add(new app.main.databinding.AppDataBinderMapper());
    result.add(new app.push.heytap.NotifyDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.feature.dialog.LayoutDataBinderMapper());
    result.add(new app.monitor.BindingMapper());
    result.add(new NotifyDataBinderMapper());
    result.add(new app.binding.mapper3.LayoutDataBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    result.add(new app.binding.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no keys in brIdIndex, get falls back to 0 for every layoutId, so the guarded tag check
    // never runs.
    int localizedLayoutId = brIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 192));
      }
    }
  return null;
  }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids other than 0 to 5, because SparseArray.get has no entry for them.
        return SecondaryBrIdNames.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing tag yields a null Integer. The check below keeps it from being unboxed and
        // returns 0 instead, just as a null tag does above.
        final Integer tmpVal = SecondaryLayoutIds.layoutIds.get(tag);
        int returnVal = 0;
        if (tmpVal != null) {
            returnVal = tmpVal;
        }
        return returnVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] $view, int $layoutId) {
        int $localizedLayoutId = brIdIndex.get($layoutId);
        // The order of the operands matters: the array is checked for null and zero length before
        // $view[0] is read.
        if ($view != null && $view.length != 0 && $localizedLayoutId > 0) {
            final Object $tag = $view[0].getTag();
            if ($tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[] {}, 144));
            }
        }
        return null;
    }

/**
 * Six names keyed 0 to 5, put into the array once when the class is first initialised.
 */
public static class SecondaryBrIdNames {
    public final static SparseArray<String> brIdNames = new SparseArray<String>(6);

    static  {
      brIdNames.put(0, StringDecoder.decode(new byte[] {}, 153));
      brIdNames.put(1, TextDecoder.decode(new byte[] {}, 153));
      brIdNames.put(2, StringDecoder.decode(new byte[] {}, 160));
      brIdNames.put(3, StringDecoder.decode(new byte[] {}, 44));
      brIdNames.put(4, StringDecoder.decode(new byte[] {}, 217));
      brIdNames.put(5, StringDecoder.decode(new byte[] {}, 156));
    }

    private SecondaryBrIdNames() {}
  }

/**
 * Map backing getLayoutId. While it stays empty, every non-null tag resolves to 0.
 */
public static class SecondaryLayoutIds {
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private SecondaryLayoutIds() {}
  }
}
