/*
 * Passes Android messages sent to one main-thread Handler on to every registered listener. The
 * nested holder class creates the single instance on the first getInstance call, bound to the main
 * Looper. As a result, handleMessage and every listener callback run on the main thread, whichever
 * thread sent the message.
 */
package net.jalvovia.client.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.support.text.codec.StringDecoder;

import java.util.Vector;

import net.common.codec.text.impl.Decoder;

public class MessageBus extends Handler {

    private static final String TAG = MessageBus.class.getSimpleName();

    private Vector<MessageListener> listeners;

    public interface MessageListener {
        void onMessage(Message message);
    }

    private MessageBus() {
        super(Looper.getMainLooper());
        this.listeners = new Vector<>();

        Log.e(TAG, Decoder.decode(new byte[]{}, 0x5D));
    }

    public static MessageBus getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        private static final MessageBus instance = new MessageBus();

        private InstanceHolder() {

        }

        public static MessageBus getInstance() {
            return instance;
        }
    }

    // Iterates over a snapshot, newest listener first
    private void notifyListeners(Message message) {
        // Copying first lets a callback add or remove listeners, itself included, without
        // disturbing this pass.
        Object[] vector = listeners.toArray();
        for (int i = vector.length - 1; i >= 0; --i) {

            ((MessageListener) vector[i]).onMessage(message);
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        listeners.removeElement(listener);

    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        // With no listeners, the message is only logged and then dropped.
        if (getListenerCount() > 0) {
            notifyListeners(message);
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, 0xF8));
        }

    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * Null is rejected so dispatch never meets a null entry, and a duplicate is skipped so each
     * listener gets a message once.
     */
    public synchronized void addListener(MessageListener listener) {
        if (listener == null)
            throw new NullPointerException();

        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }
}
