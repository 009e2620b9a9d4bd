/*
 * Looks for a ready decoded bitmap before any byte cache or network work. For modes 1 and 2 it
 * asks either the engine's bitmap memory cache or, when memory is skipped or the request is
 * local-only, each registered BitmapSource in turn. A hit ends the chain with a value result. A
 * miss moves on to the disk read stage when disk caching is on, and otherwise to the cache lookup
 * stage.
 */
package com.bytedance.sdk.component.image.chain;

import strings.cipher.runtime.support.internal.StringCipher;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapSource;
import com.bytedance.sdk.component.image.core.RequestContext;

import java.util.Collection;

public class CacheBitmapHandler extends AbstractStage {


  private Bitmap loadFromMemory(RequestContext request) {
    return request.getEngine().getBitmapCache(request.getOptions()).get(request.getKey());
  }

  private Bitmap loadFromSources(RequestContext request) {
    Collection<BitmapSource> sources = request.getEngine().getSources();
    if (sources == null) {
      return null;
    }
    Bitmap bitmap = null;
    // The first source that returns a non-null bitmap wins, and later sources are not asked.
    for (BitmapSource source : sources) {
      bitmap = source.load(request.getKey());
      if (bitmap != null) {
        break;
      }
    }
    return bitmap;
  }

  @Override
  public void handle(RequestContext request) {
    Bitmap bitmap = null;
    int mode = request.getMode();
    // Other modes never look for a bitmap and fall straight through to the byte stages.
    if (mode == 2 || mode == 1) {
      if (!request.isSkipMemory() && !request.getOptions().isLocalOnly()) {
        bitmap=loadFromMemory(request);
      } else {
        bitmap=loadFromSources(request);
      }
    }
    if (bitmap != null) {
      // A bitmap found here carries no raw bytes or response, and cached is passed as false.
      request.setStage(new ValueResultHandler<Bitmap>(bitmap, null, null, false));
    } else {
      if (request.getOptions().isDiskCacheEnabled()) {
        request.setStage(new DiskReadHandler());
      } else {
        request.setStage(new CacheLookupHandler());
      }
    }
  }

  @Override
  public String getName() {
    return StringCipher.decode(new byte[]{}, 27);
  }
}
