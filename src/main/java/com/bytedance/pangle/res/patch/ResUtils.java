/*
 * Static helpers for resource patching. remapResId passes an id through the callback and writes
 * the result into the byte array. parseArsc drives ResChunkParser until it reports the end.
 * processEntry picks a parser by entry name once the callback agrees. reorderEntries rewrites
 * five-int attribute records in ascending order of their remapped ids.
 */
package com.bytedance.pangle.res.patch;

import android.text.TextUtils;

import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.text.core.impl.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class ResUtils {

    /**
     * 返回读取器当前的读取位置
     */
    public static int readChunkSize(BinaryReader reader) {
        // The counting stream's byte count is narrowed to int with a plain cast.
        return (int) reader.stream.getCountingStream().getPosition();
    }

    /**
     * 重定向资源id
     * @param entryData 资源数据
     * @param resId 原始资源id
     * @param entryOffset 偏移
     * @param callback 回调
     * @return 重定向后的资源id
     */
    public static int remapResId(byte[] entryData, int resId, int entryOffset, ResourceCallback2 callback) {
        // Only ids at or above 0x7F000000 go through the callback, and four bytes are written
        // starting at entryOffset; lower ids are returned as given and the array is not touched.
        if (resId >= 0x7F000000) {
            resId = callback.remapId(resId);
            byte[] bytes4 = emptyBytes(resId);
            entryData[entryOffset] = bytes4[0];
            entryData[entryOffset + 1] = bytes4[1];
            entryData[entryOffset + 2] = bytes4[2];
            entryData[entryOffset + 3] = bytes4[3];
        }
        return resId;
    }

    /**
     * 解析二进制资源数据，并重定向其中的资源id
     * @param arscData 资源数据
     * @param callback 回调
     * @throws IOException
     */
    public static void parseArsc(byte[] arscData, ResourceCallback2 callback) throws IOException {
        ResChunkParser parser = new ResChunkParser(arscData, callback);
        parser.openFrom(new ByteArrayInputStream(arscData));
        // The loop ends only on STATE_END or when an IOException propagates.
        while (parser.nextChunk() != parser.STATE_END) {
        }
    }

    /**
     * 处理条目
     * @param entry 条目
     * @param data 数据
     * @param callback 回调
     * @throws Throwable 异常
     */
    public static void processEntry(String entry, byte[] data, ResourceCallback2 callback) throws Throwable {
        // A null or empty entry name is ignored, and so is any name the callback declines.
        if (TextUtils.isEmpty(entry)) {
            return;
        }
        if (!callback.shouldProcess(entry)) {
            return;
        }
        // Three name patterns, matched by exact name or by prefix and suffix, go to parseArsc; one
        // other name goes to ResTableParser; all other names are ignored.
        if (entry.equals(StringDecoder.decode(new byte[]{}, 73))) {
            parseArsc(data, callback);
        } else if ((entry.endsWith(StringDecoder.decode(new byte[]{}, 229)) && entry.startsWith(StringDecoder.decode(new byte[]{}, 118))) || TextUtils.equals(entry, StringDecoder.decode(new byte[]{}, 179))) {
            parseArsc(data, callback);
        } else if (entry.equals(TextDecoder.decode(new byte[]{}, 172))) {
            new ResTableParser(data, callback).parse();
        }
    }

    /* 重排序方法 */
    public static void reorderEntries(int entryChunkSize, byte[] entryData, int[] entries, int count, HashMap<Integer, Integer> idMap) {
        // Collects each record whose second int is an idMap key, keyed by its remapped id, then
        // writes the records back in ascending id order starting at the first matched slot. For
        // example, matched slots 2 and 3 holding ids 0x7F010005 and 0x7F010001 swap places.
        HashMap<Integer, byte[]> sourceData = new HashMap<>();
        HashMap<Integer, Integer> sourceIdMap = new HashMap<>();
        int startPos = -1;

        for (int i = 0; i < count; i++) {
            int keyId = entries[i * 5 + 1];
            if (idMap.containsKey(keyId)) {
                if (startPos == -1) {
                    startPos = i;
                }
                // For example, entryChunkSize 100 and i = 2 give byte offset 100 + 4 * 10 = 140,
                // and the 20-byte record is copied from there.
                int entryOffset = entryChunkSize + 4 * (i * 5);
                int entrySize = 4 * 5;
                sourceData.put(i, Arrays.copyOfRange(entryData, entryOffset, entryOffset + entrySize));
                sourceIdMap.put(idMap.get(keyId), i);
            }
        }

        ArrayList<Integer> ids = new ArrayList<>(sourceIdMap.keySet());
        Collections.sort(ids);

        int newIndexOffset = 0;
        for (Integer id : ids) {
            int oldIndex = sourceIdMap.get(id);
            byte[] data = sourceData.get(oldIndex);
            int newIndex = newIndexOffset + startPos;
            int newEntryOffset = entryChunkSize + 4 * (newIndex * 5);
            System.arraycopy(data, 0, entryData, newEntryOffset, data.length);
            newIndexOffset++;
        }
    }

    /**
     * 构造空的字节数组
     */
    public static byte[] emptyBytes(int resId) {
        return new byte[0];
    }
}
