/*
 * An ARouter provider for data: init, loading data by int type with ConfigValues, and querying
 * items.
 */
package app.service.api.data;

import app.config.model.ConfigValues;
import app.config.model.OpenOptions;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

/**
 * 数据提供者
 */
public interface DataProvider extends IProvider {

    void init();

    void loadData(int type, ConfigValues values);

    /**
     * Kotlin suspend form: the ConfigValues arrive through the continuation or are returned
     * directly.
     */
    Object queryItems(OpenOptions type, Continuation<? super ConfigValues> continuation);

}
