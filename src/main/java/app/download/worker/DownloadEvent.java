/*
 * Carrier for one download task's status, posted through EventBus and matched to a listener by its
 * task id. Each constructor fills taskId and state plus one subset of the other fields, and leaves
 * the rest at zero or null.
 */
package app.download.worker;

public class DownloadEvent {
    /**
     * State codes are 0 idle, 1 running, 2 succeeded and 3 failed. Nothing checks that the state
     * field holds one of them.
     */
    public static final int STATE_RUNNING = 1;
    private int progress;
    private int total;
    private int state;
    private int code;
    private String message;
    private String path;
    private long taskId;
    private long size;


    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SUCCEEDED = 2;


    /**
     * Progress-style event: it fills progress and message, while total, code, path and size stay
     * zero or null.
     */
    public DownloadEvent(long taskId,int state,int progress,String msg){
        this.taskId = taskId;
        this.state = state;
        this.progress = progress;
        this.message = msg;
    }
    /**
     * Path-only event; every field except taskId, state and path keeps its default.
     */
    public DownloadEvent(long taskId,int state,String path){
        this.taskId = taskId;
        this.state = state;
        this.path = path;
    }
    public DownloadEvent(long taskId,int state,int total,int code){
        this.taskId = taskId;
        this.state = state;
        this.total = total;
        this.code = code;
    }

    /**
     * This differs from the previous constructor only in its long last argument, so the argument's
     * type picks the overload. new DownloadEvent(7L, 2, 100, 5) binds to the code version, and new
     * DownloadEvent(7L, 2, 100, 5L) binds to this size version.
     */
    public DownloadEvent(long taskId,int state,int total, long size){
        this.taskId = taskId;
        this.state = state;
        this.total = total;
        this.size = size;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
