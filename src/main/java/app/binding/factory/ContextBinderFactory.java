package app.binding.factory;

import android.content.Context;

import app.base.core.binding.factory.holder.BinderHolderFactory;

/**
 * ContextBinderFactory - creates BinderHolderFactory from Context.
 */
public interface ContextBinderFactory {
    BinderHolderFactory createHolderFactory(Context context);
}
