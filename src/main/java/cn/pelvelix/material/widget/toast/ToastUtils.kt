/*
 * Gives static toast helpers and a one-time setup through a companion object. showShort builds a
 * centered toast through ToastBridge. The toast uses the dark mode and a top icon.
 * initWithApplication passes an Application context to ContextUtils and the activity lifecycle
 * helper.
 */
package cn.pelvelix.material.widget.toast

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import cn.pelvelix.material.activity.impl.UtilsActivityLifecycleImpl
import cn.pelvelix.material.widget.toast.view.ToastBridge
import com.pelvelix.utils.ContextUtils
import com.pelvelix.utils.R
import kotlin.jvm.JvmStatic

/**
 * Toast工具类
 */
class ToastUtils {
    companion object {
        private var toast: Toast? = null

        /**
         * 显示较短的toast
         *
         * @param content
         */
        @JvmStatic
        fun showShort(content: CharSequence?) {
            // A null content shows nothing and raises no error.
            content?.let {
                ToastBridge.make()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .setMode("dark")
                    .setTopIcon(R.mipmap.ic_toast)
                    .show(it)
            }
        }

        private var centerToast: Toast? = null

        private var imageToast: Toast? = null

        /**
         * 设置全局的上下文对象
         * @param context 上下文对象
         */
        @JvmStatic
        fun initWithApplication(context: Context?) {
            // Any context that is not an Application, such as an Activity, is ignored without
            // error.
            if (context is Application) {
                ContextUtils.init(context)
                UtilsActivityLifecycleImpl.init(context)
            }
        }
    }
}
