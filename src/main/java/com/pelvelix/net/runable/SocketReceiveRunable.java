/*
 * Worker loop that blocks on the shared deque and, on its own thread, passes each taken message to
 * every listener in list order.
 */
package com.pelvelix.net.runable;

import com.pelvelix.net.callback.OnCallbackDataListener;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class SocketReceiveRunable implements Runnable {

    protected LinkedBlockingDeque<String> deque;
    private List<OnCallbackDataListener> listeners;
    /**
     * Loop flag; onDestroy ends the loop only after the current take returns, since take blocks
     * until a message arrives.
     */
    private boolean isGon = true;

    public SocketReceiveRunable(LinkedBlockingDeque<String> deque, List<OnCallbackDataListener> listeners) {
        this.deque = deque;
        this.listeners = listeners;
        isGon = true;
    }

    public void onDestroy() {
        isGon = false;
    }

    @Override
    public void run() {
        while (isGon) {
            try {
                String message = deque.take();
                // Index loop over the live shared list, so listeners added or removed elsewhere
                // take effect from the next message.
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onCallBack(message);
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop keeps running while isGon is true.
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-arms the flag and swaps to the new list, keeping the old list when given null; setting
     * the flag does not restart a loop that has already exited.
     */
    public void refreshCallbackListeners(List<OnCallbackDataListener> listeners) {
        if (!isGon) {
            isGon = true;
        }
        if (listeners != null) {
            this.listeners = listeners;
        }
    }
}
