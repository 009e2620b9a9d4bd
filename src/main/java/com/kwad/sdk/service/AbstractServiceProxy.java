/*
 * Default IServiceProxy implementation in which most lifecycle callbacks do nothing, while
 * onStartCommand and onUnbind delegate to the hosting BaseProxyService. Both delegating methods
 * require the passed service to be a BaseProxyService and otherwise throw RuntimeException with a
 * message built from the service's string form.
 */
package com.kwad.sdk.service;

import ad.text.format.TextHelper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

public abstract class AbstractServiceProxy implements IServiceProxy {

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public void onCreate(@NonNull Service service) {
  }

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public int onStartCommand(@NonNull Service service, Intent intent, int i, int i2) {
    if (!(service instanceof BaseProxyService)) {
      StringBuilder builder = new StringBuilder().append(service);
      String message = TextHelper.decodeStartCommandError(new byte[]{}, 208, builder);
      throw new RuntimeException(message);
    }
    // The hosting service's result is passed through unchanged as the start mode Android uses for
    // this command.
    return ((BaseProxyService) service).superOnStartCommand(intent, i, i2);
  }

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public void onDestroy(@NonNull Service service) {
  }

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public IBinder onBind(@NonNull Service service, Intent intent) {
    // Returning null means clients binding to this service receive no binder.
    return null;
  }

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public boolean onUnbind(Service service, Intent intent) {
    if (!(service instanceof BaseProxyService)) {
      StringBuilder builder = new StringBuilder().append(service);
      String message = TextHelper.decodeUnbindError(new byte[]{}, 54, builder);
      throw new RuntimeException(message);
    }
    // The hosting service's own unbind result decides whether Android later calls onRebind.
    return ((BaseProxyService) service).superOnUnbind(intent);
  }

  @Override // com.kwad.sdk.api.proxy.IServiceProxy
  public void onRebind(@NonNull Service service, Intent intent) {
  }
}
