/*
 * Stores and reads byte arrays by string key on disk through an LruCache opened over the given
 * directory, with one value slot per entry. Reads go through a Snapshot whose stream 0 holds the
 * value. Writes go through an Editor whose stream 0 is written, committed and then flushed. If
 * opening the cache fails, lruCache stays null, and readBytes, openStream and writeBytes then
 * return null or false without touching it. trimToFraction shrinks the cache to a share of the
 * size limit given at construction.
 */
package com.bytedance.sdk.component.cache.disk.lru;

import com.bytedance.sdk.component.image.Cache;
import com.bytedance.sdk.component.image.core.digest.IoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.codec.runtime.StringDecoder;

import strings.cipher.runtime.support.internal.StringCipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCache implements Cache {

  private LruCache lruCache;
  /**
   * The size limit is kept so that trimToFraction can turn a fraction into a target size.
   */
  private long maxSize;

  public DiskCache(File cacheDir, long maxSize, ExecutorService executorService) {
    this.maxSize=maxSize;
    try {
      // A failure here is only logged, which leaves lruCache null for the rest of the object's
      // life.
      lruCache= LruCache.open(cacheDir, 20210302, 1, maxSize, executorService);
    } catch (IOException e) {
      LogUtils.e(StringDecoder.decode(new byte[]{}, 76),e.toString());
    }
  }

  public boolean containsKey(String key) {
    LruCache.Snapshot inputStream =null;
    boolean res;
    try {
      // A non-null snapshot means the entry exists; the snapshot is closed in finally, so the
      // check leaves no stream open.
      inputStream =lruCache.get(key);
      res= inputStream!=null;
    } catch (IOException e) {
      LogUtils.e(StringDecoder.decode(new byte[]{}, 193), e.getMessage());
      res=false;
    }finally {
      IoUtils.closeQuietly(inputStream);
    }
    return res;
  }

  @Override
  public boolean containsKeyObject(Object key) {
    return containsKey((String) key);
  }

  @Override
  public Object readObject(Object key) {
    Object b = readBytes((String) key);
    return b;
  }

  /**
   * Copies the whole of value stream 0 into memory, 1024 bytes at a time. Returns null for a null
   * key, an unopened cache, a missing entry or an IOException.
   */
  public byte[] readBytes(String key) {
    if (lruCache == null||key==null) {
      return null;
    }

    LruCache.Snapshot snapshot = null;
    InputStream inputStream = null;
    ByteArrayOutputStream byteArrayOutputStream = null;
    try {
      snapshot = lruCache.get(key);
      if (snapshot == null) {
        return null;
      }
      inputStream = snapshot.getInputStream(0);
      byte[] buffer;
      if (inputStream != null) {
        byteArrayOutputStream = new ByteArrayOutputStream();
        buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
          byteArrayOutputStream.write(buffer, 0, len);
        }
      }
      buffer = byteArrayOutputStream.toByteArray();
      return buffer;
    } catch (IOException e) {
      LogUtils.e(StringDecoder.decode(new byte[]{}, 125), e.toString());
    } finally {
      IoUtils.closeQuietly(inputStream);
      IoUtils.closeQuietly(byteArrayOutputStream);
    }
    return null;
  }

  @Override
  public InputStream openStream(String key) {
    if (lruCache == null) {
      return null;
    }
    try {
      LruCache.Snapshot snapshot = lruCache.get(key);
      if (snapshot != null) {
        return snapshot.getInputStream(0);
      }
    } catch (IOException e) {
      LogUtils.e(StringDecoder.decode(new byte[]{}, 158), e.getMessage());
    }
    return null;
  }

  @Override
  public boolean writeBytes(String key, byte[] data) {

    if (lruCache == null || data == null || key == null) {
      return false;
    }
    LruCache.Editor editor = null;
    OutputStream outputStream = null;
    try {

      editor = lruCache.edit(key);
      // When edit yields no editor, the write is refused with false rather than waiting.
      if (editor == null) {
        LogUtils.e(StringCipher.decode(new byte[]{}, 68),
                StringDecoder.decode(new byte[]{}, 106)
                        + key
                        + StringCipher.decode(new byte[]{}, 245));
        return false;
      }
      outputStream = editor.newOutputStream(0);
      // A discard stream would throw the bytes away, so nothing is written and the call reports
      // failure.
      if (outputStream == LruCache.DISCARD_STREAM) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, 226),
                StringCipher.decode(new byte[]{}, 54)+key+StringCipher.decode(new byte[]{}, 242));
        return false;
      }
      outputStream.write(data);
      // The entry is committed before the cache is flushed, so the flush sees the completed write.
      editor.commit();
      lruCache.flush();
      return true;
    } catch (IOException e) {
      LogUtils.e(StringCipher.decode(new byte[]{}, 107), e.toString());
      // On failure the edit is aborted so the half-written entry is not kept; a failure of the
      // abort itself is ignored.
      if (editor != null) {
        try {
          editor.abort();
        } catch (IOException abortException) {
        }
      }
    } finally {
      IoUtils.closeQuietly(outputStream);
    }
    return false;
  }

  @Override
  public void trimToFraction(double fraction) {
    // For example, maxSize 10,000,000 with fraction 0.5 trims to 5,000,000; the cast truncates any
    // fractional byte count toward zero.
    lruCache.trimToSize((long) (maxSize*fraction));
  }
}
