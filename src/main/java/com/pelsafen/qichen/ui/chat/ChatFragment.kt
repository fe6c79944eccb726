/*
 * Customizes the one-to-one chat screen of the Tencent chat kit. After the base view is built,
 * initView restyles the title bar, message list and input bar, and routes message events to app
 * screens and to the calling service. Non-student users also get a details action that opens
 * TeacherServiceRecordActivity for the chat partner. Offline-booking clicks inside messages go to
 * showSureOfflineDialog. That method loads the booking, shows confirm and cancel buttons that
 * depend on the booking status, and sends the choice back through bookOffline.
 */
package com.pelsafen.qichen.ui.chat

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeNetLife
import com.pelsafen.extension.gone
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toJson
import com.pelsafen.extension.visible
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.offlineDetail
import com.pelsafen.qichen.ext.getUser
import com.pelsafen.qichen.ui.mine.PersonInfoActivity
import com.pelsafen.qichen.ui.mine.UserInfoActivity
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView

class ChatFragment : TUIC2CChatFragment() {

    override fun initView() {
        // The base class must build titleBar, chatView and their layouts first, because every
        // customization below changes views it creates.
        super.initView()

        // A local copy is captured by the lambdas below. chatInfo.id is read as the partner's
        // numeric user id, so it must parse as a Long or toLong throws.
        val chatInfo = chatInfo
        LogCat.i(chatInfo.toJson())
        titleBar.run {
            // A signed-in user is required: the !! throws if getUser returns null. Only
            // non-students get the orange text action.
            getUser()!!.also {
                if (!it.isStudent()) {
                    rightTitle.run {
                        text = "详情"
                        textSize = 12f
                        setTextColor(Color.parseColor("#F88600"))

                    }
                    rightGroup.onClick {
                        start(TeacherServiceRecordActivity::class.java) {
                            // Sends the chat partner's id as a Long, so a chatInfo.id of "1024"
                            // arrives as 1024L.
                            putExtra("userId", chatInfo.id.toLong())
                        }
                    }
                }
            }

            middleTitle.run {
                visible()
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
                text = chatInfo.chatName
            }
            // Hides the base right icon, leaving only the text action when one was set.
            rightIcon.gone()
        }

        chatView.messageLayout.apply {
            setBackgroundColor(Color.WHITE)
            setAvatar(R.mipmap.def_head)
            setAvatarRadius(50)
            setAvatarSize(intArrayOf(48, 48))
            setChatTimeFontColor(Color.parseColor("#999999"))
            setChatTimeFontSize(10)
            setChatContextFontSize(12)
            setLeftChatContentFontColor(Color.parseColor("#333333"))
            setRightChatContentFontColor(Color.WHITE)
            setLeftBubble(context.getDrawable(R.drawable.ic_bubble_left))
            setRightBubble(context.getDrawable(R.drawable.ic_bubble_right))
            // The bookingId comes from the clicked message. The view argument is ignored.
            setOnTeacherOfflineClickListener { view, bookingId -> showSureOfflineDialog(bookingId) }

            setOnItemClickListener(object : OnItemClickListener {
                override fun onMessageLongClick(view: View?, position: Int, messageBean: TUIMessageBean?) {
                    chatView.messageLayout.showItemPopMenu(position - 1, messageBean, view)
                }

                override fun onUserIconClick(view: View?, position: Int, messageBean: TUIMessageBean?) {

                    // Without a message there is no sender id, so the click is dropped.
                    messageBean ?: return

                    getUser()!!.run {
                        // Your own avatar opens PersonInfoActivity and anyone else's opens
                        // UserInfoActivity. Both screens receive the sender id as a Long.
                        val target = if (isMe(messageBean.sender.toLong())) {
                            PersonInfoActivity::class.java
                        } else {
                            UserInfoActivity::class.java
                        }
                        start(target) {
                            putExtra("userId", messageBean.sender.toLong())
                        }
                    }

                }

                override fun onReEditRevokeMessage(view: View?, position: Int, messageBean: TUIMessageBean?) {
                    messageBean ?: return
                    val type = messageBean.msgType
                    // Only text messages can be put back into the input box. Other recalled
                    // message types are only logged.
                    if (type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        chatView.inputLayout.appendText(messageBean.v2TIMMessage.textElem.text)
                    } else {
                        LogCat.e("error type: $type")
                    }
                }

                override fun onRecallClick(view: View?, position: Int, messageBean: TUIMessageBean?) {
                    messageBean ?: return
                    // Treats the clicked message as a call record, so the same peer can be called
                    // again with the same media type.
                    val callingMessage = messageBean as CallingMessageBean
                    val callType = callingMessage.callType
                    var typeName = ""
                    // A callType of 1 maps to audio and 2 maps to video. Any other value sends an
                    // empty type.
                    if (callType == 1) {
                        typeName = "audio"
                    } else if (callType == 2) {
                        typeName = "video"
                    }
                    val parms = HashMap<String, Any>()
                    // The calling service takes an array of callee ids, and here the array always
                    // holds exactly one entry.
                    var userIDs: Array<String?> = arrayOfNulls(1)
                    userIDs[0] = callingMessage.userId
                    parms["userIDs"] = userIDs
                    parms["type"] = typeName

                    // The call is made by service and method name through TUICore, with the callee
                    // ids and type passed as a map.
                    TUICore.callService("TUICallingService", "call", parms)
                }

                override fun onTextSelected(view: View?, position: Int, messageBean: TUIMessageBean?) {
                    // 消息被选中，有事你来处理吧
                    super.onTextSelected(view, position, messageBean)
                    // Selecting text opens the same item menu as a long press, at the same
                    // position minus one.
                    chatView.messageLayout.showItemPopMenu(position - 1, messageBean, view)
                }

                override fun onUserIconLongClick(view: View?, position: Int, messageBean: TUIMessageBean?) {
                }
            })
        }


        chatView.inputLayout.apply {
            setBackgroundColor(Color.parseColor("#E5E5E5"))
            // Turns off voice input, photo capture, video recording and file sending in the input
            // bar.
            disableAudioInput(true)
            disableCaptureAction(true)
            disableVideoRecordAction(true)
            disableSendFileAction(true)

            sendTextView.run {
                textSize = 13f
                setBackgroundResource(R.drawable.message_send_border)
            }
        }
    }

    /**
     * 确认或者取消线下服务
     */
    private fun showSureOfflineDialog(bookingId: Long) {
        // Runs in a network scope tied to this fragment. If offlineDetail returns null, no dialog
        // is built.
        scopeNetLife {
            val bean = offlineDetail(bookingId) ?: return@scopeNetLife
            DialogLayer().run {
                contentView(R.layout.dialog_sure_offline)
                backgroundDimDefault()
                setGravity(Gravity.CENTER)
                onInitialize {
                    // The time label is filled from bean.file.
                    requireViewById<TextView>(R.id.time).text = "时间：${bean.file}"
                    val confirmBtn = requireViewById<TextView>(R.id.btn1)
                    val cancelBtn = requireViewById<TextView>(R.id.btn2)
                    confirmBtn.onClick {

                        // Confirm sends bookOffline(false, id) and cancel sends bookOffline(true,
                        // id). Each one dismisses the dialog only after its request returns, so if
                        // the request throws, the dismiss line never runs.
                        scopeNetLife {
                            bookOffline(false, bean.id)
                            dismiss()
                        }

                    }
                    cancelBtn.onClick {
                        scopeNetLife {
                            bookOffline(true, bean.id)
                            dismiss()
                        }

                    }
                    // The status decides the buttons. With 1, only a non-clickable confirm
                    // labelled as completed is shown. With 2, both buttons are active. With 3,
                    // only a non-clickable cancel labelled as cancelled is shown. With 4, a
                    // non-clickable confirm labelled as confirmed is shown and cancel stays
                    // clickable. Any other status keeps the layout's default buttons.
                    when (bean.status) {
                        1 -> {
                            confirmBtn.text = "已完成"
                            cancelBtn.gone()
                            confirmBtn.visible()
                            confirmBtn.isClickable = false
                        }
                        2 -> {
                            confirmBtn.visible()
                            confirmBtn.text = "确认"
                            cancelBtn.visible()
                            cancelBtn.text = "取消"
                        }
                        3 -> {
                            confirmBtn.gone()
                            cancelBtn.visible()
                            cancelBtn.text = "已取消"
                            cancelBtn.isClickable = false
                        }
                        4 -> {
                            confirmBtn.visible()
                            confirmBtn.text = "已确认"
                            cancelBtn.visible()
                            confirmBtn.isClickable = false
                            cancelBtn.isClickable = true
                        }
                    }
                }
                // Calling show makes onInitialize run, which binds the booking detail loaded above
                // into the dialog views.
                show()
            }
        }
    }

}
