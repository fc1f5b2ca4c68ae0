/*
 * Adds View extensions that wrap a listener in ClickListenerWrapper with a consumption window in
 * milliseconds, one second by default, and install the wrapper as the click listener.
 * setSaraProofOnClickListener has the same overloads and body as setOnClickListener2.
 */
package cn.pelvelix.comeasy.utils

import android.view.View
import kotlin.Unit

/**
 *点击事件
 */
private var lastClickTimestamp = 0L
fun View.setOnClickListener2(
    consumptionWindowInMs: Long = 1 * 1000,
    listener: View.OnClickListener
) = setOnClickListener(ClickListenerWrapper(consumptionWindowInMs, listener))


/**
 * A trailing lambda resolves to this overload, and an OnClickListener object resolves to the one
 * above.
 */
fun View.setOnClickListener2(
    consumptionWindowInMs: Long = 1 * 1000,
    listener: (View) -> Unit
) = setOnClickListener(ClickListenerWrapper(consumptionWindowInMs, listener))


fun View.setSaraProofOnClickListener(
    consumptionWindowInMs: Long = 1 * 1000,
    listener: View.OnClickListener
) = setOnClickListener(ClickListenerWrapper(consumptionWindowInMs, listener))


fun View.setSaraProofOnClickListener(
    consumptionWindowInMs: Long = 1 * 1000,
    listener: (View) -> Unit
) = setOnClickListener(ClickListenerWrapper(consumptionWindowInMs, listener))
