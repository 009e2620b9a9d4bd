package app.binding;

import android.app.Activity;
import android.app.Instrumentation;

import com.lib.text.codec.StringDecoder;
import app.support.text.codec.impl.Decoder;
import app.util.log.Logger2;

import java.lang.reflect.Field;

/**
 * 用于实现对Activity的Hook。
 *
 */
public class ActivityHooker {
    // 日志标签
    private static final String TAG = StringDecoder.decode(new byte[]{}, 14);

    /**
     * 对指定的Activity进行Hook。
     *
     * @param activity 需要进行Hook的Activity对象
     */
    public static void hookActivity(Activity activity) {
        try {
            // 通过反射获取Activity中保存Instrumentation的字段
            Field f = Activity.class.getDeclaredField(Decoder.decode(new byte[]{}, 187));
            // 设置字段可访问
            f.setAccessible(true);
            // 获取当前的Instrumentation实例
            Instrumentation base = (Instrumentation) f.get(activity);
            // 如果已是InstrumentationHook，则直接返回
            if (base instanceof InstrumentationHook) {
                return;
            }
            // 创建新的InstrumentationHook实例
            InstrumentationHook add = new InstrumentationHook(base);
            // 将该字段设置为新实例
            f.set(activity, add);
            // 初始化新的InstrumentationHook实例
            add.init();
        } catch (Exception e) {
            // 捕获异常，记录日志并打印堆栈跟踪信息
            Logger2.log(Decoder.decode(new byte[]{}, 123), Decoder.decode(new byte[]{}, 41) + e.getMessage());
            e.printStackTrace();
        }
    }
}
