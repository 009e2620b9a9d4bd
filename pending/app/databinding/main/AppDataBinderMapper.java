package app.databinding.main;

import app.binding.base.BaseBinderMapper;
import app.binding.extra.ExtraBinderMapperC;
import app.binding.mapper4.CoreBinderMapper;
import app.feature.tabs.ModuleThreeBinderMapper;
import app.binding.moduletwo.ModuleTwoBinderMapper;
import app.binding.primary.PrimaryBinderMapper;
import app.binding.scroll.ScrollBinderMapper;
import app.binding.shared.BindingMapper;
import app.core.module.binding.CoreAppDataBinderMapper;
import app.core.module.extra.CoreExtraBinderMapper;
import app.core.module.widget.CoreWidgetBinderMapper;
import app.analytics.events.CoreDataBinderMapper;
import app.databinding.binders.receiver.ReceiverBinderMapper;
import app.databinding.binders.search.SearchBinderMapper;
import app.databinding.secondary.SecondaryDataBinderMapper;
import app.databinding.cache.CacheDao;
import app.databinding.datamapper.DataMapperBinderMapper;
import app.databinding.feature.binding.FeatureDataBinderMapper;
import app.databinding.home.HomeDataBinderMapper;
import app.databinding.layout.LayoutBinderMapper;
import app.databinding.layoutdata.LayoutDataBinderMapper;
import app.module.main.binding.MainDataBinderMapper;
import app.databinding.page.PageBinderMapper;
import app.databinding.pageviewmodel.PageViewModelBinderMapper;
import app.databinding.startup.binding.StartupBinderMapper;
import app.ui.mapper.ProjectBinderMapper;
import app.detail.view.DetailMapper;
import appwidget.pin.DialogBinderMapper;
import app.extras.modulefive.binding.ModuleFiveBinderMapper;
import app.generated.extra.binders.mapper.GeneratedMapperD;
import app.generated.group.binders.first.GeneratedMapperA;
import app.generated.group.binders.second.GeneratedMapperB;
import app.generated.group.binders.third.GeneratedMapperC;
import app.generated.modulefour.binding.ModuleFourBinderMapper;
import app.guide.fragment.async.AsyncResult;
import app.guide.intro.binding.GuideBinderMapper;
import app.databinding7.SdkDataBinderMapper;
import app.text.decoding.core.impl.TextDecoder;
import app.webview.fragment.ads.AdManager;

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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseBinderMapper());
    result.add(new BindingMapper());
    result.add(new PrimaryBinderMapper());
    result.add(new app.binding.auxiliary.AuxDataBinderMapper());
    result.add(new ModuleThreeBinderMapper());
    result.add(new ModuleTwoBinderMapper());
    result.add(new ExtraBinderMapperC());
    result.add(new CoreBinderMapper());
    result.add(new ScrollBinderMapper());
    result.add(new SdkDataBinderMapper());
    result.add(new AdManager());
    result.add(new DetailMapper());
    result.add(new ProjectBinderMapper());
    result.add(new ModuleFourBinderMapper());
    result.add(new GeneratedMapperA());
    result.add(new GeneratedMapperB());
    result.add(new GeneratedMapperC());
    result.add(new GeneratedMapperD());
    result.add(new ModuleFiveBinderMapper());
    result.add(new CoreDataBinderMapper());
    result.add(new DataMapperBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new StartupBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new SearchBinderMapper());
    result.add(new ReceiverBinderMapper());
    result.add(new SecondaryDataBinderMapper());
    result.add(new PageViewModelBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new FeatureDataBinderMapper());
    result.add(new app.databinding.ui.fragment.binding.FragmentLayoutBinderMapper());
    result.add(new app.databinding.pin.settings.PinDataBinderMapper());
    result.add(new app.databinding.pin.dialog.PinDialogBinderMapper());
    result.add(new app.databinding.monitor.MonitorBindingMapper());
    result.add(new app.databinding.mapper3.ContentLayoutBinderMapper());
    result.add(new HomeDataBinderMapper());
    result.add(new app.databinding.bridge.lifecycle.LifecycleBindingMapper());
    result.add(new CacheDao());
    result.add(new app.databinding.tabs.model.TabsDataBinderMapper());
    result.add(new app.databinding.tabs.page.TabPageDataBinderMapper());
    result.add(new PageBinderMapper());
    result.add(new AsyncResult());
    result.add(new GuideBinderMapper());
    result.add(new app.core.base.CoreBaseBinderMapper());
    result.add(new CoreAppDataBinderMapper());
    result.add(new CoreExtraBinderMapper());
    result.add(new CoreWidgetBinderMapper());
    result.add(new DialogBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = brIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[] {}, 213));
      }
    }
  return null;
  }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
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
        if ($view != null && $view.length != 0 && $localizedLayoutId > 0) {
            final Object $tag = $view[0].getTag();
            if ($tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[] {}, 184));
            }
        }
        return null;
    }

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

public static class LayoutIds {
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
