package app.weather.client.core.net.model;

import app.json.serial.annotation.ConfigKey;

import app.text.codec.core.TextDecoder;

public final class ApiResponse<T> {
    @ConfigKey("code")
    private int code;

    @ConfigKey("message")
    private String message = "";

    @ConfigKey("data")
    private T data;

    @ConfigKey("timestamp")
    private String timestamp = "";

    public final T getData() {
        return data;
    }

    @Override
    public String toString() {
        return TextDecoder.decode(new byte[]{}, 9) + code +
                TextDecoder.decode(new byte[]{}, 180) + message +
                TextDecoder.decode(new byte[]{}, 216) + data + ")";
    }
}
