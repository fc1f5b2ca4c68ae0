/*
 * Extends the capture fragment so that, once the parent has handled a decode, a restart-preview
 * message is sent two seconds later and scanning continues.
 */
package cn.pelvelix.comeasy.zxing

import android.graphics.Bitmap

import cn.pelvelix.comeasy.R

import com.pelvelix.zxing.view.CaptureFragment
import com.google.zxing.Result

class MyCaptureFragment :CaptureFragment(){


    override fun handleDecode(result: Result?, barcode: Bitmap?) {
        super.handleDecode(result, barcode)

        if( handler!=null&&analyzeCallback!=null ){
            restartCarema()
        }

    }

    private fun restartCarema() {
        // The handler is checked again because it may have changed during the delay.
        handler.postDelayed({
            if (handler != null) {
                handler!!.sendEmptyMessage(R.id.restart_preview)
            }
        }, 2000)
    }
}
