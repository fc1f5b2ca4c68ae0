/*
 * Keeps BottomEditActivity's counter label in step with the comment field, showing the typed
 * length over the activity's maxLength. For example, 12 characters with a maxLength of 100 display
 * as 12/100. Only afterTextChanged does any work.
 */
package cn.pelvelix.easy.worker.view.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import cn.pelvelix.easy.worker.databinding.ActivityBottomEditBinding

class BottomEditRemainCountWatcher(
    private val binding: ActivityBottomEditBinding,
    private val activity: BottomEditActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val count = if (!TextUtils.isEmpty(s.toString())) {
            s.toString().length
        } else 0
        binding.remainQuantity.text = "$count/${activity.maxLength}"
    }
}
