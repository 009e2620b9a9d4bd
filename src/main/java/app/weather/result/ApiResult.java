/*
 * Gson model for a result with code, data and msg.
 */
package app.weather.result;

import com.google.gson.annotations.SerializedName;

public final class ApiResult<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private T data;

    @SerializedName("msg")
    private String msg;

    /**
     * Both must hold: for example, code 1 with null data gives false.
     */
    public final boolean isSuccess() {
        return code == 1 && data != null;
    }

    public final T getData() {
        return data;
    }
}
