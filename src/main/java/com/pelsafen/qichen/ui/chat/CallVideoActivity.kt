/*
 * Runs a video call screen on top of BaseCallActivity. It links the call view's accept, hangup and
 * call-end callbacks to server requests and to a "CallEnd" event. When the view is a
 * CustomerCallVideoView, it also adds an in-call text chat. Incoming chat lines arrive as custom
 * one-to-one IM messages through a listener that is registered in onCreate and removed in
 * onDestroy, and they are appended to a list built in onCreate. Outgoing lines are typed in a
 * dialog and posted to the server; this class adds a line to the list only when an IM message
 * carries it.
 */
package com.pelsafen.qichen.ui.chat

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeNetLife
import com.pelsafen.extension.GSON
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.fromJson
import com.pelsafen.extension.onClick
import com.pelsafen.extension.text
import com.pelsafen.extension.toJson
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.CallEndDialogBean
import com.pelsafen.qichen.api.CallMsgBean
import com.pelsafen.qichen.api.IMCustomerMsgBean
import com.pelsafen.qichen.api.acceptCall
import com.pelsafen.qichen.api.hangupCall
import com.pelsafen.qichen.api.mixStream
import com.pelsafen.qichen.api.sendCallMsg
import com.pelsafen.qichen.databinding.ItemChatBinding
import com.pelsafen.qichen.ext.loginUser
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.trtccalling.ui.CallListener
import com.tencent.liteav.trtccalling.ui.base.BaseCallActivity
import com.tencent.liteav.trtccalling.ui.videocall.CustomerCallVideoView
import per.goweii.layer.core.anim.NullAnimatorCreator
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.core.ktx.onPostDismiss
import per.goweii.layer.core.ktx.onPreShow
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.contentView

class CallVideoActivity : BaseCallActivity() {

    /**
     * Assigned only when mCallView is a CustomerCallVideoView. The IM listener reads it inside a
     * try block, so any exception raised there is caught and logged.
     */
    private lateinit var chatRecyclerView: RecyclerView

    // Set once this side hung up, so onCallEnd does not send the end event twice
    var isHangup = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCallView.setCallListener(object : CallListener {
            override fun accept() {
                // acceptCall returns a response whose id is passed to the view's accept. mixStream
                // is then called with that same response and the room id, after the view has
                // accepted.
                scopeNetLife {
                    val res =
                        acceptCall(
                            this, mSponsorID.toLong(),
                            mCallView is CustomerCallVideoView, mCallView.roomId
                        )
                    mCallView.accept(mCallView is CustomerCallVideoView, res.id)
                    mixStream(this, res, mCallView.roomId)
                }
            }

            override fun hangup(time: Int) {
                scopeNetLife {
                    try {
                        // The peer id is mSponsorID, or the first entry of mUserIds when
                        // mSponsorID is empty. The same choice is repeated in every request and
                        // event in this class.
                        hangupCall(
                            this, mSponsorID.ifEmpty { mUserIds[0] }.toLong(),
                            mCallView is CustomerCallVideoView, time
                        )
                    } finally {
                        // The call ends here even when the request fails; the flag keeps
                        // onCallEnd from sending the end event twice.
                        isHangup = true
                        mCallView.hangup()
                        // Carries the peer id, whether this is the customer view, the duration
                        // text from formatSecond(time) and the service call id, all under the
                        // "CallEnd" tag.
                        sendEvent(
                            CallEndDialogBean(
                                mSponsorID.ifEmpty { mUserIds[0] }.toLong(),
                                mCallView is CustomerCallVideoView, formatSecond(time),
                                mCallView.serviceCallId().toLong()
                            ), "CallEnd"
                        )
                    }
                }
            }

            override fun onCallEnd(time: Int) {
                // Sends the end event only when the call ended without this side's hangup. When
                // hangup already set isHangup, the event has been sent.
                if (!isHangup) {
                    sendEvent(
                        CallEndDialogBean(
                            mSponsorID.ifEmpty { mUserIds[0] }.toLong(),
                            mCallView is CustomerCallVideoView, formatSecond(time),
                            mCallView.serviceCallId().toLong()
                        ), "CallEnd"
                    )
                }
            }
        })
        // Chat is built only for the customer view. Other views get no list and no input dialog.
        if (mCallView is CustomerCallVideoView) {
            val chatUi = mCallView as CustomerCallVideoView
            chatUi.inputEdit.onClick {
                showInputDialog()
            }
            chatUi.chatListView.apply {
                // Clears whatever the layout put in the container before adding a fresh
                // RecyclerView. The list is full width, wraps its content and is aligned to the
                // parent's bottom, so short lists sit at the bottom.
                removeAllViews()
                chatRecyclerView = RecyclerView(context)
                addView(chatRecyclerView)
                chatRecyclerView.layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                chatRecyclerView.linear().setup {
                    addType<CallMsgBean>(R.layout.item_chat)
                    onBind {
                        val model = getModel<CallMsgBean>()
                        getBinding<ItemChatBinding>().apply {
                            // For a model with nickname "Ann" and content "hi", the row shows
                            // "Ann:hi".
                            content.text = "${model.nickname}:${model.content}"
                        }
                    }
                }
                // Starts from an empty mutable list so that later addModels calls have something
                // to append to.
                chatRecyclerView.models = arrayListOf()
            }
        }
        // Registered after the view is set up. onDestroy removes the same listener object, so
        // messages stop arriving once the activity is gone.
        V2TIMManager.getInstance().addSimpleMsgListener(listener)
    }


    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getInstance().removeSimpleMsgListener(listener)
    }


    /**
     * A property initializer runs at construction, so the listener exists before onCreate
     * registers it, even though it is declared further down.
     */
    private val listener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CCustomMessage(
            msgID: String?,
            sender: V2TIMUserInfo?,
            customData: ByteArray?
        ) {
            super.onRecvC2CCustomMessage(msgID, sender, customData)
            if (customData != null) {
                // The payload is decoded as UTF-8 JSON. Malformed data, or an unexpected type, is
                // caught below and only logged.
                val data = customData.toString(Charsets.UTF_8)
                LogCat.e("收到自定义消息 $data")
                try {
                    val imMsg: IMCustomerMsgBean = GSON.fromJson(data)
                    // Type 5 carries an in-call chat message
                    when (imMsg.type) {
                        5 -> {
                            val callMsg: CallMsgBean = GSON.fromJson(imMsg.msg)
                            // Appends one row to the end of the list. Message types other than 5
                            // are ignored.
                            chatRecyclerView.bindingAdapter.addModels(arrayListOf(callMsg))
                        }
                    }
                } catch (e: Exception) {
                    LogCat.e(e)
                }
            }
        }
    }

    //输入
    private fun showInputDialog() {
        // Each call builds a new dialog. The keyboard is shown before the dialog appears and
        // hidden after it is dismissed, both tied to the same input_et field.
        DialogLayer(this).apply {
            contentView(R.layout.dialog_chat_input)
            contentAnimator(NullAnimatorCreator())
            backgroundDimDefault()
            addInputMethodCompat(true)
            onPreShow {
                val editText: EditText = requireViewById(R.id.input_et)
                // 弹出键盘
                editText.requestFocus()
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
            onPostDismiss {
                val editText: EditText = requireViewById(R.id.input_et)
                // 隐藏键盘
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            onInitialize {
                val editText: EditText = requireViewById(R.id.input_et)
                val send: TextView = requireViewById(R.id.send)
                send.onClick {
                    // Blank input only shows a toast, and no request is made.
                    if (editText.text().isEmpty()) {
                        toast("请输入消息内容")
                        return@onClick
                    }
                    scopeNetLife {
                        // The message body is a CallMsgBean JSON holding the text and the
                        // logged-in user's nickname and id. loginUser!! throws if no user is
                        // logged in.
                        sendCallMsg(
                            this,
                            mSponsorID.ifEmpty { mUserIds[0] }.toLong(),
                            CallMsgBean(
                                editText.text(),
                                loginUser!!.nickname,
                                loginUser!!.id,
                            ).toJson(),
                            mCallView is CustomerCallVideoView
                        )
                        // Runs only after sendCallMsg returns. If the request throws, the typed
                        // text stays and the dialog stays open.
                        editText.setText("")
                        this@onInitialize.dismiss()
                    }
                }
            }
            show()
        }
    }

}
