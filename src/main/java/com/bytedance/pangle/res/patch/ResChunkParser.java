/*
 * Walks a binary resource chunk stream and rewrites resource ids in place in the byte array given
 * to the constructor, while a BinaryReader reads a separate stream over the same bytes. Call open
 * or openFrom first, then call next or nextChunk repeatedly until it returns STATE_END; each call
 * resumes from the state the previous call left. A 0x00080180 chunk rebuilds idMap by remapping
 * each listed id through the callback. An element chunk (0x00100102) remaps attribute values and
 * reorders attribute records when remapped ids have lost their ascending order. Byte offsets come
 * from the counting stream position, so stream and array must line up byte for byte.
 */
package com.bytedance.pangle.res.patch;

import com.stringcodec.shared.decoding.StringDecoder;

import encodedstrings.runtime.builder.core.BuilderDecoder;
import encodedstrings.runtime.text.core.impl.TextDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ResChunkParser {

    /**
     * Attribute records of the current element, five ints each; the fourth int of each record is
     * cut down to its top byte after reading.
     */
    private int[] entries;
    /**
     * id映射关系
     */
    public HashMap<Integer, Integer> idMap = new HashMap<>();
    /**
     * 是否变化
     */
    public boolean changed = false;
    private BinaryReader reader;
    private int[] offsets;
    /**
     * True once the file header has been consumed; close() does nothing while it is false.
     */
    private boolean initialized = false;
    private final IntStack stack = new IntStack();
    private int lastEntryIndex;
    private int currentType;
    /**
     * Set after a 0x00100103 chunk so the next call first drops the top stack level before it
     * reads anything.
     */
    private boolean pendingPop;
    /**
     * 资源回调
     */
    private final ResourceCallback2 callback;
    private final byte[] data;
    /**
     * 状态常量
     */
    public int STATE_START = 0;
    public int STATE_END = 1;
    public int STATE_PARSED = 2;
    public int STATE_NAMESPACE_START= 3;
    public int STATE_NAMESPACE_END = 4;

    /**
     * 构造器
     * @param data 资源数据
     * @param callback 回调
     */
    public ResChunkParser(byte[] data, ResourceCallback2 callback) {
        this.callback = callback;
        this.data = data;
        reset();
    }

    private void parseChunks() throws IOException {
        // On the first call only, the header int must be one of two accepted values, the size int
        // is skipped, ChunkUtil.read consumes what follows, and the root stack level is opened.
        if (!initialized) {
            this.reader.expectInt(0x00080003, 0x00080001);
            this.reader.skipInt();
            ChunkUtil.read(this.reader);
            stack.push();
            initialized = true;
        }
        // 状态在 reset() 之前保存，循环中按之前的状态判断
        int previousType = currentType;
        // Once STATE_END has been returned, further calls return it again without reading.
        if (previousType == STATE_END) {
            return;
        }
        // reset() sets currentType to -1, so the loop ends only through a break that sets a new
        // state, or through an exception.
        reset();
        for (;;) {
            if (pendingPop) {
                pendingPop = false;
                stack.dropTop();
            }
            // After STATE_NAMESPACE_START, if the pending drop has left only the root level and
            // its count is zero, the stream is treated as finished.
            if (previousType == STATE_NAMESPACE_START) {
                if (stack.depth() == 1 && stack.peek() == 0) {
                    currentType = STATE_END;
                    break;
                }
            }
            int type;
            // A previous STATE_START means the call that stopped there already read the 0x00100102
            // type int, so the type is supplied here instead of being read again.
            if (previousType == STATE_START) {
                type = 0x00100102;
            } else {
                type = this.reader.readInt();
            }

            if (type == 0x00080180) {
                idMap.clear();
                int chunkSize = this.reader.readInt();
                // The chunk size must be at least the two header ints and a multiple of 4.
                if (chunkSize < 8 || chunkSize % 4 != 0) {
                    StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 136)).append(chunkSize);
                    throw new IOException(BuilderDecoder.finishMessage(new byte[]{}, 120, builder));
                }
                // This is the stream position, which is the byte offset in data of the first id,
                // just after the two header ints.
                int typeChunkSize = ResUtils.readChunkSize(this.reader);
                // Two header ints come before the ids; for example, chunkSize 24 gives 24 / 4 - 2
                // = 4 ids.
                int offsetsCount = chunkSize / 4 - 2;
                this.offsets = this.reader.readIntArray(offsetsCount);
                int offset = 0;
                ArrayList<Integer> ids = new ArrayList<>();
                while (offset < offsets.length) {
                    // Byte offset in data of the id at this index, where the remapped value is
                    // written back.
                    int entryOffset = typeChunkSize + (offset * 4);
                    int id = ResUtils.remapResId(data, offsets[offset], entryOffset, callback);
                    // Only ids at or above 0x7F000000 are recorded; lower ids stay unchanged and
                    // are absent from idMap.
                    if (id >= 0x7F000000) {
                        idMap.put(offset, id);
                        ids.add(id);
                    }
                    offset++;
                }
                // For example, remapped ids [0x7F010002, 0x7F010001] differ from their sorted
                // copy, so changed becomes true.
                ArrayList<Integer> copy = new ArrayList<>(ids);
                Collections.sort(copy);
                if (!ids.equals(copy)) {
                    changed = true;
                }
            } else if (type >= 0x00100100 && type <= 0x00100104) {
                // On a first call the element start is only recognised, not parsed: STATE_START is
                // returned and the next call parses the element.
                if (type == 0x00100102 && previousType == -1) {
                    currentType = STATE_START;
                    break;
                }
                // Common node header: three ints after the type, skipped or read and discarded.
                this.reader.skipInt();
                this.reader.readInt();
                this.reader.skipInt();
                if (type == 0x00100100) {
                    int prefix = this.reader.readInt();
                    int uri = this.reader.readInt();
                    // A namespace start adds the prefix and uri pair to the current stack level.
                    stack.pushPair(prefix, uri);
                } else if (type == 0x00100101) {
                    this.reader.skipInt();
                    this.reader.skipInt();
                    // pop removes the last pair of the current level; on an empty level it changes
                    // nothing.
                    stack.pop();
                } else if (type == 0x00100102) {
                    this.reader.readInt();
                    this.reader.readInt();
                    this.reader.skipInt();
                    // The attribute count is taken from the low 16 bits.
                    int wordCount = this.reader.readInt() & 0xffff;
                    lastEntryIndex = this.reader.readInt();
                    // For example, 0x00050003 & 0xFFFF = 3, and subtracting 1 gives 2.
                    lastEntryIndex &= 0xFFFF;
                    lastEntryIndex = lastEntryIndex - 1;
                    // Stream position where the attribute array starts; byte offsets in data are
                    // computed from it.
                    int chunkSize = ResUtils.readChunkSize(this.reader);
                    this.entries = this.reader.readIntArray(5 * wordCount);
                    for (int i = 3; i < entries.length; i += 5) {
                        // For example, 0x03000008 >>> 24 = 3.
                        entries[i] = (entries[i]) >>> 24;
                    }
                    if (entries.length != 5 * wordCount) {
                        throw new RuntimeException();
                    }
                    boolean hasResourceEntry = false;
                    int i = 0;
                    while (i < wordCount) {
                        // The second int of a record is looked up as an idMap key, that is, as an
                        // index from the id list chunk.
                        int resourceId = entries[i * 5 + 1];
                        if (idMap.containsKey(resourceId)) {
                            hasResourceEntry = true;
                        }
                        int vtype = entries[i * 5 + 3];
                        // For records whose top byte is 1 or 2, the fifth int is remapped and
                        // written back at byte offset chunkSize + 4 * (i * 5 + 4).
                        if (vtype == 1 || vtype == 2) {
                            int entryOffset = entries[i * 5 + 4];
                            ResUtils.remapResId(data, entryOffset, chunkSize + 4 * (i * 5 + 4), callback);
                        }
                        i++;
                    }
                    // Reordering runs only when this element has attributes keyed in idMap and
                    // some list chunk broke the ascending order.
                    if (hasResourceEntry && changed) {
                        ResUtils.reorderEntries(chunkSize, data, entries, wordCount, idMap);
                    }
                    // Each parsed element opens a new stack level and is reported as STATE_PARSED.
                    stack.push();
                    currentType = STATE_PARSED;
                    break;
                } else if (type == 0x00100103) {
                    this.reader.readInt();
                    this.reader.readInt();
                    currentType = STATE_NAMESPACE_START;
                    // The level is dropped at the start of the next call, before the
                    // end-of-document check.
                    pendingPop = true;
                    break;
                } else if (type == 0x00100104) {
                    this.reader.readInt();
                    this.reader.skipInt();
                    this.reader.skipInt();
                    currentType = STATE_NAMESPACE_END;
                    break;
                }
            } else {
                // Any other type int is rejected with IOException, which next() answers with
                // close() before rethrowing.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 43)).append(type);
                throw new IOException(BuilderDecoder.finishMessage(new byte[]{}, 124, builder));
            }
        }
    }

    private void reset() {
        // Clears only per-call state; idMap, changed and the stack keep their contents.
        currentType = -1;
        entries = null;
        lastEntryIndex = -1;
    }

    public int nextChunk() throws IOException {
        return next();
    }

    public int next() throws IOException {
        // Fails when no reader exists, either because open was never called or because it was
        // given a null stream.
        if (reader == null) {
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 94));
        }
        try {
            parseChunks();
            return currentType;
        } catch (IOException e) {
            // An IOException ends the session, so the next open starts with a fresh header check.
            close();
            throw e;
        }
    }

    /**
     * 打开字节流
     * @param is 数据对应的输入流
     */
    public void open(InputStream is) {
        // close() runs first but does nothing unless the header was consumed; a null stream
        // creates no new reader.
        close();
        if (is != null) {
            // The CountingInputStream under the buffer supplies the positions that
            // ResUtils.readChunkSize returns.
            reader = new BinaryReader(new BufferInputStream(new CountingInputStream(is)));
        }
    }

    /**
     * 关闭资源
     */
    public void close() {
        if (!initialized) {
            return;
        }
        initialized = false;
        reader = null;
        offsets = null;
        stack.clear();
        reset();
    }


    public void openFrom(InputStream is) {
        open(is);
    }

    /**
     * 整数栈
     */
    public static final class IntStack {

        /**
         * Each level is stored as a count, then that many tag and offset pairs, then the same
         * count again; a new level is [0, 0]. For example, after one pushPair the level is [1,
         * tag, offset, 1]. depth counts levels and size counts the ints in use.
         */
        private int depth;
        private int size;
        private int[] values;

        public IntStack() {
            values = new int[32];
        }

        /**
         * 压入新的一层，该层的计数为 0
         */
        public void push() {
            ensureCapacity(2);
            values[size] = 0;
            values[size + 1] = 0;
            size += 2;
            depth += 1;
        }

        /**
         * 弹出当前层最后压入的一对值
         * @return 返回是否弹出成功
         */
        public boolean pop() {
            if (size == 0) {
                return false;
            }
            // For example, level [1, t, o, 1] at size 4 becomes [0, 0] at size 2: both count
            // copies are updated and the trailing pair is released.
            int top = size - 1;
            int count = values[top];
            if (count == 0) {
                return false;
            }
            count--;
            top -= 2;
            values[top] = count;
            values[top - (count * 2 + 1)] = count;
            size -= 2;
            return true;
        }

        public int depth() {
            return depth;
        }

        public int peek() {
            // Returns the trailing count of the top level, or 0 when the stack is empty.
            return (size == 0) ? 0 : values[size - 1];
        }

        public void clear() {
            // Only the counters are reset; the array keeps its length and old contents.
            size = 0;
            depth = 0;
        }

        /**
         * 移除当前层
         */
        public void dropTop() {
            if (size == 0) return;
            int top = values[size - 1];
            // to is the index where the top level begins; when it is 0, the level is the only one
            // and is kept.
            int to = size - 2 - 2 * top;
            if (to == 0) return;
            size -= 2 + 2 * top;
            --depth;
        }

        /**
         * 向当前层追加一对值，并更新该层的计数
         */
        public void pushPair(int tag, int offset) {
            if (depth == 0) {
                push();
            }
            ensureCapacity(2);
            int p = size - 1;
            int count = values[p];
            int accum1 = count + 1;
            // The leading count sits 1 + 2 * count slots before the trailing count; the old
            // trailing slot is overwritten by tag, and a new trailing copy goes after offset.
            values[p - 1 - count * 2] = accum1;
            values[p] = tag;
            values[p + 1] = offset;
            values[p + 2] = accum1;
            size += 2;
        }

        private void ensureCapacity(int extra) {
            // The array grows while at most extra slots are free; for example, length 32 with size
            // 30 grows to (32 + 32 - 30) * 2 = 68.
            if (values.length - size > extra) {
                return;
            }
            final int[] newData = new int[(values.length + values.length - size) * 2];
            System.arraycopy(values, 0, newData, 0, size);
            values = newData;
        }
    }
}
