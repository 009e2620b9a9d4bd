// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.counter.PlayState: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.counter;

public class PlayState {
    public PlayState() { }
    public void addFlag(int a0) { }
    public boolean matchesFlag(int a0) { return false; }
    public boolean hasFlag(int a0) { return false; }
    public <T> T getFlagInfo(int a0) { return null; }
}
