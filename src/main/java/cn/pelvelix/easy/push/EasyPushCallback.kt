package cn.pelvelix.easy.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import cn.pelvelix.common.mvvm.utils.NotificationMessage
import cn.pelvelix.common.mvvm.utils.NotificationUtils
import cn.pelvelix.im.view.activity.NotificationActivity
import com.pelvelix.push.bean.PushMessageBean
import com.pelvelix.push.constraint.PushInterface

/**
 * The app's push callback: keeps the token the vendor push service gave this device, and shows a
 * pushed message as a notification whose tap opens NotificationActivity, which opens the chat.
 */
class EasyPushCallback(context: Context) : PushInterface {
    /**
     * The application context is held, so this long-lived callback does not keep an activity
     * alive.
     */
    private val context = context.applicationContext

    /** The device's push token; null until the vendor service hands one over. */
    @Volatile
    var token: String? = null
        private set

    override fun onRegister(token: String) {
        Log.d("push", "push token $token")
        this.token = token
    }

    override fun onRefreshToken(token: String) {
        onRegister(token)
    }

    override fun onTokenError(e: Exception) {
        Log.w("push", "no push token", e)
    }

    override fun onReceiveMessage(pushMessageBean: PushMessageBean) {
        val intent = Intent(context, NotificationActivity::class.java)
            .setAction(NotificationActivity.ACTION_MESSAGE)
            .putExtra(NotificationActivity.ACTION_MESSAGE, pushMessageBean.data)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Every message uses the same action and request code 0, so they share one PendingIntent.
        // FLAG_UPDATE_CURRENT puts the newest message's data into it. FLAG_IMMUTABLE is required
        // from Android 12 on.
        val tap = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // A missing title becomes an empty string.
        NotificationUtils.sendNotification(context,
            NotificationMessage(title = pushMessageBean.title ?: "", content = pushMessageBean.content, contentIntent = tap))
    }
}
