// Stand-in for the bundled ad SDK class com.bytedance.pangle.signature.SigningBlockParser: only the members its callers use.
package com.bytedance.pangle.signature;

public class SigningBlockParser {
    public static com.bytedance.pangle.signature.SigningBlockParser.ParseResult parse(java.io.RandomAccessFile a0, java.lang.String a1) { return null; }
    public static class ParseResult {
        public java.lang.Object certificates;
        public com.bytedance.pangle.signature.SigningBlockParser.SignerBlock signerBlock;
        public ParseResult() { }
    }
    public static class SignerBlock {
        public com.bytedance.pangle.signature.SigningBlockParser.SignerBlock certificates;
        public com.bytedance.pangle.signature.SigningBlockParser.SignerBlock flags;
        public SignerBlock() { }
        public int size() { return 0; }
        public com.bytedance.pangle.signature.SigningBlockParser.SignerBlock get(int a0) { return this; }
        public <T> T getEncoded() { return null; }
        public <T> T intValue() { return null; }
    }
}
