/*
 * Turns two Wi-Fi system broadcasts into callbacks on one optional listener. A network-state
 * change that reaches CONNECTED calls onchange with the SSID and BSSID read from WifiManager. A
 * radio state of disabled or enabled calls onclose or onOpen. The listener sits in one field set
 * through setOnWifiChangeListener; while it is null, events are only logged.
 */
package cn.pelvelix.easy.worker.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * WIFI连接状况广播接收者
 */

public class WIFIStateChangedBroadcastReceiver extends BroadcastReceiver {

    private OnWifiChangeListener onWifiChangeListener;

    private final String tag = "WIFI链接状况";
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
            // 这个监听wifi的连接状态即是否连上了一个有效无线路由

            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            NetworkInfo.State state = networkInfo.getState();
            // Only CONNECTED is acted on; connecting, disconnecting and disconnected states pass
            // through with no callback.
            boolean isConnected = state==NetworkInfo.State.CONNECTED;
            if (isConnected) {
                // The SSID and BSSID come from the live connection info, not from the intent, so
                // they reflect the connection at the moment the broadcast is handled.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                Log.d(tag, "连接到WIFI " + wifiInfo.getSSID());
                Log.d(tag, "连接到WIFI " + wifiInfo.getBSSID());
                if (onWifiChangeListener != null) {
                    onWifiChangeListener.onchange(wifiInfo.getSSID(),wifiInfo.getBSSID());
                }
            }

        }
        if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
            // 监听wifi的打开与关闭，与wifi的连接无关

            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
            // The extra defaults to WIFI_STATE_DISABLED when absent, so an intent without it is
            // reported as closed; the transitional enabling and disabling states trigger nothing.
            if(wifiState == WifiManager.WIFI_STATE_DISABLED){
                Log.d(tag, "WIFI关闭" );
                if (onWifiChangeListener != null) {
                    onWifiChangeListener.onclose();
                }
            }
            if(wifiState == WifiManager.WIFI_STATE_ENABLED){
                Log.d(tag, "WIFI开启" );
                if (onWifiChangeListener != null) {
                    onWifiChangeListener.onOpen();
                }
            }

        }
    }

    public void setOnWifiChangeListener(OnWifiChangeListener changeListener){
        this.onWifiChangeListener = changeListener;
    }

    public interface OnWifiChangeListener {
        void onchange(String ssid,String bssid);
        void onclose();
        void onOpen();
    }
}
