/*
 * Open base for every view model the base activity and fragment create.
 */
package cn.pelvelix.common.mvvm.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
