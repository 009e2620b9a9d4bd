// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package protect.strings.builder.codec;

public class BuilderDecoder {
    public void appendDecoded(byte[] p0, int p1, StringBuilder p2) {}
}
