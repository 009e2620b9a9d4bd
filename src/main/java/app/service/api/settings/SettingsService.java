/*
 * An ARouter provider for settings: a LiveData count alongside a plain getCount, item and history
 * lists, text getters, a name setter, an enabled flag, and clear and refresh actions.
 */
package app.service.api.settings;

import app.base.core.AppInitializer;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface SettingsService extends IProvider {

    LiveData<Integer> observeCount();

    List<String> getItems();

    List<String> getHistory();

    void setName(String name);

    boolean isEnabled();

    void clear();

    void refresh();

    /**
     * Takes app.base.core.AppInitializer, not the app.databinding2 class of the same name.
     */
    void setListener(AppInitializer listener);

    int getCount();

    String getTitle();

    String getSubtitle();

    String getSummary();
}
