package app.bridge.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface ListProvider extends IProvider {
    void clear();

    void removeItem(String type);

    void saveOrder(List<Pair<Integer, String>> orderBy, int fromPosition, int toPosition);

    void registerListener(ConfigListener listener);

    void saveThirdPartyItems(List<Pair<Integer, String>> items);

    boolean isEmpty();
}
