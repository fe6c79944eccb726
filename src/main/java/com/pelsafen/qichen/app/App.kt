package com.pelsafen.qichen.app

import android.provider.Settings
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.drake.net.NetConfig
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.ext.serverUrl
import com.pelsafen.qichen.utils.Common
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.liteav.trtccalling.TUICallingImpl
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfflineCancelBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.StudentRecSureOfflineBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TeacherSureOfflineBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.OfflineCancelHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.StudentRecSureOfflineHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TeacherSureOfflineHolder
import java.io.File

object App {

    private const val TPNS_BUSINESS_ID = 1L

    /** A folder under the app's files, made on first use, with a trailing separator. */
    private fun dir(name: String): String {
        val app = QiChenApp.instants
        return File(app.getExternalFilesDir(null) ?: app.filesDir, name).apply { mkdirs() }.path + File.separator
    }

    val voiceFilePath get() = dir("voice")
    val videoFilePath get() = dir("video")
    val faceImageFilePath get() = dir("face")
    val musicDownloadPath get() = dir("music")

    /** The SDKs that may only start once the user has agreed to the privacy terms. */
    fun initSdk() {
        val app = QiChenApp.instants
        NetConfig.app = app
        NetConfig.host = serverUrl
        V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
            override fun onKickedOffline() = Common.showKickedOfflineDialog(app)
        })
        // The project's custom chat messages, by their "type": offline booking, confirmation, cancel.
        TUIChatService.addCustomMessageType("1", StudentRecSureOfflineBean::class.java, StudentRecSureOfflineHolder::class.java)
        TUIChatService.addCustomMessageType("3", TeacherSureOfflineBean::class.java, TeacherSureOfflineHolder::class.java)
        TUIChatService.addCustomMessageType("4", OfflineCancelBean::class.java, OfflineCancelHolder::class.java)
        TUICallingImpl.sharedInstance(app)
        ARouter.init(app)
        // There is no dex for ARouter to scan here, so its route tables are handed to it.
        mutableMapOf<String, Class<out IRouteGroup>>().also { `ARouter$$Root$$app`().loadInto(it) }
            .values.forEach { ARouter.getInstance().addRouteGroup(it.getDeclaredConstructor().newInstance()) }
    }

    /** Registers this device for offline pushes. */
    fun initTPNS() {
        val deviceToken = Settings.Secure.getString(QiChenApp.instants.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        Common.registerPush(TPNS_BUSINESS_ID, deviceToken)
    }
}
