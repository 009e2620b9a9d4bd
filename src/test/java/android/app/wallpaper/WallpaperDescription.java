package android.app.wallpaper;

/**
 * Stand-in for the Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in its methods; the SDK 35
 * jar lacks it, so WallpaperManager could not load in tests. Nothing uses it.
 */
public final class WallpaperDescription {
}
