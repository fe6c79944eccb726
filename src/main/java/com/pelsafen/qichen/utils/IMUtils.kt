/*
 * Sends Tencent IM one-to-one messages. Text and image messages are fanned out to a list of
 * receiver ids, and a custom "call" message goes to a single user. sendCallMsg first looks up the
 * receiver's profile through getUserInfo to get its nickname. It then builds a CallMsgBean, wraps
 * its JSON in an IMCustomerMsgBean with type 1, and sends the outer JSON as UTF-8 bytes. On
 * success, its callback gets the inner call JSON. The text and image sends discard every result,
 * so their callers learn nothing about delivery.
 */
package com.pelsafen.qichen.utils

import com.drake.logcat.LogCat
import com.pelsafen.extension.toJson
import com.pelsafen.qichen.api.CallMsgBean
import com.pelsafen.qichen.api.IMCustomerMsgBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.ypx.imagepicker.bean.ImageItem

object IMUtils {

    fun sendTextMsg(content: String, ids: List<String>) {
        // One send call per id, each with a callback that does nothing.
        ids.forEach {
            V2TIMManager.getInstance()
                .sendC2CTextMessage(content, it, object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {

                    }

                    override fun onError(code: Int, desc: String?) {

                    }

                })
        }
    }

    fun sendImgMsg(imgs: ArrayList<ImageItem>, ids: List<String>) {
        // Each image message is created once and then sent to every id, so 2 images and 3 ids make
        // 6 sendMessage calls.
        val msgList = ArrayList<V2TIMMessage>()

        imgs.forEach {
            msgList.add(
                V2TIMManager.getMessageManager().createImageMessage(it.path)
            )
        }

        ids.forEach { id->
            msgList.forEach {
                // Arguments are the receiver id, no group id, priority 0, not online-only, and no
                // offline push info.
                V2TIMManager.getMessageManager().sendMessage(it, id, null, 0, false, null, object: V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                    }

                    override fun onError(code: Int, desc: String?) {
                    }

                    override fun onProgress(progress: Int) {
                    }

                })
            }
        }
    }

    fun sendCallMsg(content:String,userId: String,callback: (Boolean,String?) -> Unit) {
        // If the lookup fails or finds no profile, the callback receives false with null, and
        // nothing is sent.
        getUserInfo(userId) { success, v2TIMUserFullInfo ->
            if (success && v2TIMUserFullInfo != null) {
                val callMsg = CallMsgBean(
                    content, v2TIMUserFullInfo.nickName,
                    userId.toLong()
                ).toJson()

                V2TIMManager.getInstance().sendC2CCustomMessage(
                    IMCustomerMsgBean(1, callMsg).toJson().toByteArray(
                        Charsets.UTF_8
                    ), userId,
                    object : V2TIMValueCallback<V2TIMMessage> {
                        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                            // Passes on the inner call JSON, not the wrapped payload that was
                            // sent.
                            callback(true,callMsg)
                        }

                        override fun onError(code: Int, desc: String) {
                            LogCat.e("发送Call自定义消息失败 $code $desc")
                            callback(false,null)

                        }
                    })
            } else {
                callback(false,null)
            }
        }
    }

    /**
     * Requests the profile for a single id and passes on the first profile returned.
     */
    fun getUserInfo(userId: String,callback: (Boolean,V2TIMUserFullInfo?) -> Unit) {
        V2TIMManager.getInstance().getUsersInfo(arrayListOf(userId),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>?) {
                    // Only the first profile is passed on, as exactly one id is requested; none
                    // found is a failure.
                    callback(!v2TIMUserFullInfos.isNullOrEmpty(),v2TIMUserFullInfos?.firstOrNull())
                }

                override fun onError(code: Int, desc: String) {
                    // The callback runs before the error is logged.
                    callback(false,null)
                    LogCat.e("获取用户个人信息失败 $code $desc")
                }
            })
    }
}
