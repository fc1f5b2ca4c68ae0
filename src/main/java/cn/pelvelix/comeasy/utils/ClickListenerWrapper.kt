package cn.pelvelix.comeasy.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the last one it passed on lies at least consumptionWindowInMs back,
 * so a double tap starts an action once.
 */
class ClickListenerWrapper(
    private val consumptionWindowInMs: Long,
    private val listener: View.OnClickListener
) : View.OnClickListener {

    constructor(consumptionWindowInMs: Long, listener: (View) -> Unit) :
            this(consumptionWindowInMs, View.OnClickListener { listener(it) })

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A zero time means nothing was passed on yet, so the first click always goes through.
        // elapsedRealtime is unaffected by wall-clock changes.
        if (lastClickTime != 0L && now - lastClickTime < consumptionWindowInMs) return
        lastClickTime = now
        listener.onClick(v)
    }
}
