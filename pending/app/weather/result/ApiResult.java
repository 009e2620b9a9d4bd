package app.weather.result;

import app.json.serial.annotation.ConfigKey;

public final class ApiResult<T> {
    @ConfigKey("code")
    private int code;

    @ConfigKey("data")
    private T data;

    @ConfigKey("msg")
    private String msg;

    public final boolean isSuccess() {
        return code == 1 && data != null;
    }

    public final T getData() {
        return data;
    }
}
