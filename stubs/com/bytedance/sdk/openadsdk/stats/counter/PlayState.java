// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.counter.PlayState: the set of play steps a video
// controller has reported (bit flags); called members only.
package com.bytedance.sdk.openadsdk.stats.counter;

public class PlayState {
    private int flags;
    public PlayState() { }
    public void addFlag(int flag) { flags |= flag; }
    public boolean matchesFlag(int flag) { return flags == flag; }
    public boolean hasFlag(int flag) { return (flags & flag) != 0; }
    public boolean getFlagInfo(int flag) { return hasFlag(flag); }
}
