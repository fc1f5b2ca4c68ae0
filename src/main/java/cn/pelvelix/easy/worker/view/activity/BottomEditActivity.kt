/*
 * Collects an approval comment and submits it together with the action chosen by the caller.
 * onCreate reads the flow id, the action and the showData JSON from the intent. The publish button
 * then calls approval, which posts to approval/approval, and on success returns RESULT_OK to the
 * caller and closes. BottomEditRemainCountWatcher reads maxLength from this activity to show the
 * character count.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import cn.pelvelix.comeasy.bean.ComponentResult
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.databinding.ActivityBottomEditBinding
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BottomEditActivity : AppCompatActivity() {
    /**
     * Components parsed from the showData extra, which are sent back unchanged as tempShowData.
     */
    private var showData: List<ComponentResult> = emptyList()
    /**
     * The ARouter injector also fills id and action, and onCreate reads the same extras again. The
     * defaults of -1 and an empty string remain only when those extras are missing.
     */
    @JvmField
    var id = -1
    @JvmField
    var action = ""
    var maxLength = 100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBottomEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etComments.requestFocus()
        id = intent.getIntExtra("fkey", -1)
        // skey carries the action as a string. The publish click converts it with toInt, which
        // throws if the string is empty or not a number.
        action = intent.getStringExtra("skey") ?: ""
        val data = intent.getStringExtra("showData")
        showData = Gson().fromJson(data, object : TypeToken<List<ComponentResult>>() {}.type)

        binding.tvDataPublish.setOnClickListener {
            approval(id, action.toInt(), binding.etComments.text.toString(), showData)
        }
        binding.etComments.addTextChangedListener(BottomEditRemainCountWatcher(binding, this))

        // A touch-down on the root view closes the screen without submitting. Returning false
        // leaves the event unconsumed.
        binding.rootView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.etComments.clearFocus()
                finish()
            }
            return@setOnTouchListener false
        }
    }


    /**
     * Shows the page loading dialog, then posts the user's token, the flow id, the numeric action,
     * the typed reason and the components.
     */
    fun approval(id: Int, action: Int, reason: String, tempShowData: List<ComponentResult>) {
        LoadingDialogHelper.showPageLoading(this, false)
        HttpManager.Builder()
            .url("approval/approval")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("flowPathId", id)
            .param("action", action)
            .param("reason", reason)
            .param("tempShowData", tempShowData)
            .build()
            .post(object : OnResultListener<BaseResultBean<Any>>() {
                override fun onSuccess(result: BaseResultBean<Any>?) {
                    super.onSuccess(result)
                    result?.apply {
                        // Only code 20000 counts as success. Any other code shows the server's
                        // message and leaves the screen open so the user can try again.
                        if (result.code == 20000) {
                            ToastUtils.showShort("操作成功")
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtils.showShort(message)
                }

                // Hides the loading dialog that approval opened before posting.
                override fun onComplete() {
                    super.onComplete()
                    LoadingDialogHelper.hidePageLoading(this@BottomEditActivity)
                }

            })
    }
}
