/*
 * Rewrites a zip file into a temporary copy that leaves out some entries and pads one entry so its
 * data starts on a 4096-byte boundary, then renames the copy over the source. align walks the
 * central directory entries of the parsed ZipArchive in order, copying each kept local record byte
 * range from the source and rewriting its local header offset. isSkipped decides which entries are
 * left out. Their names are then removed from the central directory, and ZipWriter appends the
 * updated directory to the output before the rename.
 */
package com.bytedance.pangle.util.align;

import strcipher.runtime.basic.cipher.text.StringDecryptor;
import strcipher.runtime.builder.cipher.DecryptingAppender;

import com.strcodec.shared.decode.StringDecoder;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.FileDeleter;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipCentralEntry;
import com.bytedance.pangle.util.zip.archive.ZipWriter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipException;

public class ZipAligner {
   private final ZipWriter writer;
   private final ZipArchive zipSource;

   public ZipAligner(ZipArchive source) {
      this.zipSource = source;
      this.writer = new ZipWriter();
   }

   /**
    * isAlignSo and isAlignRes only feed isSkipped; the offsets and lengths taken from each central
    * entry must match the input file, because bytes are copied by position.
    */
   public void align(boolean isAlignSo, boolean isAlignRes) throws IOException, InterruptedException {
      // The temporary output is placed at a path built from the source's absolute path plus a
      // fixed suffix, and any file left there by an earlier run is deleted first.
      File outputFile = new File(DecryptingAppender.appendDecrypted(new byte[]{}, 168, new StringBuilder().append(this.zipSource.getFile().getAbsolutePath())));
      if (outputFile.exists()) {
         outputFile.delete();
      }

      RandomAccessFile outputRaf = null;
      RandomAccessFile inputRaf = null;

      try {
         outputRaf = new RandomAccessFile(outputFile, StringDecryptor.decrypt(new byte[]{}, 41));
         inputRaf = new RandomAccessFile(this.zipSource.getFile(), StringDecryptor.decrypt(new byte[]{}, 16));
         List<ZipCentralEntry> entries = this.zipSource.getCentralDirectory().getEntries();
         // index mirrors the bytes written so far, since kept records are written back to back
         // from offset 0 of the new file.
         int index = 0;
         Set<String> dirEntries = new HashSet<>();

         ZipCentralEntry zipEntry;
         for(Iterator<ZipCentralEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
            zipEntry = iterator.next();
            if (this.isSkipped(zipEntry, isAlignSo, isAlignRes)) {
               // Skipped entries are not copied; their names go to the central directory afterwards
               dirEntries.add(zipEntry.getName());
               continue;
            }

            long fileOffset = zipEntry.getLocalHeaderOffset();
            int padding;
            // Only the entry whose name equals the fixed string can be padded, and only if its
            // data would not already start on a 4096-byte boundary. padding measures from the end
            // of the header without its extra field to the next boundary: at position 0 with a
            // 44-byte header holding a 4-byte extra field, (0 + 44 - 4) % 4096 = 40, so padding =
            // 4056 and the data begins at 40 + 4056 = 4096.
            if (!StringDecoder.decode(new byte[]{}, 120).equals(zipEntry.getName()) || (outputRaf.getFilePointer() + zipEntry.getHeaderLength()) % 4096L == 0L || (padding = (int)(4096L - (outputRaf.getFilePointer() + zipEntry.getHeaderLength() - (long)zipEntry.getExtraLength()) % 4096L)) == 0) {
               this.copyEntry(inputRaf, outputRaf, fileOffset, zipEntry.getRecordLength(), zipEntry.getName());
            } else {
               // Replace the extra field with zero padding so the entry data starts on a 4096-byte boundary
               int oldHeaderSize = zipEntry.getExtraLength();
               zipEntry.setExtraLength(padding);
               // The bytes up to the extra-length field are copied unchanged, that field gets
               // padding in place of the old length, and the name follows it.
               this.copyEntry(inputRaf, outputRaf, fileOffset, zipEntry.getExtraLengthOffset(), zipEntry.getName());
               this.zipSource.getFieldWriter().writeShort(outputRaf, padding);
               this.copyEntry(inputRaf, outputRaf, fileOffset + zipEntry.getExtraLengthOffset() + 2L, zipEntry.getNameLength(), zipEntry.getName());
               outputRaf.write(new byte[padding]);
               // Input reading resumes after the old extra field, so its oldHeaderSize bytes are
               // dropped and only the entry data is copied.
               this.copyEntry(inputRaf, outputRaf, fileOffset + zipEntry.getExtraLengthOffset() + 2L + zipEntry.getNameLength() + (long)oldHeaderSize, zipEntry.getDataLength(), zipEntry.getName());
            }

            // The entry's offset is set to where its record began in the output, then index moves
            // forward by the record length.
            zipEntry.setLocalHeaderOffset((long)index);
            index = (int)((long)index + zipEntry.getRecordLength());
         }

         this.zipSource.getCentralDirectory().removeEntries(dirEntries);
         this.writer.write(this.zipSource, outputRaf);
         // The rename comes after the directory is written, so the source is replaced only by a
         // finished archive; failure throws ZipException.
         this.renameFile(this.zipSource.getFile(), outputFile);
      } finally {
         if (inputRaf != null) {
            inputRaf.close();
         }

         if (outputRaf != null) {
            outputRaf.close();
         }

         // After a successful rename nothing is left at the output path, so this removes only a
         // partial file left by a failure.
         this.deleteIfExists(outputFile);
      }

   }

   /**
    * Returns true for entries that align should leave out of the output.
    */
   private boolean isSkipped(ZipCentralEntry entry, boolean isAlignSo, boolean isAlignRes) {
      if (isAlignSo) {
         // When this device check matches, the named entry is kept, and the resource test below is
         // not run for it.
         if (DeviceUtils.isSpecialDevice() && entry.getName().equals(StringDecryptor.decrypt(new byte[]{}, 251))) {
            return false;
         }

         if (entry.getName().startsWith(StringDecoder.decode(new byte[]{}, 43)) && entry.getName().endsWith(StringDecoder.decode(new byte[]{}, 13))) {
            return true;
         }
      }

      // With isAlignRes set, entries matching a second prefix and suffix pair are also skipped.
      return isAlignRes && entry.getName().startsWith(StringDecryptor.decrypt(new byte[]{}, 201)) && entry.getName().endsWith(StringDecryptor.decrypt(new byte[]{}, 224));
   }

   /**
    * Throws ZipException only when the file exists and File.delete reports failure.
    */
   public void deleteIfExists(File file) throws ZipException {
      if (file.exists() && !file.delete()) {
         throw new ZipException(StringDecryptor.decrypt(new byte[]{}, 80));
      }
   }

   /**
    * Copies the input bytes from base up to base + length into outputRaf at its current position.
    */
   public void copyEntry(RandomAccessFile inputRaf, RandomAccessFile outputRaf, long base, long length, String filename) throws IOException {
      FileDeleter.copyRange(inputRaf, outputRaf, base, base + length, filename);
   }

   private void renameFile(File existsFile, File newFile) throws ZipException {
      if (!newFile.renameTo(existsFile)) {
         throw new ZipException(StringDecryptor.decrypt(new byte[]{}, 28));
      }
   }
}
