/*
 * Fixes the order of activity setup steps for subclasses and caches views looked up by id.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements IBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after the superclass, so views are set up first, then data is loaded, listeners are
        // attached and the presenter is created.
        super.onCreate(savedInstanceState);
        initView();
        initData(savedInstanceState);
        initListener();
        initPresenter();
    }

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    // Views looked up by id, filled on first access
    private HashMap viewCache;
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null lookup result is stored but reads back as null, so a missing id calls
        // findViewById again on each request.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
