/*
 * Runs a caller-supplied block on a new fragment transaction and commits whatever transaction the
 * block returns.
 */
package cn.pelvelix.comeasy.utils.Extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
            .func()
            .commit()
}
