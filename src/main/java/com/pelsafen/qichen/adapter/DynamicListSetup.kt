/*
 * Configures a BRV BindingAdapter for a feed of DynamicBean posts. Each post picks the voice or
 * video row from its type, and onBind fills that row. A tap on the header opens a profile screen.
 * The adapter runs in single-check mode, and the checked position drives the voice row's play
 * icon.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.extension.format
import com.pelsafen.extension.load
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.parse
import com.pelsafen.extension.start
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.DynamicBean
import com.pelsafen.qichen.databinding.ItemSignCommunityVideoBinding
import com.pelsafen.qichen.databinding.ItemSignCommunityVoiceBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ext.loginUser
import com.pelsafen.qichen.ui.mine.PersonInfoActivity
import com.pelsafen.qichen.ui.mine.UserInfoActivity

internal object DynamicListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.singleMode = true
        setup.addType<DynamicBean> {
            when (type) {
                // Type 2 maps to the video row; any other value falls back to the voice row.
                2 -> R.layout.item_sign_community_video
                else -> R.layout.item_sign_community_voice
            }
        }
        setup.onBind {
            val item = getModel<DynamicBean>()
            // BRV reports the layout id chosen in addType as the view type, so these branches
            // follow that mapping.
            when (itemViewType) {
                R.layout.item_sign_community_voice -> {
                    getBinding<ItemSignCommunityVoiceBinding>().apply {
                        header.loadCircle(item.avatar.compareUrl(), R.mipmap.def_head)
                        // create_time is read as year-month-day hour:minute:second text, then
                        // reformatted for display.
                        time.text = item.create_time.parse("yyyy-MM-dd HH:mm:ss").format()
                        cover.load(item.cover.compareUrl())
                        nickname.text = item.nickname
                        zan.isSelected = item.is_zan == 1
                        zan.text = item.zan.toString()
                        title.text = item.title
                        length.text = item.length
                        // Only voice rows show a play state, selected when this row's position is
                        // the checked one.
                        play.isSelected = setup.checkedPosition.contains(modelPosition)
                    }
                }

                R.layout.item_sign_community_video -> {
                    getBinding<ItemSignCommunityVideoBinding>().apply {
                        header.loadCircle(item.avatar.compareUrl(), R.mipmap.def_head)
                        time.text = item.create_time.parse("yyyy-MM-dd HH:mm:ss").format()
                        cover.load(item.cover.compareUrl())
                        nickname.text = item.nickname
                        zan.isSelected = item.is_zan == 1
                        zan.text = item.zan.toString()
                    }
                }
            }
        }

        // Rebinds every row so each play icon follows checkedPosition; the callback arguments go
        // unused.
        setup.onChecked { position, checked, allChecked ->
            setup.notifyDataSetChanged()
        }

        setup.onClick(R.id.header) {
            val item = getModel<DynamicBean>()
            val uid = item.uid
            // loginUser!! throws when no user is logged in. The user's own uid opens
            // PersonInfoActivity and any other uid opens UserInfoActivity, both receiving it as
            // userId.
            context.start(if (context.loginUser!!.isMe(uid)) PersonInfoActivity::class.java else UserInfoActivity::class.java) {
                putExtra("userId", uid)
            }
        }
    }
}
