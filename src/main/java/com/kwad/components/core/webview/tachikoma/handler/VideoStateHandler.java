/*
 * Links video playback to script code. A script call goes to the base handler first and is then
 * reported to the StateListener, with this handler as the argument. notifyPlayState sends the
 * native play state back as StateParams. onDestroy clears the listener, so later script calls
 * reach no listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public final class VideoStateHandler extends BaseTachikomaHandler {

    public interface StateListener {
        /**
         * 收到JS的开关视频广告的信号
         *
         * @param handler 当前实例
         */
        void onStateChanged(VideoStateHandler handler);
    }


    /**
     * Optional; when null, script calls are accepted but not reported.
     */
    private StateListener listener;

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 141);
    }

    public final void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
        // The base class is destroyed first, then the listener is dropped.
        super.onDestroy();
        listener = null;
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        super.handle(jsonStr, responseCallback);
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }


    public final void notifyPlayState(boolean isPlaying) {
        // true maps to 1 and false to 2, so notifyPlayState(false) sends a StateParams with
        // playState 2.
        int playState = isPlaying ? 1 : 2;

        StateParams stateParams = new StateParams();
        stateParams.playState = playState;
        send(stateParams);
    }


    @KsJson
    public static class StateParams extends JsonParseable {
        //1代表播放 2代表暂停
        public int playState;
    }
}
