/*
 * Trims a directory's file list by count. Once more than maxCount files are present, files are
 * deleted until no more than targetCount remain. Size totals are tracked but both limit checks
 * ignore them. trim deletes in the list's own order, or oldest-modified first when useAgeOrder is
 * true, clearing that flag afterwards. A file that fails to delete does not lower the count, so
 * the loop moves on to the next file.
 */
package com.bytedance.sdk.openadsdk.core.cleaner;

import stringguard.core.runtime.codec.impl.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CountLimitFileCleaner extends FileCleaner {
   private int maxCount;
   private int targetCount;
   private volatile boolean useAgeOrder;

   /**
    * The field defaults 15 and 3 are overwritten whenever construction succeeds, and a
    * non-positive maxCount throws. Example: with maxCount 10 and targetCount 3, trimming starts at
    * 11 files and stops at 3.
    */
   public CountLimitFileCleaner(int maxCount, int targetCount) {
      this.maxCount = 15;
      this.targetCount = 3;
      if(maxCount <= 0) {
         throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 6));
      } else {
         this.maxCount = maxCount;
         this.targetCount = targetCount;
      }
   }

   /**
    * Deletes files in list order. Example with maxCount 10, targetCount 3 and 11 files: each
    * successful delete lowers the count, and the loop stops after 8 deletions at 3. If deletes
    * fail, the loop can run out of files first.
    */
   private void trimFiles(List<File> files) {
      long totalSize = this.totalSize(files);
      int count = files.size();
      if(!this.isWithinLimit(totalSize, count)) {
         Iterator<File> iterator = files.iterator();

         while(iterator.hasNext()) {
            File file = iterator.next();
            long length = file.length();
            boolean deleted = file.delete();
            // Starts from the old totals, so a failed delete leaves them unchanged.
            long remainingSize = totalSize;
            int remainingCount = count;
            if(deleted) {
               LogUtils.logInfo(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 220), new StringBuilder(StringDecoder.decode(new byte[]{}, 153)).append(file).append(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 36)).toString());
               remainingCount = count - 1;
               remainingSize = totalSize - length;
            } else {
               LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 231), new StringBuilder(StringDecoder.decode(new byte[]{}, 207)).append(file).append(StringDecoder.decode(new byte[]{}, 63)).toString());
            }

            totalSize = remainingSize;
            count = remainingCount;
            // The stop test uses targetCount rather than maxCount, so the list is trimmed well
            // below the count that triggered the trim.
            if(this.isWithinFileLimit(file, remainingSize, remainingCount)) {
               break;
            }
         }
      }

   }

   private void trimOldestFirst(List<File> files) {
      try {
         if(files != null && files.size() != 0) {
            long totalSize = this.totalSize(files);
            int count = files.size();
            boolean withinLimit = this.isWithinLimit(totalSize, count);
            if(withinLimit) {
               LogUtils.logInfo(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 248), com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 6).concat(String.valueOf(withinLimit)));
               return;
            }

            // files ordered by last modification time, oldest first
            TreeMap<Long, File> filesByAge = new TreeMap<>();
            for(File file : files) {
               // Files with the same modification time replace each other under one key, so only
               // the last one listed for each time can be deleted in this pass.
               filesByAge.put(file.lastModified(), file);
            }

            for(Map.Entry<Long, File> entry : filesByAge.entrySet()) {
               // withinLimit is always false here, because the true case already returned. The
               // loop ends either by the return below or when the entries run out.
               if(entry != null && !withinLimit) {
                  long lastModified = entry.getKey();
                  LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 199).concat(String.valueOf(lastModified)));
                  File file = entry.getValue();
                  long length = file.length();
                  if(file.delete()) {
                     count--;
                     totalSize -= length;
                     LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 6).concat(String.valueOf(count)));
                  } else {
                     LogUtils.logDebug(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 194), new StringBuilder(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 123)).append(file).append(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 191)).toString());
                  }

                  if(this.isWithinFileLimit(file, totalSize, count)) {
                     LogUtils.logInfo(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 174), new StringBuilder(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 94)).append(count).append(StringDecoder.decode(new byte[]{}, 164)).append(this.maxCount).append(StringDecoder.decode(new byte[]{}, 27)).append(this.targetCount).toString());
                     return;
                  }
               }
            }
         }
      } catch (Throwable ignored) {
         // cleanup failures are ignored
      }
   }

   @Override
   public boolean isWithinFileLimit(File file, long totalSize, int count) {
      // Ignores the file and the size, and compares only the count with targetCount.
      return count <= this.targetCount;
   }

   @Override
   public boolean isWithinLimit(long totalSize, int count) {
      // The trigger test compares only the count with maxCount.
      return count <= this.maxCount;
   }

   @Override
   public void trim(List<File> files) {
      // Age ordering applies to this one call only.
      if(this.useAgeOrder) {
         this.trimOldestFirst(files);
         this.useAgeOrder = false;
      } else {
         this.trimFiles(files);
      }

   }
}
