package cn.pelvelix.easy.worker.util

import android.content.Context

/**
 * Location helper of the clock-in screen, bound to the application context of the screen that
 * creates it; the positions themselves come from the AMap location client.
 */
class LocationUtils(context: Context) {
    /**
     * Only the application context is kept, so the helper never holds the screen alive.
     */
    val context: Context = context.applicationContext
}
