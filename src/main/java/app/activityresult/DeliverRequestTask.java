/*
 * Runnable that hands a loaded request and its view builder to a LoadListener, then either
 * schedules the request's timeout or unbinds it from lifecycle tracking.
 */
package app.activityresult;

import com.codec.text.util.StringDecoder;

import app.codec.Decoder;
import app.router.core.registry.ClassInfo;
import app.internal.Logger2;

public final class DeliverRequestTask implements Runnable {
    public final ClassInfo state;
    public final LoadRequest request;
    public final LoadListener listener;
    public final ViewRequestBuilder builder;
    public final ResultCallback options;

    public DeliverRequestTask(ClassInfo state, LoadRequest request,
                       LoadListener listener, ViewRequestBuilder builder, ResultCallback options) {
        this.state = state;
        this.request = request;
        this.listener = listener;
        this.builder = builder;
        this.options = options;
    }

    @Override
    public void run() {
        // A warning naming the request id is logged whenever the state is attached.
        if (state.attached)
            Logger2.DEFAULT.warn(Decoder.decode(new byte[] {}, 69), request.id);
        listener.onLoaded(request, builder);
        // The timeout is scheduled only when the state is attached and options are present. In
        // every other case the request is unbound from LifecycleBindingRegistry instead.
        if (state.attached && options != null)
            DelayedPoster.postDelayed(request);
        else LifecycleBindingRegistry.unbind(request, StringDecoder.decode(new byte[] {}, 126));
    }
}
