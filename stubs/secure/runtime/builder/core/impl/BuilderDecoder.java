// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package secure.runtime.builder.core.impl;

public class BuilderDecoder {
    public void appendAndBuild(byte[] p0, int p1, StringBuilder p2) {}
}
