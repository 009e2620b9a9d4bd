// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.patch.ResourceCallback2: what the resource patcher asks
// while it rewrites a plugin's resources (the id an id becomes, whether an entry is rewritten); the patcher gives its own.
package com.bytedance.pangle.res.patch;

public abstract class ResourceCallback2 {
    public abstract int remapId(int id);
    public abstract boolean shouldProcess(String entryName);
}
