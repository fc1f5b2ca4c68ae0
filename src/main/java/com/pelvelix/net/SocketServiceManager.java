/*
 * Keeps one process-wide link to the bound WebSocketService and passes its events on to registered
 * listeners. builder binds the service and, once it connects, hands the service the address, ping
 * and timeout values plus webSocketCallback. Until then webSocketService is null, so every send,
 * close and status call quietly does nothing. Incoming text is queued in deque and delivered by a
 * single SocketReceiveRunable thread, while open, close and failure events reach listeners
 * directly on the caller's thread. The listener list is shared by reference with that thread, so
 * changes to it are seen there without a refresh.
 */
package com.pelvelix.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelvelix.net.callback.OnCallbackDataListener;
import com.pelvelix.net.callback.OnSendCallBack;
import com.pelvelix.net.runable.SocketReceiveRunable;
import com.pelvelix.net.service.WebSocketService;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.Response;

import okio.ByteString;

@Deprecated
public class SocketServiceManager {

    private static SocketServiceManager socketServiceManager;

    private SocketServiceManager() {

    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static SocketServiceManager getInstance() {
        if (socketServiceManager == null) {
            synchronized (SocketServiceManager.class) {
                if (socketServiceManager == null) {
                    socketServiceManager = new SocketServiceManager();
                }
            }
        }
        return socketServiceManager;
    }

    private WebSocketService webSocketService;
    private Context mContext;
    private List<OnCallbackDataListener> listeners = new ArrayList<>();
    private SocketReceiveRunable receiveRunable;
    private ServiceConnection serviceConnection;
    /**
     * Unbounded, so put in onMessage waits only if interrupted, never for space; the receive
     * thread drains it.
     */
    private LinkedBlockingDeque<String> deque = new LinkedBlockingDeque<>();
    /**
     * Handed to the service once bound. Text messages are queued rather than delivered here, so
     * listener onCallBack runs on the receive thread; the other three events call listeners in
     * place.
     */
    private WebSocketService.WebSocketCallback webSocketCallback = new WebSocketService.WebSocketCallback() {
        @Override
        public void onMessage(String message) {
            try {
                if (deque != null) {
                    deque.put(message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOpen() {
            if (listeners != null && listeners.size() > 0) {
                for (OnCallbackDataListener listener : listeners) {
                    listener.onOnpen();
                }
            }
        }

        @Override
        public void onClosed() {
            if (listeners != null && listeners.size() > 0) {
                for (OnCallbackDataListener listener : listeners) {
                    listener.onClosed();
                }
            }
        }

        @Override
        public void onFailed(Throwable t, Response response) {
            if (listeners != null && listeners.size() > 0) {
                for (OnCallbackDataListener listener : listeners) {
                    listener.onFailed(t, response);
                }
            }
        }
    };

    public SocketServiceManager builder(Context mContext,final String ip,final int pingIntervalSecond,final int readTimeOut) {
        this.mContext = mContext;
        if (this.mContext != null) {
            Intent serviceIntent = new Intent(this.mContext, WebSocketService.class);
            if (serviceConnection != null) {
                serviceConnection = null;
            }
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }
            // The receive thread is started at most once per manager. Later builder calls only
            // point it at the current list, which matters after unBindService nulled the list and
            // addCallbackListener made a new one.
            if (receiveRunable == null) {
                receiveRunable = new SocketReceiveRunable(deque, listeners);
                new Thread(receiveRunable).start();
            } else {
                receiveRunable.refreshCallbackListeners(listeners);
            }
            // A new connection is made on each call; the service fields are set only when binding
            // completes, asynchronously after bindService returns.
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    WebSocketService.LocalBinder localBinder = (WebSocketService.LocalBinder) service;
                    webSocketService = localBinder.getService();
                    webSocketService.setConnectIp(ip,pingIntervalSecond,readTimeOut);
                    webSocketService.setWebSocketCallback(webSocketCallback);

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    webSocketService = null;
                }
            };
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // Also covers a null context, so adding and removing listeners still work when nothing was
        // bound.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        return this;
    }

    public void addCallbackListener(OnCallbackDataListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        // contains uses equals, so an equal listener is not registered twice.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void close() {
        if (webSocketService != null) {
            webSocketService.close();
        }
    }

    public void removeCallbackDataListener(OnCallbackDataListener listener) {
        if (this.listeners != null && this.listeners.size() > 0) {
            // Keeps the index of the last equal entry and removes just that one; add's duplicate
            // check leaves at most one.
            int index = -1;
            for (int i = 0; i < this.listeners.size(); i++) {
                if (this.listeners.get(i).equals(listener)) {
                    index = i;
                }
            }
            if (index != -1) {
                this.listeners.remove(index);
            }
        }
    }

    /**
     * Clearing empties the same list object the receive thread iterates, so queued messages stop
     * reaching old listeners; builder must run again before the service is bound again.
     */
    public void unBindService() {
        if (mContext != null && serviceConnection != null) {
            mContext.unbindService(serviceConnection);
        }
        if (listeners != null) {
            listeners.clear();
        }
        listeners = null;
        serviceConnection = null;
    }

    public void retryConnect() {
        if (webSocketService != null) {
            webSocketService.retryConnect();
        }
    }

    /**
     * Reports false whenever no service is bound, not only when the socket is down.
     */
    public boolean isConnect() {
        boolean isConnect = false;
        if (webSocketService != null) {
            isConnect = webSocketService.isConnected();
        }
        return isConnect;
    }

    /**
     * With no bound service the message is dropped and listener is never called.
     */
    public void sendMessage(String message, OnSendCallBack listener) {
        if (webSocketService != null) {
            webSocketService.send(message, listener);
        }
    }
    /**
     * 目前仅支持16M以下大小的文件
     */
    public void sendBytes(String message, OnSendCallBack listener, byte... bits) {
        // Null or empty payloads, and sizes that round to 16 MiB or more, are reported as failures
        // with the given message; with no bound service nothing is sent or reported.
        if (webSocketService != null) {
            if (bits==null){
                listener.onResult(false,message);
                return;
            }
            if (bits.length==0){
                listener.onResult(false,message);
                return;
            }

            // Locale.US fixes the decimal separator to '.', which Double.valueOf needs; '#.00'
            // prints values under 1 as, e.g., '.50', which still parses.
            DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            String temp = decimalFormat.format(((double) bits.length / 1024 / 1024));//保留两位小数
            double d=Double.valueOf(temp);
            // The check uses the rounded value. 16,772,000 bytes is 15.995 MiB, formats as '16.00'
            // and is rejected although it is below 16 MiB, while 16,000,000 bytes gives 15.26 and
            // is sent.
            if (d < 16) {
                ByteString bytes = ByteString.of(bits);
                webSocketService.send(bytes, message, listener);
            } else {
                listener.onResult(false,message);
            }
        }
    }

    /**
     * Unlike the overload above, no size check is applied, and a null array is ignored without
     * calling listener.
     */
    public void sendBytes(byte[] bytes, OnSendCallBack listener) {
        if (this.webSocketService != null) {
            if (bytes != null) {
                ByteString byteString = new ByteString(bytes);
                this.webSocketService.sendBytes(byteString, listener);
            }
        }
    }
}
