/*
 * Gson model for a response envelope holding code, message, data and timestamp, with message and
 * timestamp starting as empty strings.
 */
package app.weather.client.core.net.model;

import com.google.gson.annotations.SerializedName;

import app.text.codec.core.TextDecoder;

public final class ApiResponse<T> {
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message = "";

    @SerializedName("data")
    private T data;

    @SerializedName("timestamp")
    private String timestamp = "";

    public final T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Joins code, message and data with decoded separators and a closing parenthesis;
        // timestamp is not included.
        return TextDecoder.decode(new byte[]{}, 9) + code +
                TextDecoder.decode(new byte[]{}, 180) + message +
                TextDecoder.decode(new byte[]{}, 216) + data + ")";
    }
}
