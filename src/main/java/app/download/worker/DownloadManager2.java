/*
 * Singleton that turns OpenOptions into unique WorkManager requests for DownloadWorker and routes
 * DownloadEvent posts back to callers. addTask records per-key flags, fills a missing URL and
 * calls enqueueTask. enqueueTask builds the target directory, derives a task id from a hash of the
 * key, packs the options into input Data and enqueues work named and tagged by that id. Callers
 * pass that id to registerListener, and removeTask finds the id again by key to cancel it.
 */
package app.download.worker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ad.util.log.AppLog;
import ad.util.log.PrefsStore2;
import app.notify.NotificationHelper;
import ad.text.format.TextHelper;
import app.common.codec.strings.base.Decoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.shared.strings.codec.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public class DownloadManager2 {
    /**
     * Fluent options: each setter returns the same instance, and values are read back only through
     * the static getters. The defaults are priority 1, one chunk, an empty file name and tag, both
     * flags false and no URL.
     */
    public static class OpenOptions{
        private String url;
        private String key;
        private int priority = 1;
        private String fileName = "";
        private int chunkCount = 1;
        private boolean wifiOnly;
        private boolean overwrite;
        private String tag = "";

        public OpenOptions(String key) {
            this.key = key;
        }

        public OpenOptions setUrl(String url) {
            this.url = url;
            return this;
        }
        public OpenOptions setTag(String tag) {
            this.tag = tag;
            return this;
        }
        public OpenOptions setPriority(int priority) {
            this.priority = priority;
            return this;
        }
        public OpenOptions setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
        public OpenOptions setChunkCount(int chunkCount) {
            this.chunkCount = chunkCount;
            return this;
        }
        public OpenOptions setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }
        public OpenOptions setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }
        public static String getTag(OpenOptions options){
            return options.tag;
        }
        public static String getUrl(OpenOptions options){
            return options.url;
        }
        public static String getKey(OpenOptions options){
            return options.key;
        }
        public static int getPriority(OpenOptions options){
            return options.priority;
        }
        public static String getFileName(OpenOptions options){
            return options.fileName;
        }
        public static int getChunkCount(OpenOptions options){
            return options.chunkCount;
        }
        public static boolean isWifiOnly(OpenOptions options){
            return options.wifiOnly;
        }
        public static boolean isOverwrite(OpenOptions options){
            return options.overwrite;
        }
    }

    public interface TaskListener{
        void onTaskEvent(DownloadEvent event);
    }

    /**
     * Each task id holds one listener, so registering again replaces the earlier one. Events that
     * arrive before registration are not kept.
     */
    public void registerListener(long taskId,TaskListener listener){
        listeners.put(taskId,listener);
    }

    /**
     * Runs on the Android main thread because of ThreadMode.MAIN. An event whose task id has no
     * listener is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(DownloadEvent event){
        if (event != null){
            long id = event.getTaskId();
            TaskListener listener = listeners.get(id);
            if (listener != null){
                listener.onTaskEvent(event);
            }
        }
     }

    private static DownloadManager2 instance;
    private Context context;
    private HashMap<Long, OpenOptions> requests;
    /**
     * Both flag maps are keyed by the options' key and are written together in addTask. removeTask
     * reads overwriteFlags to decide whether to cancel that key's notification.
     */
    private HashMap<String,Boolean> keepFlags;
    private HashMap<String,Boolean> overwriteFlags;
    private HashMap<Long,TaskListener> listeners;


    /**
     * Uses the app's external cache directory, and falls back to internal cache storage when
     * getExternalCacheDir returns null.
     */
    private String getCacheDirectory(@NonNull Context context){
        File primaryExternalStorage = context.getExternalCacheDir();
        String parentDirectory;

        //External App Dir
        if (primaryExternalStorage != null){
            parentDirectory = primaryExternalStorage.getPath();
        } else {
            parentDirectory = context.getCacheDir().getPath();
        }

        return TextHelper.appendBytesOnly(new byte[]{}, 108, new StringBuilder().append(parentDirectory));
    }

    /**
     * All four maps exist before EventBus registration, so onTaskEvent never meets a null map.
     */
    private DownloadManager2(Context ctx){
        context = ctx;
        requests = new HashMap<>();
        keepFlags = new HashMap<>();
        overwriteFlags = new HashMap<>();
        listeners = new HashMap<>();



        // Receives DownloadEvent posts through onTaskEvent
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the instance lazily. The context from the first call is kept, and contexts passed
     * later are ignored.
     */
    public static DownloadManager2 getInstance(Context context){
        if (instance == null){
            instance = new DownloadManager2(context);
        }
        return instance;
    }

    /**
     * Work is tagged with String.valueOf(id), so cancelling by that tag stops this id's work. The
     * requests entry is left for the caller to overwrite.
     */
    private void cancelTask(long id){
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));
        if (listeners != null && listeners.containsKey(id)){
            listeners.remove(id);
        }
    }

    /**
     * If no stored options match the key, id stays 0 and the cancellation and removals below run
     * for id 0.
     */
    public void removeTask(String key){
        try {
            long id = 0;
            if (requests != null){
                Set<Long> idSet = requests.keySet();
                for (long idx : idSet){
                    OpenOptions options = requests.get(idx);
                    String keyIdx = OpenOptions.getKey(options);
                    if (!TextUtils.isEmpty(keyIdx) && key.equals(keyIdx)){
                        id = idx;
                        break;
                    }
                }
            }
            if (overwriteFlags != null){
                if (overwriteFlags.containsKey(key)){
                    // The key's notification is cancelled only when its stored overwriteFlags
                    // value is true.
                    if (overwriteFlags.get(key)){
                        NotificationHelper.getInstance(context).cancel(key);
                    }
                }
            }
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(id));
            if (listeners != null && listeners.containsKey(id)){
                listeners.remove(id);
            }
            if (requests != null && requests.containsKey(id)){
                requests.remove(id);
            }
            if (keepFlags != null && keepFlags.containsKey(key)){
                keepFlags.remove(key);
            }
            if (overwriteFlags != null && overwriteFlags.containsKey(key)){
                overwriteFlags.remove(key);
            }
        }catch (IllegalArgumentException iae){
            // An IllegalArgumentException ends removal silently, and entries not yet removed stay
            // in place.
            return;
        }
    }

    private long enqueueTask(OpenOptions options) {
       String url =  OpenOptions.getUrl(options);
       String fileName =  OpenOptions.getFileName(options);
       final String key =  OpenOptions.getKey(options);
        String title = "";
        // The title is the key's text after the last occurrence of one decoded separator. It stays
        // empty when the key lacks the decoded marker checked first.
        if (key.indexOf(Decoder.decode(new byte[]{},76)) != -1){
            title = key.substring(key.lastIndexOf(Decoder.decode(new byte[]{},203)) + 1);
        }
        // replaceAll treats its first argument as a regular expression and removes every match.
        if (title.contains(Decoder.decode(new byte[]{},193))) {
            title = title.replaceAll(Decoder.decode(new byte[]{},54), "");
        }
        AppLog.debugMessage(Decoder.decode(new byte[]{},188), TextHelper.appendBytesStringTwo(new byte[]{}, 93, new StringBuilder(), title));



        File path;

        // With no file name the directory goes under the cache directory. Otherwise fileName
        // serves as the parent and the title as the child.
        if(TextUtils.isEmpty(fileName)){
            String parentPath = getCacheDirectory(context);
            path = new File(parentPath, title);
        }else {
            path =  new File(fileName,title);
        }

        // mkdirs creates the path and any missing parents as directories; its result is not
        // checked.
        if (!path.exists()){
            path.mkdirs();
        }


        // Task id derived from a hash of the key
        long id = (int) (NotificationHelper.getInstance(context).hash(key.getBytes()) & ~0L);

        // The id keeps only the hash's low 32 bits, sign-extended, so 4294967297 gives 1 and
        // 2147483648 gives -2147483648. When a key repeats, its earlier work and listener are
        // cancelled here first, because KEEP below would otherwise leave earlier unfinished work
        // and ignore the new request.
        if (requests.containsKey(id)){
            cancelTask(id);
        }
        requests.put(id,options);

        boolean wifiOnly =  OpenOptions.isWifiOnly(options);
        int priority =  OpenOptions.getPriority(options);
        int chunkCount =  OpenOptions.getChunkCount(options);


        // The worker reads these values back by key string, so both sides must use the same
        // decoded keys.
        final Data data = new Data.Builder()
                .putString(Decoder.decode(new byte[]{},190), key)
                .putString(StringDecoder.decode(new byte[0], 142), path.getPath())
                .putLong(StringDecoder.decode(new byte[0], 104), id)
                .putBoolean(Decoder.decode(new byte[]{},112), wifiOnly)
                .putInt(StringDecoder.decode(new byte[0], 37), priority)
                .putInt(Decoder.decode(new byte[]{},21), chunkCount)
                .putBoolean(StringDecoder.decode(new byte[0], 92), OpenOptions.isOverwrite(options))
                .putString(Decoder.decode(new byte[]{},21), url)
                .putString(Decoder.decode(new byte[]{},115), OpenOptions.getTag(options))
                .build();

        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(id))
                .setInputData(data)
                .build();


        WorkManager.getInstance(context).enqueueUniqueWork(
                String.valueOf(id),
                ExistingWorkPolicy.KEEP,
                request);


        PrefsStore2.putString3(Decoder.decode(new byte[]{},101),StringDecoder.decode(new byte[0], 167),String.valueOf(id));



        return id;
    }

    /**
     * Returns 0 without touching any map when options is null.
     */
    public long addTask(OpenOptions options) {
        long id = 0;
        if (options != null) {
            final String key = OpenOptions.getKey(options);

            // keepFlags receives the overwrite option and overwriteFlags the wifi-only option,
            // replacing any earlier values for the same key.
            keepFlags.put(key, OpenOptions.isOverwrite(options));
            overwriteFlags.put(key, OpenOptions.isWifiOnly(options));


            if (TextUtils.isEmpty(OpenOptions.getUrl(options))){
                //URL is not set, use the current time instead
                options.setUrl(String.valueOf(System.currentTimeMillis()));
            }
            // The URL fallback above changes the caller's own options object, which enqueueTask
            // then stores in requests.
            id = enqueueTask(options);
        }
        return id;
    }
}
