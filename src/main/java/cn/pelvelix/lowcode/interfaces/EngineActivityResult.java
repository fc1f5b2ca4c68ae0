/*
 * Callback that receives the result Intent from a launched activity.
 */
package cn.pelvelix.lowcode.interfaces;

import android.content.Intent;

public interface EngineActivityResult {
    void onActivityResult(Intent intent);
}
