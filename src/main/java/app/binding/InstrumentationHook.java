package app.binding;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lib.text.codec.StringDecoder;
import app.support.text.codec.impl.Decoder;
import app.util.log.Logger2;
import app.permission.PermissionChecker2;
import app.ui.dialog2.StatusDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * `InstrumentationHook` 类继承自 `Instrumentation` 类，用于拦截和修改系统对活动的调用。
 * 通过反射实现对活动创建和启动过程的拦截，以及对权限的检查和处理。
 */
public class InstrumentationHook extends Instrumentation {
    // 基本的 `Instrumentation` 实例
    private Instrumentation base;
    // 日志标签
    private static final String TAG = StringDecoder.decode(new byte[]{}, 173);

    /**
     * 构造方法，初始化 `base` 实例。
     *
     * @param base 基本的 `Instrumentation` 实例
     */
    public InstrumentationHook(Instrumentation base) {
        this.base = base;
    }

    /**
     * 重写 `callActivityOnCreate` 方法，在调用活动的 `onCreate` 方法之前进行拦截。
     *
     * @param activity 活动实例
     * @param icicle   保存的状态信息
     */
    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        // 记录日志
        Logger2.log(Decoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 198));
        // 调用基本实例的 `callActivityOnCreate` 方法
        base.callActivityOnCreate(activity, icicle);
    }

    /**
     * 重写 `execStartActivity` 方法，在启动活动之前检查 Intent 携带的权限，
     * 权限未授予时弹出对话框，然后将调用转发给基本实例。
     *
     * @param who           上下文
     * @param contextThread Binder 令牌
     * @param token         活动令牌
     * @param target        目标标识
     * @param intent        启动活动的 `Intent` 实例
     * @param requestCode   请求码
     * @param options       选项 `Bundle` 实例
     * @return 活动结果
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                                                String target, Intent intent, int requestCode, Bundle options) {
        try {
            String[] permissions = intent.getStringArrayExtra(Decoder.decode(new byte[]{}, 219));
            Logger2.log(StringDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 38) + intent);
            if (permissions != null && permissions.length > 0) {
                String permission = PermissionChecker2.INSTANCE.findPermission(who, permissions);
                Logger2.log(Decoder.decode(new byte[]{}, 83), Decoder.decode(new byte[]{}, 213) + permission);
                // 权限未授予时显示对话框
                if (!TextUtils.isEmpty(permission) && who instanceof FragmentActivity
                        && !isPermissionGranted((FragmentActivity) who, permission)) {
                    Logger2.log(StringDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 37));
                    StatusDialogFragment dialog = new StatusDialogFragment();
                    Bundle args = new Bundle();
                    args.putString(Decoder.decode(new byte[]{}, 149), permission);
                    dialog.setArguments(args);
                    dialog.show(((FragmentActivity) who).getSupportFragmentManager(),
                            StringDecoder.decode(new byte[]{}, 215));
                }
            }
            // 通过反射将调用转发给基本实例
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, 160));
            Method targetMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 226),
                    Context.class,
                    IBinder.class,
                    IBinder.class,
                    String.class,
                    Intent.class,
                    int.class,
                    Bundle.class);
            return (Instrumentation.ActivityResult) targetMethod.invoke(base, who, contextThread, token, target, intent, requestCode, options);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * 重写 `execStartActivity` 方法，在启动活动之前进行拦截。
     *
     * @param who         上下文
     * @param contextThread Binder 令牌
     * @param token       活动令牌
     * @param target      目标活动的 `Activity` 实例
     * @param intent      启动活动的 `Intent` 实例
     * @param requestCode 请求码
     * @param options     选项 `Bundle` 实例
     * @return 活动结果
     */
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                                                Activity target, Intent intent, int requestCode, Bundle options) {
        try {
            Logger2.log(StringDecoder.decode(new byte[]{}, 115), Decoder.decode(new byte[]{}, 198) + intent);
            // 通过反射将调用转发给基本实例
            Class<?> targetClass = Class.forName(Decoder.decode(new byte[]{}, 61));
            Method targetMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 91),
                    Context.class,
                    IBinder.class,
                    IBinder.class,
                    Activity.class,
                    Intent.class,
                    int.class,
                    Bundle.class);
            return (Instrumentation.ActivityResult) targetMethod.invoke(base, who, contextThread, token, target, intent, requestCode, options);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * 初始化方法，通过反射把基本实例的状态复制到当前实例。
     */
    public void init() {
        try {
            // 反射读取基本实例的第一个字段
            Field firstField = Instrumentation.class.getDeclaredField(Decoder.decode(new byte[]{}, 16));
            firstField.setAccessible(true);
            Object firstValue = firstField.get(base);

            // 反射读取基本实例的第二个字段
            Field secondField = Instrumentation.class.getDeclaredField(Decoder.decode(new byte[]{}, 6));
            secondField.setAccessible(true);
            Object secondValue = secondField.get(base);

            // 反射读取基本实例的第三个字段
            Field thirdField = Instrumentation.class.getDeclaredField(Decoder.decode(new byte[]{}, 5));
            thirdField.setAccessible(true);
            Object thirdValue = thirdField.get(base);

            // 反射获取`Instrumentation`类的初始化方法
            Method initMethod = Instrumentation.class.getDeclaredMethod(
                    Decoder.decode(new byte[]{}, 127),
                    Class.forName(StringDecoder.decode(new byte[]{}, 119)),
                    Context.class,
                    Context.class,
                    ComponentName.class,
                    Class.forName(Decoder.decode(new byte[]{}, 71)),
                    Class.forName(StringDecoder.decode(new byte[]{}, 12))
            );
            initMethod.setAccessible(true);

            // 用读取到的状态初始化当前实例
            initMethod.invoke(this, firstValue, base.getContext(), base.getTargetContext(), base.getTargetContext(), secondValue, thirdValue);
        } catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
            // 捕获并记录异常信息
            Logger2.log(Decoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 144) + e.getMessage());
        }
    }


    /**
     * 检查权限是否被授予。
     *
     * @param who        当前上下文
     * @param permission 要检查的权限
     * @return 权限是否被授予
     */
    public boolean isPermissionGranted(Activity who, String permission) {
        return ContextCompat.checkSelfPermission(who, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
