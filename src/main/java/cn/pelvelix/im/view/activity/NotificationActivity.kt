/*
 * Acts as a short-lived entry point for notification taps and finishes itself in every path of
 * onCreate. Only intents whose action is ACTION_MESSAGE are handled, and the payload is read from
 * an extra under that same key. A non-empty payload is parsed as JSON into a push message, whose
 * type and target id become a ChatUser handed to the chat room screen. An empty payload instead
 * routes to the main page through ARouter, unless that page is already on top in the foreground.
 * Exceptions from parsing or launching are printed and swallowed.
 */
package cn.pelvelix.im.view.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cn.pelvelix.common.mvvm.utils.AppUtils
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.material.activity.utils.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import java.io.Serializable

/**
 * 通知栏活动界面
 */
class NotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action
        Log.d("test", "===intent action===${action}===data===${intent.getStringExtra(ACTION_MESSAGE)}")
        try {
            if (action == ACTION_MESSAGE) {
                val data = intent.getStringExtra(ACTION_MESSAGE)
                // Both a null and an empty extra take this branch.
                if (data.isNullOrEmpty()) {
                    Log.w("test", "由于通知点击后intent传递的内容为空不再具体跳转")
                    checkJumpMainActivity()
                } else {
                    val pushMessage = Gson().fromJson(data, PushChatMessageBean::class.java)
                    val chatUser = ChatUser()
                    chatUser.chatType = pushMessage.type
                    chatUser.targetId = pushMessage.targetId
                    // 直接打开对应聊天室
                    val intent = Intent()
                    intent.component = ComponentName(this, NewChatRoomActivity::class.java)
                    // The cast selects the Serializable overload of putExtra. If ChatUser were not
                    // Serializable it would throw ClassCastException, which the catch below
                    // absorbs.
                    intent.putExtra("chatUser", chatUser as Serializable)
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after either branch and after a caught exception, so this activity does not stay
        // open.
        finish()
    }

    /**
     * 检查去进入主页面
     */
    private fun checkJumpMainActivity() {
        // The check below compares only simple class names: the routed destination's against the
        // current top activity's.
        val postCard = ARouter.getInstance().build("/app/activity/MainActivity")
        val topActivity = ActivityUtils.getTopActivity()
        // 当前应用已启动且在前台主页
        if (topActivity != null && !AppUtils.isBackground(applicationContext)
            && postCard.destination.simpleName == ActivityUtils.getTopActivity()!!::class.simpleName
        ) {
            Log.w("test", "当前应用已启动且在前台主页，不需要跳转到主页")
            return
        }
        Log.w("test", "跳转主页且new task")
        // Reached when there is no top activity, the app is in the background, or a different
        // activity is on top.
        postCard.navigation()
    }

    companion object {
        // Intent Action
        const val ACTION_MESSAGE = "notification_message_clicked"
    }

}
