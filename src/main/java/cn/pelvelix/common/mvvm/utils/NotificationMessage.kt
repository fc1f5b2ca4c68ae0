/*
 * Settings for one notification, which NotificationUtils reads to build and post it.
 */
package cn.pelvelix.common.mvvm.utils

import android.app.PendingIntent

/**
 * An empty tag is posted as no tag, so messages left at the default id 1001 replace one another;
 * bigTextContent falls back to content when null.
 */
data class NotificationMessage(var title: String = "",
                               var content: String? = "",
                               var tag: String = "",
                               var id: Int = 1001,
                               var fullScreen: Boolean = false,
                               var contentIntent: PendingIntent? = null,
                               var fullScreenIntent: PendingIntent? = null,
                               var deleteScreenIntent: PendingIntent? = null,
                               var bigTextStyle: Boolean = false,
                               var bigTextContent: String? = null)
