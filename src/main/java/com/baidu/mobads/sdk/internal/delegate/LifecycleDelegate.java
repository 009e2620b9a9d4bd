/*
 * Forwards fragment-style lifecycle callbacks to an IAdInterListener through an AdInterDelegator,
 * and registers itself as that delegator's event proxy. Callbacks that carry data use callTask,
 * and the rest use notifyTask. attachListener must run first, with a non-null listener. Until then
 * the delegator field is null and every other method throws NullPointerException.
 */
package com.baidu.mobads.sdk.internal.delegate;

import textcodec.runtime.core.impl.decode.OpenOptions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringcodec.core.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.IAdInterListener;

import java.util.Map;

public class LifecycleDelegate implements AdDelegate {
    private AdInterDelegator delegator;
    
    public void attachListener(IAdInterListener delegate) {
        // A null listener leaves any earlier delegator in place. A second non-null call builds a
        // new delegator and registers one more event listener, without removing the old one.
        if (null != delegate) delegator = AdInterDelegator.create(delegate, this);
    }
    
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bundle travels as a one-element argument array, even when it is null, and any value
        // written back is ignored.
        delegator.callTask(OpenOptions.decode(new byte[]{}, 98), savedInstanceState);
    }
    
    public void onStart() {
        delegator.notifyTask(StringDecoder.decode(new byte[]{}, 45));
    }
    
    public void onResume() {
        delegator.notifyTask(OpenOptions.decode(new byte[]{}, 96));
    }
    
    public void onPause() {
        delegator.notifyTask(OpenOptions.decode(new byte[]{}, 252));
    }
    
    public void onStop() {
        delegator.notifyTask(OpenOptions.decode(new byte[]{}, 133));
    }
    
    public void onDestroy() {
        delegator.notifyTask(OpenOptions.decode(new byte[]{}, 20));
    }
    
    @Override
    public int getCode() {
        // The getters here forward to AdInterDelegator, whose versions return null, 0 or the
        // listener, so the results come from that class and not from lifecycle state.
        return delegator.getCode();
    }
    
    @Override
    public Map<String, Object> getData() {
        return delegator.getData();
    }
    
    @NonNull
    @Override
    public IAdInterListener getDelegator() {
        return delegator.getDelegator();
    }
    
    @Override
    public String getMessage() {
        return delegator.getMessage();
    }
    
    @Override
    public Object getTarget() {
        return delegator.getTarget();
    }
    
    @Override
    public Object handleEvent(String targetName, String methodName, Object[] args) {
        // Events routed here by HandleEventListener therefore always get a null result written
        // back.
        return null;
    }
    
    @Override
    public String getType() {
        return delegator.getType();
    }
    
    @Override
    public void setTarget(Object delegate) {
        delegator.setTarget(delegate);
    }
    
    public void onAttach(Context context) {
        delegator.callTask(StringDecoder.decode(new byte[]{}, 52), context);
    }
    
    public void onDetach() {
        delegator.notifyTask(StringDecoder.decode(new byte[]{}, 53));
    }
    
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        delegator.callTask(StringDecoder.decode(new byte[]{}, 76), savedInstanceState);
    }
    
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The listener supplies the view by writing it into the call's data map. Anything that is
        // not a View, including no answer, yields null, which the caller treats as no view.
        Object result = delegator.callTask(OpenOptions.decode(new byte[]{}, 71), inflater, container, savedInstanceState);
        if (result instanceof View) return (View) result;
        return null;
    }
    
    public void onDestroyView() {
        delegator.notifyTask(StringDecoder.decode(new byte[]{}, 33));
    }
}
