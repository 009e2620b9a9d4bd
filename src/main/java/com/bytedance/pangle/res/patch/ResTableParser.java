/*
 * Walks a compiled resource table held in a byte array, chunk by chunk, and hands selected values
 * to ResUtils.remapResId together with the full original array and the callback. parse reads the
 * table header and then each package. A package dispatches on chunk type to the spec/type walker
 * or the library-typed walker, and a type chunk is split into entries parsed as map or library
 * entries. All methods share the stream position and the chunkHeader field. Each method expects
 * the header it checks to be already read, and leaves chunkHeader on the first chunk it does not
 * handle.
 */
package com.bytedance.pangle.res.patch;

import textguard.runtime.strings.codec.support.OpenOptions;

import com.textcodec.runtime.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.logging.Logger;

/**
 * 该类负责处理 arsc 资源的解析
 */
public class ResTableParser {
    private static final Logger LOGGER = Logger.getLogger(ResTableParser.class.getName());
    private final CountingInputStream input;
    private final BinaryReader reader;
    private final byte[] data;
    private final ResourceCallback2 callback;
    /**
     * The most recently read chunk header. checkChunkType validates against it, and its offset and
     * end drive position correction in the type-chunk code.
     */
    private ChunkHeader chunkHeader;

    /**
     * Reads the configuration block of a type chunk.
     */
    private void readHeader() throws IOException {
        // headerSize counts its own four bytes. The fixed fields read next total exactly 0x1C
        // bytes, which is why anything smaller is rejected.
        int headerSize = reader.readInt();

        if (headerSize < 0x1C) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 48));
        }

        reader.readShort();
        reader.readShort();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readUnsignedShort();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.skipBytes(1);

        reader.readShort();
        reader.readShort();
        reader.readShort();
        reader.skipBytes(2);

        // readSoFar tracks how many of headerSize bytes are consumed. Each optional block is read
        // only when headerSize covers its end: 4 more bytes up to 0x20, 4 up to 0x24, 12 up to
        // 0x30 (two padded strings), then 4 up to 0x34 and 4 up to 0x38.
        int readSoFar = 0x1C;

        if (headerSize >= 0x20) {
            reader.readByte();
            reader.readByte();
            reader.readShort();

            readSoFar = 0x20;
        }

        if (headerSize >= 0x24) {
            reader.readShort();
            reader.readShort();
            readSoFar = 0x24;
        }

        if (headerSize >= 0x30) {
            // These read fixed widths of 4 and 8 bytes regardless of where the text's zero
            // terminator falls, keeping the block at exactly 12 bytes.
            readString(4).toCharArray();
            readString(8).toCharArray();
            readSoFar = 0x30;
        }
        if (headerSize >= 0x34) {
            reader.readByte();
            reader.readByte();
            reader.skipBytes(2);

            readSoFar = 0x34;
        }

        if (headerSize >= 0x38) {
            reader.skipBytes(4);

            readSoFar = 0x38;
        }

        // bytes beyond the largest known block size
        int additionalBytes = headerSize - 0x38;

        // Bytes past 0x38 are read as one unsigned big-endian number; for example, headerSize 0x40
        // gives 8 extra bytes and readSoFar 0x40. All-zero extras log at fine level, and any
        // non-zero value logs a warning.
        if (additionalBytes > 0) {
            byte[] additional = new byte[additionalBytes];
            readSoFar += additionalBytes;

            reader.readFully(additional);
            BigInteger value = new BigInteger(1, additional);

            if (value.equals(BigInteger.ZERO)) {
                LOGGER.fine(String.format(OpenOptions.decode(new byte[]{}, 198), 0x38));
            } else {
                LOGGER.warning(String.format(OpenOptions.decode(new byte[]{}, 42), 0x38, headerSize, value));
            }
        }

        // Covers sizes that end inside a block. For example, headerSize 0x2A stops the blocks at
        // 0x24, so the remaining 6 bytes are skipped and the stream ends exactly at headerSize.
        int skip = headerSize - readSoFar;

        if( skip > 0 )
            reader.skipBytes(skip);
    }

    private void parseLibrary() throws IOException {
        // Reads a size and an int and passes them to remapResId. It then reads entryCount pairs,
        // each passed to remapResId the same way and each followed by one map entry.
        int size = ResUtils.readChunkSize(reader);
        int count = reader.readInt();

        ResUtils.remapResId(data, count, size, callback);

        int entryCount = reader.readInt();
        for (int i = 0; i < entryCount; i++) {
            int length = ResUtils.readChunkSize(reader);
            int value = reader.readInt();

            ResUtils.remapResId(data, value, length, callback);

            parseMapEntry();
        }
    }

    private static final int	STRING 	= 0x1;
    private static final int	REFERENCE 	= 0x2;

    private ChunkHeader readChunkHeader() throws IOException {
        chunkHeader = ChunkHeader.readChunkHeader(reader, input);
        return chunkHeader;
    }

    private void parseStringPool() throws IOException {
        // Requires the current header to be of type 0x0203. It then skips a count of records of an
        // int plus 256 bytes each, and keeps processing while the next header has type 0x0201.
        checkChunkType(RES_TABLE_LIBRARY_TYPE);
        int nstrings = reader.readInt();

        for (int i = 0; i < nstrings; i++) {
            reader.readInt();
            reader.skipBytes(256);
        }
        while(readChunkHeader().type==RES_TABLE_TYPE_TYPE) {
            parseEntryChunk();
        }
    }

    /**
     * 解析Chunk
     */
    private void parseEntryChunk() throws IOException {
        // Entered on a spec chunk. Any run of spec chunks is skipped, then consecutive type chunks
        // are parsed. On exit chunkHeader holds the first chunk of another type, which the
        // caller's dispatch loop examines next.
        skipChunkOffsets();
        int n = readChunkHeader().type;
        while(n == RES_TABLE_TYPE_SPEC_TYPE) {
            skipChunkOffsets();
            n = readChunkHeader().type;
        }
        while(n == RES_TABLE_TYPE_TYPE) {
            parseTypeChunk();
            // A type chunk whose entries end before its declared end has the gap skipped, so the
            // next header is read at end = offset + size.
            if(input.getPositionInt()<chunkHeader.end) {
                LOGGER.warning(new StringBuilder(OpenOptions.decode(new byte[]{}, 51)).append(chunkHeader.end-input.getPositionInt()).append(StringDecoder.decode(new byte[]{}, 232)).toString());
                input.skip(chunkHeader.end-input.getPositionInt());
            }
            n = readChunkHeader().type;
        }
    }

    private void skipChunkOffsets() throws IOException {
        // Reads an id byte and 3 padding bytes, then a count n, and skips n four-byte values,
        // leaving the stream after the spec chunk's table.
        checkChunkType(RES_TABLE_TYPE_SPEC_TYPE);
        reader.readUnsignedByte();
        reader.skipBytes(3);
        int i = reader.readInt();
        reader.skipBytes(i * 4);
    }

    private void parseTypeChunk() throws IOException {
        checkChunkType(RES_TABLE_TYPE_TYPE);
        int id = reader.readUnsignedByte();
        int res0 = reader.readByte();
        reader.skipBytes(2);
        int entryCount = reader.readInt();
        int entriesStart = reader.readInt();
        readHeader();
        // The offset array of entryCount ints ends where entries begin, so it must start at chunk
        // offset + entriesStart - 4 * entryCount. For example, offset 1000, entriesStart 84 and 5
        // entries give 1064; any difference from the current position is skipped.
        int expectedEntries = chunkHeader.offset+entriesStart-4*entryCount;
        if(expectedEntries!=input.getPositionInt()) {
            LOGGER.warning(new StringBuilder(OpenOptions.decode(new byte[]{}, 18)).append(expectedEntries-input.getPositionInt()).append(StringDecoder.decode(new byte[]{}, 135)).toString());
            reader.skipBytes(expectedEntries-input.getPositionInt());
        }
        int[] entryOffsets = reader.readIntArray(entryCount);
        HashSet<Integer> offsets = new HashSet<>();
        // Entries are read sequentially from the stream. Each distinct offset other than
        // 0xffffffff triggers one parseEntry, so absent slots and repeated offsets consume no
        // entry data.
        for(int i : entryOffsets) {
            if(i!=0xffffffff && !offsets.contains(i)) {
                parseEntry();
                offsets.add(i);
            }
        }
    }

    private void parseEntry() throws IOException {
        // A negative size aborts with an exception. Bit 0 of flags chooses the layout: clear reads
        // one map entry, set reads the library-style list via parseLibrary.
        int size = reader.readShort();
        if(size<0) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 113));
        }
        int flags = reader.readShort();
        int spec = reader.readInt();
        if( (flags & 0x1) == 0 ) {
            parseMapEntry();
        } else {
            parseLibrary();
        }
    }

    private void parsePackage() throws IOException {
        checkChunkType(RES_TABLE_PACKAGE_TYPE);
        // Reads past the package id, a 256-byte block and four ints.
        reader.readInt();
        reader.skipBytes(256);
        reader.skipInt();
        reader.skipInt();
        reader.skipInt();
        reader.skipInt();
        // a 288-byte header carries one more int, which must not be positive
        if(chunkHeader.headerSize==288) {
            if(reader.readInt()>0) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 11));
            }
        }

        // The two chunks after the package header are skipped whole, without inspecting their
        // contents.
        ChunkUtil.skipChunk(reader);

        ChunkUtil.skipChunk(reader);

        // Read entry chunks
        boolean isDone = true;
        // The first header is read before the loop, and each handler leaves chunkHeader on the
        // next unhandled chunk. Any other type, including -1 at end of input, stops the loop.
        readChunkHeader();
        while (isDone) {
            switch((int) chunkHeader.type){
                case RES_TABLE_TYPE_SPEC_TYPE:
                    parseEntryChunk();
                    break;
                case RES_TABLE_LIBRARY_TYPE:
                    parseStringPool();
                    break;
                default:
                    isDone = false;
                    break;
            }
        }
    }

    private void parseMapEntry() throws IOException {
        // Requires a leading short of 8 and a zero byte, then takes a type byte, a size through
        // ResUtils.readChunkSize, and an int value.
        reader.expectShort((short) 8);
        reader.expectByte( (byte) 0);
        byte type0 = reader.readByte();
        int size = ResUtils.readChunkSize(reader);
        int type = reader.readInt();
        // Only values whose type byte equals STRING (1) or REFERENCE (2) are passed to remapResId;
        // other types are read and ignored.
        if( type0 == STRING ) {
            ResUtils.remapResId(data, type, size, callback);
        }
        if( type0 == REFERENCE ) {
            ResUtils.remapResId(data, type, size, callback);
        }
    }


    private void checkChunkType(int expectedType) {
        // A mismatch throws RuntimeException with the expected and actual types formatted into the
        // message.
        if(chunkHeader.type!=expectedType) {
            throw new RuntimeException(String.format(StringDecoder.decode(new byte[]{}, 77), expectedType, chunkHeader.type));
        }
    }

    public ResTableParser(byte[] data, ResourceCallback2 callback) {
        // Positions used for offsets and skips come from the CountingInputStream under the reader.
        // The raw array is kept separately for the remapResId calls.
        this.input = new CountingInputStream(new ByteArrayInputStream(data));
        this.reader = new BinaryReader(new BufferInputStream(this.input));
        this.data = data;
        this.callback = callback;
    }

    
    /**
     * Holds a chunk's type, header size, total size and start position. end = offset + size marks
     * where the next chunk begins.
     */
    public static class ChunkHeader {
        public final short type;
        public final int headerSize;
        public final int size;
        public final int offset;
        public final int end;
        public ChunkHeader(short type, int headerSize, int size, int offset) {
            this.type = type;
            this.headerSize = headerSize;
            this.size = size;
            this.offset = offset;
            this.end = this.offset+size;
        }
        public static ChunkHeader readChunkHeader(BinaryReader reader, CountingInputStream input) throws IOException {
            // The offset is captured before the type is read, so it points at the chunk's first
            // byte.
            int offset = input.getPositionInt();
            short type;
            try {
                type = reader.readShort();
            } catch(EOFException e) {
                // At end of input a header of type -1 with zero sizes is returned. No chunk
                // constant matches -1, so every type-driven loop stops there instead of throwing.
                return new ChunkHeader((short) -1, 0, 0, input.getPositionInt());
            }
            return new ChunkHeader(type, reader.readShort(), reader.readInt(), offset);
        }
    }

    private String readString(int toRead) throws IOException {
        StringBuilder out = new StringBuilder(16);
        // Consumes exactly toRead bytes, appending each as a char until a zero byte, then skipping
        // the rest. For example, readString(4) over 'e','n',0,0 returns "en" after 4 bytes.
        while (toRead != 0) {
            short s = (short) this.reader.readByte();
            toRead--;
            if (s != 0) {
                out.append((char) s);
            } else {
                reader.skipBytes(toRead);
                return out.toString();
            }
        }
        reader.skipBytes(toRead);
        return out.toString();
    }

    private void readChunkHeaderOfType(int expectedType) throws IOException {
        readChunkHeader();
        checkChunkType(expectedType);
    }


    public void parse() throws IOException {
        // The table header must have type 0x0002 and is followed by the package count. One chunk
        // is skipped, then the first package header is read so each parsePackage starts with
        // chunkHeader already set.
        readChunkHeaderOfType(RES_TABLE_TYPE);
        int packageCount = reader.readInt();

        ChunkUtil.skipChunk(reader);
        readChunkHeader();
        for (int i = 0; i < packageCount; i++) {
            parsePackage();
        }
    }


    /**
     * Chunk type codes compared against ChunkHeader.type by checkChunkType and the dispatch loops.
     */
    private static final int RES_TABLE_TYPE = 0x0002;

    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;

    private static final int RES_TABLE_TYPE_TYPE = 0x0201;

    private static final int RES_TABLE_LIBRARY_TYPE = 0x0203;

    private static final int RES_TABLE_TYPE_SPEC_TYPE = 0x0202;

}
