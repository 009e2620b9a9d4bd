/*
 * Turns one 64-bit value into Base64 text and back with a keyed 32-round cipher over four 16-bit
 * words. encode encrypts, then packs the result as eight big-endian bytes; decode2 unpacks and
 * runs the rounds backwards. Every round passes one word through substitute, a table-and-key byte
 * mix that substituteInverse undoes.
 */
package com.kwad.components.core.codec;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.sdk.core.security.Base64;

import java.nio.ByteBuffer;

/**
 * Reversible 64-bit block cipher working on 16-bit words, keyed by an int array.
 */
public final class BlockCipher {
    private final int[] key;

    private BlockCipher(int[] key) {
        this.key = key;
    }

    public static BlockCipher create(int[] key) {
        return new BlockCipher(key);
    }

    /**
     * Undoes rounds 31 down to 0; decryptRoundA reverses the encryptRoundB groups and
     * decryptRoundB reverses the encryptRoundA groups, so the names cross over.
     */
    private static long decryptBlock(long found, int[] roundKeys) {
        int round = 31;
        for (; round > 23; round--)
            found = decryptRoundA(found, round, roundKeys);
        for (; round > 15; round--)
            found = decryptRoundB(found, round, roundKeys);
        for (; round > 7; round--)
            found = decryptRoundA(found, round, roundKeys);
        for (; round >= 0; round--)
            found = decryptRoundB(found, round, roundKeys);
        return found;
    }

    /**
     * Restores the old first word as substituteInverse of the second word, then the old second
     * word as third ^ that value ^ (round+1).
     */
    private static long decryptRoundA(long found, int round, int[] roundKeys) {
        long high = found >> 32 & 0xFFFF;
        long substituted = substituteInverse(high, round, roundKeys);
        return (round + 1 ^ (substituteInverse(high, round, roundKeys) ^ found >> 16 & 0xFFFF)) << 32
                | substituted << 48 | (found & 0xFFFF) << 16 | found >>> 48;
    }

    /**
     * The low result, (round+1) ^ first ^ second, cancels G(old first) and leaves the old fourth
     * word.
     */
    private static long decryptRoundB(long found, int round, int[] roundKeys) {
        long high = found >> 32 & 0xFFFF;
        return round + 1 ^ (found >>> 48 ^ high)
                | ((found & 0xFFFF) << 16 | (substituteInverse(high, round, roundKeys) << 48 | (found >> 16 & 0xFFFF) << 32));
    }

    /**
     * Cross-mixes the two bytes through four table lookups; key entries cycle modulo 10, so round
     * 2 (keyIndex 8) uses entries 8, 9, 0 and 1.
     */
    private static long substitute(long value, int round, int[] roundKeys) {
        int low = (int) (value & 0xFF);
        int keyIndex = round * 4;
        int key0 = roundKeys[keyIndex % 10];
        int key1 = roundKeys[(keyIndex + 1) % 10];
        int key2 = roundKeys[(keyIndex + 2) % 10];
        int key3 = roundKeys[(keyIndex + 3) % 10];
        int[] table = CipherTables.substitutions;
        int first = table[key0 ^ low] ^ (int) (value >>> 8);
        int second = low ^ table[first ^ key1];
        int third = first ^ table[second ^ key2];
        return (long) third << 8 | table[key3 ^ third] ^ second;
    }

    /**
     * Runs substitute's steps backwards with the same key entries in reverse order, recovering the
     * input for the same round.
     */
    private static long substituteInverse(long value, int round, int[] roundKeys) {
        int high = (int) (value >>> 8);
        int keyIndex = round * 4;
        int key3 = roundKeys[(keyIndex + 3) % 10];
        int key2 = roundKeys[(keyIndex + 2) % 10];
        int key1 = roundKeys[(keyIndex + 1) % 10];
        int key0 = roundKeys[keyIndex % 10];
        int[] table = CipherTables.substitutions;
        int first = table[key3 ^ high] ^ (int) (0xFF & value);
        int second = high ^ table[first ^ key2];
        int third = first ^ table[second ^ key1];
        return (long) (table[key0 ^ third] ^ second) << 8 | third;
    }

    /**
     * Input must Base64-decode to exactly eight bytes, read big-endian; otherwise the
     * RuntimeException message carries the input text.
     */
    public final long decode2(String str) {
        byte[] data = Base64.getDecoder().decode(str);
        if (null == data || data.length != 8L)
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 43) + str);
        return decryptBlock(ByteBuffer.wrap(data).getLong(), this.key);
    }

    public final String encode(long found) {
        found = encryptBlock(found, this.key);
        byte[] data = ByteBuffer.allocate(8).putLong(found).array();
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * Rounds 0-7 and 16-23 use encryptRoundA, rounds 8-15 and 24-31 use encryptRoundB; round+1 is
     * XORed in as a counter.
     */
    private static long encryptBlock(long found, int[] roundKeys) {
        int round;
        for (round = 0; round < 8; round++)
            found = encryptRoundA(found, round, roundKeys);
        for (; round < 16; round++)
            found = encryptRoundB(found, round, roundKeys);
        for (; round < 24; round++)
            found = encryptRoundA(found, round, roundKeys);
        for (; round < 32; round++)
            found = encryptRoundB(found, round, roundKeys);
        return found;
    }

    /**
     * New words from the top: old fourth ^ G(old first) ^ (round+1), G(old first), old second, old
     * third, where G is substitute.
     */
    private static long encryptRoundA(long found, int round, int[] roundKeys) {
        long high = found >>> 48;
        long mixed = found & 0xFFFF ^ substitute(high, round, roundKeys) ^ round + 1;
        return substitute(high, round, roundKeys) << 32 | mixed << 48 | (found >> 32 & 0xFFFF) << 16 | found >> 16 & 0xFFFF;
    }

    /**
     * New words from the top: old fourth, G(old first), old first ^ old second ^ (round+1), old
     * third.
     */
    private static long encryptRoundB(long found, int round, int[] roundKeys) {
        long high = found >>> 48;
        long mixed = found >> 32 & 0xFFFF ^ high ^ (round + 1);
        long substituted = substitute(high, round, roundKeys);
        mixed = mixed << 16 | (found & 0xFFFF) << 48 | substituted << 32;
        found = found >> 16 & 0xFFFF;
        return mixed | found;
    }
}
