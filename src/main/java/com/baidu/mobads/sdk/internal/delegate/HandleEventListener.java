/*
 * Turns a matching event from the listener into a call on the wrapped AdDelegate. It reads a
 * target name, a method name and optional arguments from the event's data, invokes handleEvent,
 * and stores the return value back into the same data map for the emitter to pick up.
 */
package com.baidu.mobads.sdk.internal.delegate;

import textcodec.runtime.core.impl.decode.OpenOptions;

import com.stringcodec.core.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.Map;

public class HandleEventListener implements IOAdEventListener {
    public final AdInterDelegator owner;
    public final AdDelegate delegate;
    
    public HandleEventListener(AdInterDelegator owner, AdDelegate delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    @Override
    public void run(IOAdEvent event) {
        if (event == null || !StringDecoder.decode(new byte[]{}, 71).equals(event.getType())) {
            return;
        }
        
        Map<String, Object> data = event.getData();
        if (data == null || data.isEmpty()) return;
        
        Object targetNameAny = data.get(OpenOptions.decode(new byte[]{}, 128));
        Object methodNameAny = data.get(OpenOptions.decode(new byte[]{}, 29));
        Object argsAny = data.get(OpenOptions.decode(new byte[]{}, 226));
        
        // Missing or non-string names end the handling with no result written, which differs from
        // a handler returning null.
        if (!(targetNameAny instanceof String) || !(methodNameAny instanceof String)) return;
        
        // A non-array argument value is passed on as null rather than rejected.
        Object[] args = argsAny instanceof Object[] ? (Object[]) argsAny : null;
        
        Object result = delegate.handleEvent((String) targetNameAny, (String) methodNameAny, args);
        
        // A null result is still stored, replacing any earlier value under that key.
        data.put(StringDecoder.decode(new byte[]{}, 22), result);
    }
}
