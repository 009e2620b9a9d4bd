package app.databinding.secondary;

import app.core.module.binding.CoreAppDataBinderMapper;
import app.core.module.widget.CoreWidgetBinderMapper;
import app.analytics.events.CoreDataBinderMapper;
import app.binding.base.BaseDataBinderMapper;
import app.databinding.binders.reminder.ReminderBinderMapper;
import app.databinding.binders.search.SearchBinderMapper;
import app.databinding.layout.LayoutBinderMapper;
import app.databinding.layoutdata.LayoutDataBinderMapper;
import app.databinding.misc.binding.MiscDataBinderMapper;
import app.push.heytap.NotifyDataBinderMapper;
import app.databinding.pin.entry.PinEntryBinderMapper;
import app.generated.group.binders.first.GeneratedMapperA;
import app.generated.group.binders.second.GeneratedMapperB;
import app.generated.group.binders.third.GeneratedMapperC;
import app.databinding7.SdkDataBinderMapper;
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new DataBinderMapperImpl());
    result.add(new SdkDataBinderMapper());
    result.add(new GeneratedMapperA());
    result.add(new GeneratedMapperB());
    result.add(new GeneratedMapperC());
    result.add(new CoreDataBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new SearchBinderMapper());
    result.add(new ReminderBinderMapper());
    result.add(new PinEntryBinderMapper());
    result.add(new app.databinding.pin.settings.PinDataBinderMapper());
    result.add(new app.databinding.pin.dialog.PinDialogBinderMapper());
    result.add(new app.databinding.monitor.MonitorBindingMapper());
    result.add(new NotifyDataBinderMapper());
    result.add(new app.databinding.mapper3.ContentLayoutBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new MiscDataBinderMapper());
    result.add(new CoreAppDataBinderMapper());
    result.add(new CoreWidgetBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
        return SecondaryBrIdNames.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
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
        if ($view != null && $view.length != 0 && $localizedLayoutId > 0) {
            final Object $tag = $view[0].getTag();
            if ($tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[] {}, 144));
            }
        }
        return null;
    }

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

public static class SecondaryLayoutIds {
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private SecondaryLayoutIds() {}
  }
}
