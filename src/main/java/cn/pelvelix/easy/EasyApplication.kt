/*
 * Sets up the app's shared services once per process at launch: toasts, MMKV storage, the endpoint
 * and key settings in EasyConstant, routing, the HTTP client and its interceptors, push, APM
 * logging, notification channels and the local log. The order matters wherever a step reads what
 * an earlier one set. The EasyConstant overrides happen before HttpManager reads httpBaseUrl and
 * before ApmLogHandler reads the channel ids. Routes are registered before ARouter.init.
 */
package cn.pelvelix.easy

import android.app.Application
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.net.interceptor.AesInterceptor
import cn.pelvelix.comeasy.net.interceptor.PrettyHttpLogInterceptor
import cn.pelvelix.comeasy.net.interceptor.ResponseInterceptor
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.utils.NotificationUtils
import cn.pelvelix.easy.push.EasyPushCallback
import cn.pelvelix.im.utils.LocalLogUtil
import cn.pelvelix.material.widget.toast.ToastUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.apmlog.ApmLogHandler
import com.pelvelix.net.HttpManager
import com.pelvelix.push.utils.PushService
import com.tencent.mmkv.MMKV

/**
 * Starts the singletons the app's screens rely on. Every host and key comes from a setting: a
 * system property of the same name overrides the value the code holds by default.
 */
class EasyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ToastUtils.initWithApplication(this)
        // MMKV.initialize has to run before any MMKV storage is opened.
        MMKV.initialize(this)
        EasyConstant.httpBaseUrl = setting("easy.baseUrl", EasyConstant.httpBaseUrl)
        EasyConstant.socketUrl = setting("easy.socketUrl", EasyConstant.socketUrl)
        EasyConstant.docsUrl = setting("easy.docsUrl", EasyConstant.docsUrl)
        EasyConstant.filesUrl = setting("easy.filesUrl", EasyConstant.filesUrl)
        EasyConstant.appChannelId = setting("easy.appChannelId", EasyConstant.appChannelId)
        EasyConstant.datachannelId = setting("easy.dataChannelId", EasyConstant.datachannelId)
        EasyConstant.aesKey = setting("easy.aesKey", EasyConstant.aesKey)
        EasyConstant.aesIv = setting("easy.aesIv", EasyConstant.aesIv)
        EasyConstant.qqImapHost = setting("easy.mail.qqImapHost", EasyConstant.qqImapHost)
        EasyConstant.qqSmtpHost = setting("easy.mail.qqSmtpHost", EasyConstant.qqSmtpHost)
        // The ports pass through the same String setting, so mailImapPort and mailSmtpPort are
        // held as strings.
        EasyConstant.mailImapPort = setting("easy.mail.imapPort", EasyConstant.mailImapPort)
        EasyConstant.mailSmtpPort = setting("easy.mail.smtpPort", EasyConstant.mailSmtpPort)

        initRouter()
        // Reads httpBaseUrl after its override above, so a base URL set by property reaches the
        // client. The interceptors are added in the order AES, response, pretty log.
        HttpManager.getIns().setBaseUrl(EasyConstant.httpBaseUrl).init(this)
            .addInterceptor(AesInterceptor())
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(PrettyHttpLogInterceptor())
        UserInfoUtil.changeHttpHeads()

        // Each vendor push id, key and secret falls back to an empty string when its property is
        // unset.
        PushService.setPushService(
            PushService.Builder()
                .setEmuiAppId(setting("easy.push.emuiAppId", ""))
                .setMiuiPush(setting("easy.push.miuiAppId", ""), setting("easy.push.miuiAppKey", ""))
                .setFlymePush(setting("easy.push.flymeAppId", ""), setting("easy.push.flymeAppKey", ""))
                .setOppoPush(setting("easy.push.oppoAppKey", ""), setting("easy.push.oppoAppSecret", ""))
                .setCallback(EasyPushCallback(this))
        )
        ApmLogHandler.getInstance().setHttpPost(setting("easy.logUrl", "https://api.log-service.example/ms-log/ml/v1/add"))
        // Reads appChannelId and datachannelId after their overrides above.
        ApmLogHandler.getInstance().enablePageRecording(true).init(this, EasyConstant.appChannelId, EasyConstant.datachannelId)
        NotificationUtils.initChannel(this)
        LocalLogUtil.init()
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files unless they are registered
     * first, the way ARouter's Gradle register plugin does it.
     */
    private fun initRouter() {
        // getDeclaredMethod finds register whatever its visibility, and setting isAccessible lets
        // invoke call it even when it is not public.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each suffix becomes a full class name, for example Root$$app gives
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app. The null receiver works only
        // because register is called as a static method.
        ROUTE_CLASSES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$" + it) }
        ARouter.init(this)
    }

    /**
     * The elvis operator returns default only when System.getProperty gives null, meaning the
     * property is unset. A property set to an empty string still overrides.
     */
    private fun setting(key: String, default: String): String = System.getProperty(key) ?: default

    companion object {
        /**
         * One suffix for each route table passed to register: the ARouter API's own root and
         * provider tables, then the root and provider tables of the app and of each module.
         */
        private val ROUTE_CLASSES = listOf(
            "Root\$\$arouterapi", "Providers\$\$arouterapi",
            "Root\$\$app", "Root\$\$comeasy", "Root\$\$module_contacts", "Root\$\$module_document",
            "Root\$\$module_email", "Root\$\$module_message", "Root\$\$module_mine", "Root\$\$module_worker",
            "Providers\$\$comeasy", "Providers\$\$module_contacts", "Providers\$\$module_document",
            "Providers\$\$module_email", "Providers\$\$module_worker"
        )
    }
}
