/*
 * Bridges an IAdInterListener and a local AdDelegate in both directions. The constructor registers
 * a HandleEventListener on the listener, so matching events it emits reach the proxy's
 * handleEvent. notifyTask and callTask send calls the other way through onAdTaskProcess. callTask
 * passes its arguments in a map and reads a result back from that same map after the call returns.
 * DelegateFactory is a separate event listener that builds a concrete delegate for a type key, or
 * fills in a caller's class-mapping table, and hands results back by writing into the event's data
 * map.
 */
package com.baidu.mobads.sdk.internal.delegate;

import textcodec.runtime.core.impl.decode.OpenOptions;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stringcodec.core.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.baidu.mobads.sdk.internal.AdLogger;
import com.baidu.mobads.sdk.internal.concrete.FragmentDelegate;
import com.baidu.mobads.sdk.internal.concrete.FragmentV4Delegate;
import com.baidu.mobads.sdk.internal.concrete.RLRecyclerViewDelegate;
import com.baidu.mobads.sdk.internal.concrete.RVAdapterDelegate;
import com.baidu.mobads.sdk.internal.concrete.RVViewHolderDelegate;
import com.baidu.mobads.sdk.internal.concrete.ViewCompatDelegate;
import com.baidu.mobads.sdk.internal.concrete.ViewPager2Delegate;
import com.baidu.mobads.sdk.internal.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public class AdInterDelegator implements AdDelegate {

    public static final String NAME_FIRST = StringDecoder.decode(new byte[]{}, 164);
    public static final String NAME_SECOND = OpenOptions.decode(new byte[]{}, 140);
    public static final String NAME_THIRD = StringDecoder.decode(new byte[]{}, 248);
    public static final String NAME_FOURTH = StringDecoder.decode(new byte[]{}, 165);
    public static final String NAME_FIFTH = StringDecoder.decode(new byte[]{}, 39);
    public static final String NAME_SIXTH = OpenOptions.decode(new byte[]{}, 221);
    public static final String NAME_SEVENTH = OpenOptions.decode(new byte[]{}, 112);
    public static final String NAME_EIGHTH = OpenOptions.decode(new byte[]{}, 201);
    private static final String NAME_NINTH = OpenOptions.decode(new byte[]{}, 255);
    private static final String NAME_TENTH = OpenOptions.decode(new byte[]{}, 41);
    private static final String NAME_ELEVENTH = OpenOptions.decode(new byte[]{}, 73);
    private static final String NAME_TWELFTH = StringDecoder.decode(new byte[]{}, 248);
    private static final String NAME_THIRTEENTH = OpenOptions.decode(new byte[]{}, 155);
    private static final String NAME_FOURTEENTH = OpenOptions.decode(new byte[]{}, 254);
    private static final String NAME_FIFTEENTH = StringDecoder.decode(new byte[]{}, 77);
    
    /**
     * Returns results by writing into the event's data map rather than by return value, so whoever
     * emits the event must read that map afterwards.
     */
    public static class DelegateFactory implements IOAdEventListener {
        @Override
        public void run(IOAdEvent event) {
            try {
                // Events of any other type are ignored, and nothing is written back.
                if (event == null || !StringDecoder.decode(new byte[]{}, 6).equals(event.getType())) {
                    return;
                }
                
                Map<String, Object> data = event.getData();
                if (data == null || data.isEmpty()) return;
                
                Object dktAny = data.get(StringDecoder.decode(new byte[]{}, 17));
                Object sltAny = data.get(OpenOptions.decode(new byte[]{}, 115));
                Object argsAny = data.get(StringDecoder.decode(new byte[]{}, 255));
                // A non-array value becomes null, which argsMatch treats the same as an empty
                // argument list.
                Object[] args = argsAny instanceof Object[] ? (Object[]) argsAny : null;
                
                // Both the type key and the selector must be strings, otherwise the event is
                // dropped.
                if (!(sltAny instanceof String) || !(dktAny instanceof String)) return;
                if (OpenOptions.decode(new byte[]{}, 125).equals((String) sltAny)) {
                    // 按类型创建委托并回填到数据中
                    Object listenerAny = data.get(OpenOptions.decode(new byte[]{}, 62));
                    if (listenerAny instanceof IAdInterListener) {
                        AdDelegate delegate = createDelegate((String) dktAny, (IAdInterListener) listenerAny, args);
                        // When no type key matches, createDelegate returns null and the map is
                        // left unchanged, so the caller can tell failure by the missing entry.
                        if (null != delegate) data.put(OpenOptions.decode(new byte[]{}, 20), delegate);
                    }
                } else if (StringDecoder.decode(new byte[]{}, 251).equals((String) sltAny) && argsAny instanceof Map) {
                    // 登记类型映射
                    Map<String, Class<?>> typeMappings = (Map<String, Class<?>>) argsAny;
                    // The map's declared generic type is not checked at runtime. Any Map passes
                    // the instanceof test, and a map that rejects put throws, which the catch
                    // below absorbs.
                    typeMappings.put(StringDecoder.decode(new byte[]{}, 79), ViewPager2.class);
                    typeMappings.put(OpenOptions.decode(new byte[]{}, 136), RecyclerView.Adapter.class);
                    typeMappings.put(StringDecoder.decode(new byte[]{}, 173), RecyclerView.ViewHolder.class);
                }
            } catch (Throwable throwable) {
                // Any failure here, including bad casts or exceptions from delegate constructors,
                // is logged by message only and swallowed, so the event simply yields no result.
                AdLogger.getInstance().log(throwable.getMessage());
            }
        }
        
        /**
         * Keys are tested in a fixed order and the first match wins. The ViewPager2 and
         * view-holder branches require exactly one argument of the right type. For example, an
         * empty args array fails argsMatch(args, Context.class), so that branch is skipped and the
         * remaining keys are tried. The other branches ignore args, except RLRecyclerViewDelegate,
         * which receives them as given, possibly null.
         */
        private AdDelegate createDelegate(String dktString, @NonNull IAdInterListener delegate, Object[] args) {
            if (StringDecoder.decode(new byte[]{}, 43).equals(dktString)
                    && argsMatch(args, Context.class)) {
                return new ViewPager2Delegate(delegate, (Context) args[0]);
            }
            if (StringDecoder.decode(new byte[]{}, 156).equals(dktString)) {
                return new RVAdapterDelegate(delegate);
            }
            if (StringDecoder.decode(new byte[]{}, 127).equals(dktString)
                    && argsMatch(args, View.class)) {
                return new RVViewHolderDelegate(delegate, (View) args[0]);
            }
            if (StringDecoder.decode(new byte[]{}, 112).equals(dktString)) {
                return new ViewCompatDelegate(delegate);
            }
            if (OpenOptions.decode(new byte[]{}, 189).equals(dktString)) {
                return new FragmentDelegate().setDispatcher(delegate);
            }
            if (OpenOptions.decode(new byte[]{}, 199).equals(dktString)) {
                return new FragmentV4Delegate().setDispatcher(delegate);
            }
            if (StringDecoder.decode(new byte[]{}, 55).equals(dktString)) {
                return new RLRecyclerViewDelegate(delegate, args);
            }
            return null;
        }
    }
    
    private final IAdInterListener delegate;
    
    /**
     * Construction goes only through create. Each call registers one more HandleEventListener on
     * the same listener, so wrapping a listener twice makes every matching event reach both
     * proxies.
     */
    private AdInterDelegator(@NonNull IAdInterListener delegate, @NonNull AdDelegate proxy) {
        this.delegate = delegate;
        delegate.addEventListener(OpenOptions.decode(new byte[]{}, 174), new HandleEventListener(this, proxy));
    }
    
    public static AdInterDelegator create(@NonNull IAdInterListener delegate, @NonNull AdDelegate proxy) {
        return new AdInterDelegator(delegate, proxy);
    }
    
    @NonNull
    @Override
    public IAdInterListener getDelegator() {
        return delegate;
    }
    
    @Override
    public void setTarget(Object delegate) {}
    
    @Override
    public Object getTarget() {
        return delegate;
    }
    
    @Override
    public final Object handleEvent(String targetName, String methodName, Object[] args) {return null;}
    
    @Override
    public String getType() {return null;}
    
    @Override
    public int getCode() {return 0;}
    
    @Override
    public String getMessage() {return null;}
    
    @Override
    public Map<String, Object> getData() {return null;}
    
    /**
     * Fire-and-forget: no data map is passed, so the receiver has no way to return a value.
     */
    public final void notifyTask(String methodName) {
        delegate.onAdTaskProcess(methodName);
    }
    
    /**
     * The result is only seen if the receiver writes it into invokeData before onAdTaskProcess
     * returns. For example, callTask(name, ctx) sends a map holding the array {ctx} and returns
     * null unless the other side stored a value under the result key.
     */
    public final Object callTask(String methodName, Object... args) {
        HashMap<String, Object> invokeData = new HashMap<>();
        invokeData.put(StringDecoder.decode(new byte[]{}, 49), args);
        delegate.onAdTaskProcess(methodName, invokeData);
        return invokeData.get(StringDecoder.decode(new byte[]{}, 163));
    }
    
    /**
     * Null and empty count as equal on either side, so (null, no types) gives true and (null,
     * Context.class) gives false. Otherwise lengths must match and each element must be an
     * instance of its type. A null element always fails, because isInstance(null) is false.
     */
    public static boolean argsMatch(Object[] args, Class<?>... types) {
        boolean all0 = args == null || args.length == 0;
        boolean all1 = types == null || types.length == 0;
        if (all0 && all1) return true;
        if (all0 || all1) return false;
        if (null == types || null == args || types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (!types[i].isInstance(args[i])) return false;
        }
        return true;
    }
}
