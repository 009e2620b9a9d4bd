/*
 * Base for cleaners that prune the files beside a given file. cleanParentDir refreshes the file,
 * lists its parent directory and hands that list to the subclass's trim. trim decides what to
 * delete using isWithinLimit and isWithinFileLimit. cleanAsync runs the same path on a
 * MonitoredThread by wrapping a FileDeleteTask in a CallableTask. totalSize sums file lengths for
 * subclasses.
 */
package com.bytedance.sdk.openadsdk.core.cleaner;

import stringguard.core.runtime.codec.impl.StringDecoder;

import com.bytedance.sdk.component.thread.CallableTask;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class FileCleaner {
   private void cleanParentDir(File file) throws IOException {
      try {
         FileUtil.refreshFile(file);
      } catch (Throwable ignored) {
         // a failure here must not stop the cleanup
      }

      List<File> files = FileUtil.listFiles(file.getParentFile());
      LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 19), new StringBuilder(StringDecoder.decode(new byte[]{}, 15)).append(files.size()).toString());
      this.trim(files);
   }

   public static void cleanFile(FileCleaner cleaner, File file) throws IOException {
      // Static entry point, so the inner task can reach the private cleanParentDir of the
      // enclosing cleaner.
      cleaner.cleanParentDir(file);
   }

   public void cleanAsync(File file) throws IOException {
      final CallableTask task = new CallableTask(new FileCleaner.FileDeleteTask(file), 1, 2);
      MonitoredThread.execute(new NamedTask(com.textguard.runtime.codec.StringDecoder.decode(new byte[]{}, 67), task.getName()) {
         @Override
         public void run() {
            task.run();
         }
      });
   }

   public abstract boolean isWithinFileLimit(File file, long totalSize, int count);

   public abstract boolean isWithinLimit(long totalSize, int count);

   public abstract void trim(List<File> files);

   public long totalSize(List<File> files) {
      Iterator<File> iterator = files.iterator();

      long size;
      // The sum is taken in the loop's update clause, and an empty list gives 0.
      for(size = 0L; iterator.hasNext(); size += iterator.next().length()) {
         ;
      }

      return size;
   }

   /**
    * An inner class, so call can pass the enclosing cleaner to cleanFile. Its constructor is
    * private, so instances come from cleanAsync.
    */
   public class FileDeleteTask implements Callable<Void> {
      private final File file;

      private FileDeleteTask(File file) {
         this.file = file;
      }

      @Override
      public Void call() throws Exception {
         FileCleaner.cleanFile(FileCleaner.this, this.file);
         return null;
      }
   }
}
