/*
 * A bound Android service, marked deprecated, that keeps one OkHttp WebSocket to the address given
 * in setConnectIp and hands its events to a WebSocketCallback. Clients reach the instance through
 * LocalBinder, call setConnectIp to connect, then use send, sendBytes and close. When the socket
 * it currently holds fails, retryConnect posts a delayed message to a background HandlerThread
 * whose handler reconnects. onDestroy sets destroyed and stops that thread, which ends the
 * retries.
 */
package com.pelvelix.net.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelvelix.net.callback.OnSendCallBack;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

@Deprecated
public class WebSocketService extends Service {

    private static final String TAG = "websocket";
    Handler mCheckMsgHandler;
    private WebSocket webSocket;
    private WebSocketCallback webSocketCallback;
    private HandlerThread handlerThread;
    /**
     * Address used by connect; null until setConnectIp is called.
     */
    private String WS = null;
    /**
     * Milliseconds waited before each reconnect attempt, here 5 seconds.
     */
    private int reconnectTimeout = 5 * 1000;
    private int pingIntervalSecond = 0;
    private int readTimeOutSecond = 1;

    private boolean connected = false;
    /**
     * Volatile because retryConnect reads it on OkHttp's callback thread while onDestroy writes it
     * on the main thread.
     */
    private volatile boolean destroyed = false;

    public WebSocketService() {
    }

    public void setConnectIp(String WS, int pingIntervalSecond, int readTimeOutSecond) {
        this.WS = WS;
        this.pingIntervalSecond = pingIntervalSecond;
        this.readTimeOutSecond = readTimeOutSecond;
        // Connects immediately and replaces any socket already held.
        webSocket = connect();
        Log.e(TAG, "setConnectIp>>>>WS:" + WS);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate>>>>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before teardown so a failure arriving meanwhile does not schedule another attempt.
        destroyed = true;
        if (webSocket != null) {
            close();
        }
        if (mCheckMsgHandler != null) {
            mCheckMsgHandler.removeCallbacksAndMessages(null);
            mCheckMsgHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the new instance has no
        // address until setConnectIp is called again.
        return START_STICKY;
    }

    public void retryConnect() {
        if (destroyed) {
            return;
        }
        // With a handler already present, nothing is posted while connected is true.
        if (mCheckMsgHandler != null && !connected) {
            mCheckMsgHandler.sendEmptyMessageDelayed(0, reconnectTimeout);
        } else if (mCheckMsgHandler == null) {
            // The first retry creates the thread and handler lazily.
            initHandlerThread();
            mCheckMsgHandler.sendEmptyMessageDelayed(0, reconnectTimeout);
        }
    }

    private WebSocket connect() {
        if (webSocket != null) {
            // Cancels the old socket without a closing handshake; once the field points elsewhere,
            // that socket's failures no longer schedule retries.
            webSocket.cancel();
            webSocket = null;
        }
        if (pingIntervalSecond < 0) {
            pingIntervalSecond = 0;
        }
        Log.e(TAG, "connect " + WS + ";Thread.name:" + Thread.currentThread().getName());
        // Pings and the read timeout are both disabled by a value of 0; negative settings are
        // mapped to 0.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .pingInterval(pingIntervalSecond > 0 ? pingIntervalSecond : 0, TimeUnit.SECONDS)
                .readTimeout(readTimeOutSecond > 0 ? readTimeOutSecond : 0, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(WS)
                .addHeader("client", "android")
                .build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketHandler());
        return webSocket;
    }

    private void initHandlerThread() {
        handlerThread = new HandlerThread("sendMessage");
        handlerThread.start();
        mCheckMsgHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (null != msg && msg.what == 0) {
                    // Runs on the handler thread and stores the new socket so later sends and the
                    // identity check in onFailure use it.
                    webSocket = connect();
                }
            }
        };
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(String text, OnSendCallBack callBack) {
        // With no socket the text is dropped and the callback is not invoked.
        if (webSocket != null) {
            boolean sendFlag = webSocket.send(text);
            Log.e(TAG, "websocket.send.message:" + text + ";result:" + sendFlag);
            if (callBack != null) {
                callBack.onResult(sendFlag, text);
            }
        }
    }

    public void send(ByteString bytes, String id, OnSendCallBack callBack) {
        if (webSocket != null) {
            boolean sendFlag = webSocket.send(bytes);
            Log.e(TAG, "websocket.send.message:" + bytes + ";result:" + sendFlag);
            if (callBack != null) {
                // Reports the caller's id rather than the bytes, so callers can match results of
                // binary sends.
                callBack.onResult(sendFlag, id);
            }
        }
    }

    public void sendBytes(ByteString byteString, OnSendCallBack callBack) {
        if (webSocket != null && byteString != null) {
            boolean b = webSocket.send(byteString);
            if (callBack != null) {
                callBack.onResult(b, byteString.toString());
            }
        }
    }

    public void close() {
        if (webSocket != null) {
            // connected is cleared only when OkHttp accepted the close, but the field is nulled
            // either way, so a later failure of this socket schedules no retry.
            boolean shutDownFlag = webSocket.close(1000, "manual close");
            Log.e(TAG, "shutDownFlag " + shutDownFlag);
            if (shutDownFlag) {
                connected = false;
            }
            webSocket = null;
        }
    }

    public void setWebSocketCallback(WebSocketCallback webSocketCallback) {
        this.webSocketCallback = webSocketCallback;
    }

    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }

    }

    private class WebSocketHandler extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.e(TAG, "onOpen");
            if (webSocketCallback != null) {
                webSocketCallback.onOpen();
            }
            connected = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.e(TAG, "onMessage.text:" + text);
            if (webSocketCallback != null) {
                webSocketCallback.onMessage(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are logged as JSON through Gson and not passed to the callback.
            Log.e(TAG, "onMessage.bytes:" + new Gson().toJson(bytes));
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.e(TAG, "onClosed");
            if (webSocketCallback != null) {
                webSocketCallback.onClosed();
            }
            connected = false;
        }

        /**
         * Every failure of the current socket schedules another attempt, so retries go on until
         * the service is destroyed.
         */
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "onFailure:t:" + t);
            if (webSocketCallback != null) {
                // The callback hears every failure, including those of replaced sockets, before
                // the identity check below filters out retries.
                webSocketCallback.onFailed(t, response);
            }
            // Compares against the field, so a failure of a socket already replaced or closed
            // returns here without retrying.
            if (webSocket != WebSocketService.this.webSocket) {
                return;
            }
            connected = false;
            retryConnect();
        }
    }

    public interface WebSocketCallback {
        void onOpen();

        void onMessage(String text);

        void onClosed();

        void onFailed(Throwable t, Response response);
    }
}
