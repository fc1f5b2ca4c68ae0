/*
 * Opens one OkHttp WebSocket to the address set on Builder and forwards open, text, close and
 * failure events to the builder's OnCallbackDataListener. Builder.connect creates the service and
 * starts connecting at once. The socket opens asynchronously, so sendMessage returns false until
 * onOpen sets isConnect. A failure tears everything down through close and, when a reconnect delay
 * is set, builds a HandlerThread whose delayed message calls connect again with the stored
 * builder. close marks the service closed, so a failure that follows a manual close schedules no
 * reconnect.
 */
package com.pelvelix.net.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pelvelix.net.callback.OnCallbackDataListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebService {

    private WebSocket socketClient;
    private boolean isConnect;
    /**
     * Kept so the reconnect handler and the text-message callback can reach the settings of the
     * latest connect call.
     */
    private Builder mBuilder;
    private Handler mHandler;
    private HandlerThread reconnectThread;
    /**
     * Volatile because it is written by close and connect on the caller's thread, on OkHttp's
     * callback thread and on the reconnect thread.
     */
    private volatile boolean isClosed;

    public boolean sendMessage(String msg) {
        // Gives false without trying to send when there is no socket or it has not opened yet;
        // otherwise gives OkHttp's send result, which is false once the socket is closing or its
        // outgoing queue is full.
        return socketClient != null && isConnect && socketClient.send(msg);
    }

    public boolean getConnectionStatus() {
        return isConnect;
    }

    public boolean close() {
        // Set first so a failure callback arriving during this call sees the manual close and
        // skips reconnecting.
        isClosed = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (reconnectThread != null) {
            reconnectThread.quitSafely();
        }
        reconnectThread = null;
        boolean flag = true;
        // Code 1000 is the normal-closure status; flag stays true when there was no socket to
        // close.
        if (socketClient != null)
            flag = socketClient.close(1000, "manual close");
        socketClient = null;
        return flag;
    }

    public void connect(Builder builder) {
        mBuilder = builder;
        // Cleared so a later failure of this new socket may reconnect again.
        isClosed = false;
        // A ping interval of zero or below becomes 0, which turns OkHttp's ping frames off.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .pingInterval(builder.pingIntervalSecond > 0 ? builder.pingIntervalSecond : 0, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(builder.connectIp)
                .addHeader("client", "android")
                .build();
        socketClient = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                if (builder.listener != null) {
                    builder.listener.onClosed();
                }
                isConnect = false;
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                isConnect = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                isConnect = false;
                if (null != builder && builder.listener != null) {
                    builder.listener.onFailed(t, response);
                }
                // Captured before close, because close itself sets isClosed to true and would
                // otherwise suppress every reconnect.
                boolean wasClosed = isClosed;
                // Drops the failed socket, handler and thread, so initHandler below creates fresh
                // ones.
                close();
                if (!wasClosed && null != builder && builder.reconnectSpaceSeond > 0) {
                    initHandler(builder.connectIp);
                    // The delay is given in seconds: with reconnectSpaceSeond 5 the message fires
                    // after 5000 ms, and the handler calls connect on the reconnect thread.
                    mHandler.sendEmptyMessageDelayed(0, builder.reconnectSpaceSeond * 1000);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (mBuilder != null && mBuilder.listener != null) {
                    mBuilder.listener.onCallBack(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are not passed on to the listener.
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                isConnect = true;
                if (builder.listener != null) {
                    builder.listener.onOnpen();
                }

            }
        });
    }

    private void initHandler(String connectIp) {
        if (reconnectThread == null) {
            reconnectThread = new HandlerThread(connectIp + "_reconnect");
            reconnectThread.start();
        }
        if (mHandler == null) {
            mHandler = new Handler(reconnectThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only message 0 triggers a reconnect, and it reuses the last builder, so the
                    // listener and delays stay the same.
                    if (msg != null && msg.what == 0 && mBuilder != null) {
                        connect(mBuilder);
                    }
                }
            };
        }
    }

    public static class Builder {

        private OnCallbackDataListener listener;
        private long reconnectSpaceSeond;
        private String connectIp;
        private long pingIntervalSecond;

        public Builder setConnectIp(String connectIp) {
            this.connectIp = connectIp;
            return this;
        }

        public Builder setOnCallbackListener(OnCallbackDataListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setReconnectSpaceSeond(long reconnectSpaceSeond) {
            this.reconnectSpaceSeond = reconnectSpaceSeond;
            return this;
        }

        public Builder setPingIntervalSecond(long pingIntervalSecond) {
            this.pingIntervalSecond = pingIntervalSecond;
            return this;
        }

        /**
         * Returns as soon as connecting starts; the listener's onOnpen signals when the socket can
         * actually send.
         */
        public WebService connect() {
            WebService service = new WebService();
            service.connect(this);
            return service;
        }
    }
}
