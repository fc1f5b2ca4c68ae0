/*
 * Sets up and posts app notifications on a single channel. initChannel registers the group and a
 * high-importance channel on Android O and later. It must run before sendNotification, whose
 * builder always targets that channel id, because on those versions a notification for an
 * unregistered channel is not shown. sendNotification maps a NotificationMessage onto a
 * NotificationCompat builder and posts it through NotificationManagerCompat.
 */
package cn.pelvelix.common.mvvm.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cn.pelvelix.common.R

object NotificationUtils {

    private const val groupMessage = "Message"

    private const val channelName = "Channel message" // 用户名称可见

    private const val default_notification_channel_id = "default_channel" // 渠道id对自己可见

    fun initChannel(context: Context) {
        // Channels exist only from API 26; earlier versions take sound and priority from the
        // builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context.applicationContext)

            // 一个app可以存在多个group,每个group都可以添加多个channel

            // 创建group
            val channelGroup =
                NotificationChannelGroup(groupMessage, groupMessage)
            notificationManager.createNotificationChannelGroup(channelGroup)

            // 创建channel
            val channel =
                NotificationChannel(
                    default_notification_channel_id,
                    channelName,
                    NotificationManagerCompat.IMPORTANCE_HIGH
                )

            // 开启指示灯
            channel.enableLights(true)
            // 锁屏显示通知
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            // Places the channel under the group registered above.
            channel.group = groupMessage
            // 向notificationManager 提交创建通知渠道
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun sendNotification(context: Context?, msg: NotificationMessage) {
        // A null context posts nothing and raises no error.
        if (context == null) {
            return
        }
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Auto-cancel dismisses the notification on tap, while the sound and priority set here
        // take effect only below O, where there are no channel settings.
        val notificationBuilder =
            NotificationCompat.Builder(
                context.applicationContext,
                default_notification_channel_id
            ).setSmallIcon(R.mipmap.icon_launcher)
                .setContentTitle(msg.title).setContentText(msg.content)
                .setAutoCancel(true)
                .setSound(defaultSoundUri).setContentIntent(msg.contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setCategory("msg")
                .setDeleteIntent(msg.deleteScreenIntent)
        if (msg.bigTextStyle) {
            // Uses content for the expanded text when bigTextContent is null.
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(msg.bigTextContent ?: msg.content))
        }
        if (msg.fullScreen) {
            // The true flag marks the intent as high priority, so the system may launch it
            // directly instead of showing a heads-up.
            notificationBuilder.setFullScreenIntent(msg.fullScreenIntent, true)
        }

        // 使用notificationBuilder 创建出一个Notification对象
        val notification: Notification = notificationBuilder.build()
        // 通过NotificationManager 发出通知
        NotificationManagerCompat.from(context.applicationContext).notify(msg.tag.ifEmpty { null }, msg.id, notification)
    }


}
