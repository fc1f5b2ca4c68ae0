// Stand-in for the AMap location SDK (not served by any Maven registry): the callback that
// AMapLocationClient reports each position fix to.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
