/*
 * Supplies a ShortcutWidget with a decoded cache key string and R.drawable.i30 as its icon
 * resource.
 */
package app.databinding.main.config;

import com.common.text.codec.StringDecoder;
import app.widget.base.ShortcutWidget;
import com.dlsj.hojjdt.R;

/**
 * 图标配置
 */
public final class SplashConfig extends ShortcutWidget {
    @Override
    public String getCacheKey() {
        return StringDecoder.decode(new byte[]{}, 19);
    }

    // 得到图标资源
    @Override
    public int getIconResource() {
        return R.drawable.i30;
    }
}
