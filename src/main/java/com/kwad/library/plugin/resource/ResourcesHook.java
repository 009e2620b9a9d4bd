/*
 * Builds and caches an Android Resources object for an APK path, so code from that archive can
 * read its own resources. getResources looks the path up in a per-path cache under a lock. On a
 * miss, createResources makes a fresh AssetManager by reflection and adds the APK, the host
 * package path, extra paths read from ApplicationInfo and some shared library files.
 * createResourcesFor then picks a construction strategy by comparing the runtime class name of the
 * context's Resources against several fixed names. Each nested loader tries a reflective
 * constructor, falls back to copying the host's class, and finally falls back to a plain
 * Resources. The cache map is the only shared state, and the shown code never removes entries.
 */
package com.kwad.library.plugin.resource;

import shield.strings.codec.text.runtime.TextDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.guard.text.codec.StringDecoder;
import com.kwad.library.solder.lib.Logger;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourcesHook {
    /**
     * Maps an APK path to the Resources built for it. It is read and written only inside the
     * cacheLock block in getResources, because HashMap is not thread-safe; a null path is a legal
     * key.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    private static final Object cacheLock = new Object();

    @NonNull
    public static Resources getResources(Context context, final Resources superRes, final String apkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Lookup, creation and storing all happen under one lock, so two threads asking for the
        // same path cannot both build an instance. On a cache hit, context and superRes are
        // ignored, so the metrics and configuration of the first caller stay in effect for that
        // path.
        synchronized (cacheLock) {
            Resources newResources = resourcesCache.get(apkPath);
            if (newResources == null) {
                newResources = createResources(context, superRes, apkPath);
                // A null result is not cached, so a later call for the same path tries to build it
                // again; the exception message ends with the failing apkPath.
                if (newResources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 177) + apkPath);
                }
                resourcesCache.put(apkPath, newResources);
            }
            return newResources;
        }
    }

    /**
     * Adds a path to the asset manager by reflection. It tries one method name first and, if that
     * throws anything at all, a second name; an exception from the second attempt propagates to
     * the caller. The returned value is always 0.
     */
    private static int addAssetPath(AssetManager assetManager, String path)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(assetManager,
                    StringDecoder.decode(new byte[]{}, 111), path);
        } catch (Throwable ignored) {
            ReflectUtils.invoke(assetManager,
                    TextDecoder.decode(new byte[]{}, 233), path);
        }
        return 0;
    }

    /**
     * Like the other vendor checks, this compares the exact runtime class name, so a subclass of a
     * matching class does not match.
     */
    private static boolean isVendorResourcesC(Resources superRes) {
        return TextDecoder.decode(new byte[]{}, 169).equals(superRes.getClass().getName());
    }

    private static boolean isVendorResourcesD(Resources superRes) {
        return TextDecoder.decode(new byte[]{}, 240).equals(superRes.getClass().getName());
    }

    private static boolean isVendorResourcesE(Resources superRes) {
        return TextDecoder.decode(new byte[]{}, 149).equals(superRes.getClass().getName());
    }

    /**
     * Inverse test: true for every class whose name differs from one fixed name. In
     * createResourcesFor it therefore catches all classes left after the vendor checks, and only
     * that exact class reaches the plain constructor.
     */
    private static boolean isCustomResources(Resources superRes) {
        return !StringDecoder.decode(new byte[]{}, 113).equals(superRes.getClass().getName());
    }

    private static Resources createResources(Context context, Resources superRes, String apkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A new AssetManager is created rather than reusing the host's, so the plugin's paths are
        // added to a separate instance.
        AssetManager newAssetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // The plugin APK is added first, before the host package path and any extra paths.
        ReflectUtils.invoke(newAssetManager,
                StringDecoder.decode(new byte[]{}, 104), apkPath);
        String packageResourcePath;
        // The host's own package resource path is added to the same manager, so host resources can
        // also be resolved through it. When context is null, only an error is logged at this step.
        if (context != null) {
            packageResourcePath = context.getPackageResourcePath();
            ReflectUtils.callMethod(newAssetManager,
                    TextDecoder.decode(new byte[]{}, 116), packageResourcePath);
        } else {
            Logger.e(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 93));
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Each String element of the array-valued field is added with addAssetPathCompat, and
        // non-String elements are skipped. A null or non-array value adds nothing. Any error is
        // printed and swallowed, so the shared library step and construction still run.
        try {
            Object invokeResult = ReflectUtils.getField(applicationInfo, StringDecoder.decode(new byte[]{}, 77));
            if (invokeResult != null) {
                if (invokeResult.getClass().isArray()) {
                    Object[] names = (Object[]) invokeResult;
                    if (names.length > 0) {
                        for (Object name : names) {
                            if (name instanceof String) {
                                addAssetPathCompat(newAssetManager, (String) name);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Only entries that end with one fixed suffix are added, and null entries are skipped. An
        // exception stops the loop at that entry but does not stop construction.
        try {
            String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
            if (sharedLibraryFiles != null && sharedLibraryFiles.length > 0) {
                for (String sharedLibraryFile : sharedLibraryFiles) {
                    if (sharedLibraryFile != null) {
                        if (sharedLibraryFile.endsWith(StringDecoder.decode(new byte[]{}, 74))) {
                            addAssetPath(newAssetManager, sharedLibraryFile);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Display metrics and configuration come from the caller's superRes, while the class
        // checks inside createResourcesFor use the context's own Resources.
        return createResourcesFor(context, newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
    }

    /**
     * Same two-name fallback as addAssetPath, but it returns nothing; a failure of the second name
     * propagates.
     */
    private static void addAssetPathCompat(AssetManager am, String archiveAbsolutePath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(am,
                    StringDecoder.decode(new byte[]{}, 86), archiveAbsolutePath);
        } catch (Throwable ignored) {
            ReflectUtils.invoke(am,
                    TextDecoder.decode(new byte[]{}, 162), archiveAbsolutePath);
        }
    }

    // Matches the host's Resources class so vendor-specific subclasses are recreated with their own type
    private static Resources createResourcesFor(Context context, AssetManager newAssetManager,
                                                DisplayMetrics metrics, Configuration configuration) {
        Resources newResources;
        // The class tests use context.getResources(), not the superRes given to getResources.
        // Checks run in the order A, B, E, C, D, then custom, and the first match wins. For
        // example, a class matching none of the five names and differing from the fixed name in
        // isCustomResources goes to BaseResourcesLoader.create.
        Resources superRes = context.getResources();
        if (isVendorResourcesA(superRes)) {
            newResources = MethodResourcesLoader.load(superRes, newAssetManager);
        } else if (isVendorResourcesB(superRes)) {
            newResources = FieldResourcesLoader.load(superRes, newAssetManager);
        } else if (isVendorResourcesE(superRes)) {
            newResources = ArgResourcesLoader.load(superRes, newAssetManager);
        } else if (isVendorResourcesC(superRes)) {
            newResources = ContextResourcesLoader.load(context, superRes, newAssetManager);
        } else if (isVendorResourcesD(superRes)) {
            newResources = ObjectResourcesLoader.load(superRes, newAssetManager);
        } else if (isCustomResources(superRes)) {
            newResources = BaseResourcesLoader.create(superRes, newAssetManager);
        } else {
            // Reached only when the class name equals the one fixed name tested in
            // isCustomResources; it uses the metrics and configuration passed in.
            newResources = new Resources(newAssetManager, metrics, configuration);
        }
        return newResources;
    }

    private static boolean isVendorResourcesA(Resources superRes) {
        return StringDecoder.decode(new byte[]{}, 216).equals(superRes.getClass().getName());
    }

    private static boolean isVendorResourcesB(Resources superRes) {
        return TextDecoder.decode(new byte[]{}, 193).equals(superRes.getClass().getName());
    }

    /**
     * Builds the instance through a constructor of a class looked up by name, taking
     * (AssetManager, DisplayMetrics, Configuration). On any Exception it falls back to
     * BaseResourcesLoader.create and then to a plain Resources; unlike the other loaders, it
     * prints nothing on failure.
     */
    public static final class MethodResourcesLoader {
        public static Resources load(Resources superRes, AssetManager newAssetManager) {
            Resources newResources = loadSafely(superRes, newAssetManager);
            return newResources;
        }

        private static Resources loadSafely(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = loadReflected(superRes, newAssetManager);
            } catch (Exception ignored) {
                try {
                    newResources = BaseResourcesLoader.create(superRes, newAssetManager);
                } catch (Exception ignored2) {
                    newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                }
            }
            return newResources;
        }

        private static Resources loadReflected(Resources superRes, AssetManager newAssetManager) {
            // newInstanceByName returning null is turned into an exception, so the fallback chain
            // in loadSafely runs instead of returning null.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(
                    TextDecoder.decode(new byte[]{}, 166), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 249));
            }
            return newResources;
        }
    }

    /**
     * Uses the same three-step fallback as the other loaders. After the reflective constructor
     * succeeds, it also passes the context's package name to a method on the new instance and
     * copies a field from the host resources.
     */
    public static final class ContextResourcesLoader {
        public static Resources load(Context context, Resources superRes, AssetManager newAssetManager) {
            Resources newResources = loadSafely(context, superRes, newAssetManager);
            return newResources;
        }

        private static Resources loadSafely(Context context, Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = loadReflectedWithPackage(context, superRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                // BaseResourcesLoader.create already catches Exception internally and falls back
                // to a plain Resources itself.
                try {
                    newResources = BaseResourcesLoader.create(superRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                }
            }
            return newResources;
        }

        private static Resources loadReflectedWithPackage(Context context, Resources superRes, AssetManager newAssetManager) {
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(
                    StringDecoder.decode(new byte[]{}, 219), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 134));
            }
            // A failure here is logged and skipped, so the new instance is still returned and the
            // field copy below is still attempted.
            try {
                ReflectUtils.invoke(newResources,
                        TextDecoder.decode(new byte[]{}, 147), context.getPackageName());
            } catch (Exception e) {
                Logger.e(TextDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 23), e);
            }

            // Copies a field from the host resources onto the new instance
            try {
                // The same exception handling applies to the field copy: on failure it logs and
                // returns the instance as it is.
                Object result = ReflectUtils.readField(superRes,
                        TextDecoder.decode(new byte[]{}, 207));
                ReflectUtils.writeField(newResources,
                        TextDecoder.decode(new byte[]{}, 37), result);
            } catch (Exception e) {
                Logger.e(TextDecoder.decode(new byte[]{}, 16),
                        TextDecoder.decode(new byte[]{}, 185), e);
            }

            return newResources;
        }
    }

    /**
     * Tries a reflective constructor of one named class with the AssetManager, metrics and
     * configuration. On failure it prints the stack trace and falls back to copying the host
     * class, then to a plain Resources.
     */
    public static final class ArgResourcesLoader {
        public static Resources load(Resources superRes, AssetManager newAssetManager) {
            Resources newResources = loadSafely(superRes, newAssetManager);
            return newResources;
        }

        private static Resources loadSafely(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = loadReflected(superRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    newResources = BaseResourcesLoader.create(superRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                }
            }
            return newResources;
        }

        private static Resources loadReflected(Resources superRes, AssetManager newAssetManager) {
            // A null instance becomes a RuntimeException, so loadSafely's fallback handles it the
            // same as a constructor failure.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(
                    StringDecoder.decode(new byte[]{}, 41), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 243));
            }
            return newResources;
        }
    }

    /**
     * Same constructor-then-fallback chain as the other loaders, with its own class name, and
     * stack traces are printed for both failures.
     */
    public static final class FieldResourcesLoader {
        public static Resources load(Resources superRes, AssetManager newAssetManager) {
            Resources newResources = loadSafely(superRes, newAssetManager);
            return newResources;
        }

        private static Resources loadSafely(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = loadReflected(superRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    newResources = BaseResourcesLoader.create(superRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                }
            }
            return newResources;
        }

        private static Resources loadReflected(Resources superRes, AssetManager newAssetManager) {
            // A null result from the name-based constructor is converted to an exception to reach
            // the fallback.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(
                    TextDecoder.decode(new byte[]{}, 186), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 82));
            }
            return newResources;
        }
    }

    /**
     * Same constructor-then-fallback chain, with its own class name; both failures are printed
     * before falling back.
     */
    public static final class ObjectResourcesLoader {
        public static Resources load(Resources superRes, AssetManager newAssetManager) {
            Resources newResources = loadSafely(superRes, newAssetManager);
            return newResources;
        }

        private static Resources loadSafely(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = loadReflected(superRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    newResources = BaseResourcesLoader.create(superRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();

                    newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                }
            }
            return newResources;
        }

        private static Resources loadReflected(Resources superRes, AssetManager newAssetManager) {
            // The metrics and configuration are always taken from superRes, the context's
            // Resources chosen in createResourcesFor.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(
                    StringDecoder.decode(new byte[]{}, 87), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 113));
            }
            return newResources;
        }
    }

    /**
     * Creates a new instance of the host Resources' own runtime class through its (AssetManager,
     * DisplayMetrics, Configuration) constructor by reflection. Any Exception, including the null
     * result converted at 353, falls back to a plain Resources, so create does not pass reflection
     * exceptions to its callers.
     */
    public static final class BaseResourcesLoader {
        public static Resources create(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            newResources = createCopy(superRes, newAssetManager);
            return newResources;
        }

        private static Resources createCopy(Resources superRes, AssetManager newAssetManager) {
            Resources newResources;
            try {
                newResources = (Resources) ReflectUtils.newInstanceOfClass(
                        superRes.getClass(), newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
                if (newResources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 121));
                }
            } catch (Exception e) {
                // A plain Resources uses the new AssetManager with the host's metrics and
                // configuration, but drops the host subclass's type.
                newResources = new Resources(newAssetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
            }
            return newResources;
        }
    }
}
