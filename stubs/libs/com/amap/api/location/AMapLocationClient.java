// Stand-in for the AMap location SDK (not served by any Maven registry). A location service of the
// device, so it does no positioning: a run or a test sets the device's position with
// setCurrentLocation, and every started client reports that position to its listener on the main
// thread (at start and on each change); with no position set it reports a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AMapLocationClient {

    private static final Set<AMapLocationClient> STARTED = new CopyOnWriteArraySet<>();
    private static volatile boolean hasPosition;
    private static volatile double currentLatitude;
    private static volatile double currentLongitude;
    private static volatile String currentAddress = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /**
     * Builds without privacy consent, unlike the real SDK, whose constructor throws until consent
     * has been given.
     */
    public AMapLocationClient(Context context) {
    }

    /** The privacy notice of the SDK; the stand-in collects nothing, so there is nothing to record. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /** Sets the device's position and reports it to every started client. */
    public static void setCurrentLocation(double latitude, double longitude, String address) {
        currentLatitude = latitude;
        currentLongitude = longitude;
        currentAddress = address == null ? "" : address;
        hasPosition = true;
        for (AMapLocationClient client : STARTED) {
            client.report();
        }
    }

    /** Forgets the position: started clients report a failed fix from now on. */
    public static void clearCurrentLocation() {
        hasPosition = false;
    }

    /**
     * Never read, unlike the real SDK, which follows its mode and interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        STARTED.add(this);
        report();
    }

    public void stopLocation() {
        STARTED.remove(this);
    }

    private void report() {
        final AMapLocation location = new AMapLocation("amap");
        if (hasPosition) {
            location.setLatitude(currentLatitude);
            location.setLongitude(currentLongitude);
            location.setAddress(currentAddress);
            location.setErrorCode(0);
        } else {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no position is set on this device");
        }
        handler.post(() -> {
            AMapLocationListener current = listener;
            if (current != null && STARTED.contains(this)) {
                current.onLocationChanged(location);
            }
        });
    }
}
