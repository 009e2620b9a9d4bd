// Stand-in for a hidden-string class: gives a placeholder made from its own arguments and decodes nothing.
package secure.runtime.builder.core.impl;

public class BuilderDecoder {
    public static String appendAndBuild(byte[] p0, int p1, StringBuilder p2) { return p2.append(p1).toString(); }
}
