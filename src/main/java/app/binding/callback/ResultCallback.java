package app.binding.callback;

public interface ResultCallback {
    void onResult(boolean isSuccess, String message);
}
