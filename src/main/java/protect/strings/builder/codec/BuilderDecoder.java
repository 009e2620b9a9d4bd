// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package protect.strings.builder.codec;

public class BuilderDecoder {
    public static String appendDecoded(byte[] p0, int p1, StringBuilder p2) { return p2.append(p1).toString(); }
}
