package com.pelsafen.qichen.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import com.drake.logcat.LogCat
import com.drake.tooltip.toast
import com.pelsafen.extension.login
import com.pelsafen.extension.start
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.LoginBean
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ext.im_token
import com.pelsafen.qichen.ext.loginUser
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.chat.ChatActivity
import com.pelsafen.qichen.ui.login.LoginActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

object Common {

  fun loginIM(activity: AppCompatActivity, loginBean: LoginBean) {
    TUILogin.login(
      QiChenApp.instants,
      1400689303,
      loginBean.user_info.id.toString(),
      loginBean.r_token,
      object : TUICallback {
        override fun onSuccess() {
          activity.apply {
            token = loginBean.token
            im_token = loginBean.r_token
            loginUser = loginBean.user_info
            login = true
          }
          refreshIMInfo(loginBean.user_info.id, loginBean.user_info.nickname, loginBean.user_info.avatar)
          activity.start(MainActivity::class.java)
          toast("登录成功")
          App.initTPNS()
        }

        override fun onError(code: Int, desc: String) {
          toast("登录失败 $code $desc")
          LogCat.e("腾讯云 登录失败 $code $desc")
        }
      }
    )
  }

  fun loginIM(activity: Context, callback: (Boolean) -> Unit) {
    TUILogin.login(
      QiChenApp.instants,
      1400689303,
      activity.loginUser!!.id.toString(),
      activity.im_token,
      object : TUICallback {
        override fun onSuccess() {
          LogCat.e("腾讯云登录成功 ")
          callback(true)
        }

        override fun onError(code: Int, desc: String) {
          LogCat.e("腾讯云登录失败 $code $desc")
          callback(false)
        }
      }
    )
  }



  fun refreshIMInfo(userId: Long, nickname: String, avatar: String) {
    V2TIMManager.getInstance().getUsersInfo(
      arrayListOf(userId.toString()),
      object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(infos: List<V2TIMUserFullInfo>?) {
          if (infos.isNullOrEmpty()) return
          val info = infos[0]
          info.nickname = nickname
          info.faceUrl = avatar.compareUrl()
          V2TIMManager.getInstance()
            .setSelfInfo(info, object : V2TIMCallback {
              override fun onSuccess() {
                LogCat.e("腾讯云 设置用户信息成功")
              }

              override fun onError(code: Int, desc: String?) {
                LogCat.e("腾讯云 设置用户信息失败 $code $desc")
              }
            })
        }

        override fun onError(code: Int, desc: String?) {
          LogCat.e("腾讯云 获取用户信息失败 $code $desc")
        }

      })
  }

  fun showKickedOfflineDialog(context: Context) {
    DialogLayer()
      .contentView(R.layout.dialog_kicked_offline)
      .setCancelableOnTouchOutside(false)
      .setCancelableOnClickKeyBack(false)
      .gravity(Gravity.CENTER)
      .onClickToDismiss(R.id.sure)
      .onDismiss {
        logout(context)
      }
      .show()
  }

  fun logout(activity: Context) {
    TUILogin.logout(object : TUICallback {
      override fun onSuccess() {
        activity.apply {
          login = false
          token = ""
          loginUser = null
          im_token = ""
        }
        activity.start(LoginActivity::class.java) {
          setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          )
        }
      }

      override fun onError(errorCode: Int, errorMessage: String?) {
        toast("退出登录失败 $errorCode $errorMessage")
        LogCat.e("退出登录失败 $errorCode $errorMessage")
      }
    })
  }



  fun goChat(activity: Context, userId: Long) {
    val conversationIdByUserId = TUIChatUtils.getConversationIdByUserId(userId.toString(), false)
    V2TIMManager.getConversationManager().getConversation(
      conversationIdByUserId,
      object : V2TIMValueCallback<V2TIMConversation> {
        override fun onSuccess(conversationInfo: V2TIMConversation?) {
          conversationInfo?.apply {
            val bundle = Bundle()
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
            bundle.putString("chatId", userID)
            bundle.putString("chatName", showName)
            bundle.putBoolean("isTopChat", isPinned)
            activity.start(ChatActivity::class.java) { putExtras(bundle) }
          }
        }

        override fun onError(code: Int, desc: String?) {
          LogCat.e("获取会话失败 $code $desc")
        }

      })
  }

  fun getIMUnRead(callback: (Int) -> Unit) {
    V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
      override fun onSuccess(count: Long?) {
        callback((count ?: 0L).toInt())
      }

      override fun onError(code: Int, desc: String?) {
        LogCat.e("获取未读数失败 $code $desc")
        callback(0)
      }
    })
  }

  fun registerPush(businessID: Long, token: String) {
    /**
     * 腾讯离线推送
     */
    val v2TIMOfflinePushConfig = V2TIMOfflinePushConfig(businessID, token)
    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
      v2TIMOfflinePushConfig,
      object : V2TIMCallback {
        override fun onError(code: Int, desc: String) {
          LogCat.d("setOfflinePushToken err code = $code")
        }

        override fun onSuccess() {
          LogCat.d("setOfflinePushToken success")
        }
      }
    )
  }
}
