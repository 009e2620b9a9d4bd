package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads. It is to add the app's own mapper,
 * app.databinding.main.AppDataBinderMapper, which collects every module mapper. Until that mapper
 * builds (app.page.fragment.AppDataBinderMapper waits in pending/ with the tab shell's
 * SingleViewBindingImpl), this adds the mappers of its list that build; each brings its own
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.base.BaseDataBinderMapper());
        addMapper(new app.binding2.BindingMapper());
        addMapper(new app.binding.mapper.AppDataBinderMapper());
        addMapper(new app.binding.mapper4.CoreBinderMapper());
        addMapper(new app.binding.scroll.ScrollBinderMapper());
        addMapper(new app.databinding.main.mapper.AppDataBinderMapper());
        addMapper(new app.databinding.secondary.SecondaryDataBinderMapper());
        addMapper(new app.databinding.mapper.LayoutBinderMapper());
        addMapper(new app.binding.mapper3.LayoutDataBinderMapper());
        addMapper(new app.main.databinding.AppDataBinderMapper());
        addMapper(new app.push.heytap.NotifyDataBinderMapper());
        addMapper(new app.databinding.pageviewmodel.PageViewModelBinderMapper());
        addMapper(new app.feature.dialog.LayoutDataBinderMapper());
        addMapper(new app.monitor.BindingMapper());
        addMapper(new app.feature.home.ui.AppDataBinderMapper());
        addMapper(new app.tabs.model.AppDataBinderMapper());
        addMapper(new app.guide.intro.binding.GuideBinderMapper());
        addMapper(new app.binding.main.AppDataBinderMapper());
        addMapper(new app.binding.service.BinderMapper());
        addMapper(new app.feature.tabs.page.root.AppDataBinderMapper());
        addMapper(new app.binding.legacy.LegacyDataBinderMapper());
        addMapper(new app.databinding3.AppDataBinderMapper());
        addMapper(new app.dashboard.stats.LayoutBinderMapper());
        addMapper(new app.ui.mapper.ProjectBinderMapper());
        addMapper(new app.module.main.binding.MainDataBinderMapper());
        addMapper(new app.databinding.feature.FeatureDataBinderMapper());
        addMapper(new app.ui.fragment.LayoutDataBinderMapper());
        addMapper(new app.bridge.lifecycle.BindingMapper());
    }
}
