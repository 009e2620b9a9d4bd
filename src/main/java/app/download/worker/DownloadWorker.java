/*
 * Runs a resumable HTTP download as a WorkManager job. startWork wraps startDownload in a future,
 * and startDownload reads the work input Data and passes it to download. download measures any
 * existing local file, sends a request with a header built from that byte count and, on a 206
 * response, appends the body at that offset while posting DownloadEvent objects on the EventBus
 * and updating notifications. The fields call, output, downloaded and progress carry state between
 * download and its asynchronous OkHttp callback, and onStopped cancels the stored call. Success or
 * failure reaches the future through the CompletionCallback given to download.
 */
package app.download.worker;

import app.notify.NotificationHelper;
import ad.util.log.AppLog;
import ad.util.log.FileOpener;
import ad.util.log.PrefsStore2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.lib.strings.codec.core.StringCodec;
import com.lib.text.format.builder.StringBuilderDecoder;
import com.secure.strings.runtime.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownloadWorker extends ListenableWorker{

    private final String tag= StringDecoder.decode(new byte[]{}, 165);
    /**
     * Highest whole percentage reported so far for this worker instance; it only grows, so events
     * and notification updates are sent once per percentage step rather than once per buffer.
     */
    private int progress;
    /**
     * Byte count already present in the local file before the request, used both as the write
     * offset and as the base of the progress total.
     */
    private long downloaded;
    private OkHttpClient client;
    /**
     * Kept so onStopped can cancel the in-flight request.
     */
    private Call call;
    /**
     * Opened by download when the local file already exists, otherwise in the response callback,
     * and closed in that callback's finally block.
     */
    private RandomAccessFile output;

    public DownloadWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * to show notification
     * @param notify whether a notification is shown
     */
    private void showNotification(boolean notify, String url,String fileName,int icon,int color,String link){
        if(notify){
            NotificationHelper.getInstance(getApplicationContext()).show(url,fileName,link,icon,color);
        }
    }
    /**
     * to update notification
     * @param progress download progress
     * @param notify whether the notification is updated
     */
    private void updateNotification(int progress, String link,boolean notify){
        if(notify){
            NotificationHelper.getInstance(getApplicationContext()).updateProgress(progress,link);
        }
    }
    /**
     * to finish download
     * @param notify whether the completion notification is shown
     * @param fileName local file path
     * @param link download link
     * @param open to open file
     */
    private void finishDownload(String fileName, String link, boolean notify,boolean open){
        File output=new File(fileName);
        if(notify){
            NotificationHelper.getInstance(getApplicationContext()).showDownloadComplete(output, link);
        }
        // remember the local path for this link
        PrefsStore2.putString3(StringDecoder.decode(new byte[]{}, 158),link,fileName);
        if(open){
            FileOpener.openFile(getApplicationContext(),output);
        }
    }

    /**
     * reads the work input and starts the download
     */
    private Object startDownload(CallbackToFutureAdapter.Completer<Result> completer) {
        // The callback doubles as the object returned to getFuture, which uses it only as the
        // future's debug label.
        CompletionCallback callback = new CompletionCallback(this, completer);
        Data inputData = getInputData();
        String link = inputData.getString(StringCodec.decode(new byte[]{}, 45));
        String fileName = inputData.getString(StringCodec.decode(new byte[]{}, 249));
        boolean notify = inputData.getBoolean(StringCodec.decode(new byte[]{}, 169), false);
        // Defaults when a key is absent: notify false, icon and color 1, taskId -1, openFile true.
        int icon = inputData.getInt(StringCodec.decode(new byte[]{}, 165), 1);
        int color = inputData.getInt(StringDecoder.decode(new byte[]{}, 27), 1);
        long taskId = inputData.getLong(StringCodec.decode(new byte[]{}, 236), -1L);
        boolean openFile = inputData.getBoolean(StringCodec.decode(new byte[]{}, 21), true);
        // The two extra strings become url and totalFile, which are used only when the first
        // notification is shown.
        download(link, fileName, taskId,
                inputData.getString(StringCodec.decode(new byte[]{}, 119)), inputData.getString(StringDecoder.decode(new byte[]{}, 139)), notify, openFile,
                icon, color, callback);
        return callback;
    }

    /**
     * to download file using http, continuing after the bytes already in the local file
     * @param link as url
     * @param fileName base of the local file path
     * @param taskId id carried by the posted events
     * @param notify to show notifications
     * @param openFile to open the file when done
     */
    public void download(String link, String fileName,long taskId, String url, String totalFile, boolean notify,boolean openFile, int icon, int color,Callback completer) {
        // The local path is fileName with a fixed text appended, so the file written may differ
        // from the fileName given in the input.
        StringBuilder pathBuilder = StringBuilderDecoder.newBuilderFrom(fileName);
        String filePath = StringBuilderDecoder.appendBytesToString(new byte[]{}, 28, pathBuilder);
        File file = new File(filePath);
        String pathMessage = StringDecoder.decode(new byte[]{}, 235) + file.getPath();
        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 235), pathMessage);
        // An existing regular file sets the resume point, e.g. a 5000-byte file gives
        // downloaded=5000 and writing restarts at offset 5000.
        if(file.exists() && !file.isDirectory()){
            try {
                output=new RandomAccessFile(file,StringDecoder.decode(new byte[]{}, 42));
                downloaded=output.length();
            } catch (FileNotFoundException e) {
                // The open error is reported with a null Call because no request exists yet.
                completer.onFailure(null,e);
            } catch (IOException e) {
                completer.onFailure(null,e);
            }
        }else{
            // With no file, or a directory at the path, the whole body is fetched from offset
            // zero.
            downloaded=0;
        }
        String downloadedMessage = StringCodec.decode(new byte[]{}, 193) + downloaded;
        AppLog.info(StringCodec.decode(new byte[]{}, 148), downloadedMessage);
        client=new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(link);
        String rangeValue = StringBuilderDecoder.appendBytesToString(new byte[]{}, 35,
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, 11)).append(downloaded));
        Request request=requestBuilder
                .header(StringDecoder.decode(new byte[]{}, 18), rangeValue)
                .build();
        // Stored in the field before enqueueing so a stop request arriving during the transfer can
        // cancel it.
        call=this.client.newCall(request);
        // enqueue returns at once; the body is read on an OkHttp thread and the future completes
        // only when this callback calls completer.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // state 3: failed
                postEvent(new DownloadEvent(taskId,3,(int)taskId,e.getMessage()));
                completer.onFailure(call,e);
            }

            @Override
            public void onResponse(Call call, Response response){
                int statusCode=response.code();
                String statusMessage = StringBuilderDecoder.appendBytesAndIntToString(new byte[]{}, 140, new StringBuilder(), statusCode);
                AppLog.debugMessage(StringCodec.decode(new byte[]{}, 12), statusMessage);
                // Only a 206 partial response is treated as success; any other code, including a
                // plain 200, goes to the failure branch.
                if(statusCode==HttpURLConnection.HTTP_PARTIAL){
                    InputStream is=null;
                    int read=-1;
                    byte[] data=new byte[1024*2];
                    long soFar=0;
                    long contentLength= 0;
                    try {
                        // contentLength is the size of the remaining body, not of the whole file;
                        // OkHttp reports -1 when the length is unknown.
                        contentLength = response.body().contentLength();
                        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 213), StringCodec.decode(new byte[]{}, 203) + contentLength);
                        showNotification(notify, url, totalFile, icon,color,link);
                        // state 0: response received
                        postEvent(new DownloadEvent(taskId,0,0,(int) (1f*contentLength/contentLength*100f)));
                        is = response.body().byteStream();
                        soFar = downloaded;
                        // e.g. downloaded=5000 and contentLength=15000 give total=20000; after one
                        // 2048-byte read soFar=7048 and progress=(int)(7048/20000*100)=35.
                        long total = soFar + contentLength;
                        // Reached when no file existed beforehand, so the file is created here.
                        if(output == null){
                            output = new RandomAccessFile(file, StringCodec.decode(new byte[]{}, 208));
                        }
                        // Seeking to the old length makes the new bytes follow those already on
                        // disk instead of overwriting them.
                        output.seek(soFar);
                        while ((read = is.read(data))!=-1){
                            soFar += read;
                            output.write(data, 0, read);
                            int progress=(int) (soFar*1f/total*100f);
                            // Compares against the field so repeated reads within the same
                            // percentage produce no event.
                            if(progress > DownloadWorker.this.progress) {
                                DownloadWorker.this.progress=progress;
                                long pointer=output.getFilePointer();
                                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 88), StringCodec.decode(new byte[]{}, 81) + progress);
                                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 49) + pointer);
                                updateNotification(progress,link,notify);
                                // state 1: progress
                                postEvent(new DownloadEvent(taskId,1,progress,pointer));
                            }
                        }
                        // Runs only after the stream reports end of data, recording the path for
                        // the link and optionally opening the file.
                        finishDownload(file.getPath(),link,notify,openFile);
                        // state 2: completed
                        postEvent(new DownloadEvent(taskId,2,file.getPath()));
                        // Passing the response resolves the future with a success result.
                        completer.onResponse(call,response);
                    } catch (IOException e) {
                        postEvent(new DownloadEvent(taskId,3,(int)taskId,e.getMessage()));
                        completer.onFailure(call,e);
                    }finally {
                        // Stream and file are closed on every path, and errors while closing are
                        // ignored so they cannot replace the outcome already sent.
                        try {
                            if(is!=null){
                                is.close();
                            }
                            if(output!=null){
                                output.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }else {
                    ResponseBody rb = response.body();
                    if(rb != null){
                        String bodyMessage = StringDecoder.decode(new byte[]{}, 110) + rb.toString();
                        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 140), bodyMessage);
                    }
                    // The HTTP reason phrase becomes the failure message carried by both the event
                    // and the future.
                    IOException ie=new IOException(response.message());
                    postEvent(new DownloadEvent(taskId,3,(int)taskId,ie.getMessage()));
                    completer.onFailure(call,ie);
                }
            }
        });
    }
    /**
     * to post event on the event bus
     * @param event to put
     */
    public void postEvent(DownloadEvent event){
        // Delivery goes to subscribers registered on the default EventBus, from whatever thread
        // calls this, here the OkHttp callback thread.
        EventBus.getDefault().post(event);
    }

    /**
     * cancels the running request when the work is stopped
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onStopped() {
        super.onStopped();
        AppLog.debugMessage(StringCodec.decode(new byte[]{}, 172),StringCodec.decode(new byte[]{}, 178));
        // call is still null if the work is stopped before download has created the request.
        if(call!=null){
            call.cancel();
        }
    }

    /**
     * starts the download; the future completes through the download callback
     * @return ListenableWorker.result
     */
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // getFuture passes a completer to startDownload; the returned future stays pending until
        // the CompletionCallback sets a result or an exception.
        return CallbackToFutureAdapter.getFuture(this::startDownload);
    }
}
