/*
 * Shows a user profile page: a header filled from the user-info request and a paged list of
 * dynamics, requested with loginUser's id, that supports video, audio and like actions. iniView
 * sets up the list's click handlers and starts the paging refresh. Each full refresh, and each
 * onResume, reloads the header, so returning from the edit screen shows current data. The fetched
 * UserInfo is kept in a field so the introduction dialog can prefill it, and saving remarks
 * reloads the header again.
 */
package com.pelsafen.qichen.ui.mine

import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.drake.brv.utils.page
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.load
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.dynamicList
import com.pelsafen.qichen.api.DynamicBean
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.api.addRemarks
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.api.like
import com.pelsafen.qichen.api.signDynamicList
import com.pelsafen.qichen.api.userBg
import com.pelsafen.qichen.databinding.ActivityPersonalInfoBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ext.loginUser
import com.pelsafen.qichen.ui.video.JZVideoPlayActivity
import com.pelsafen.qichen.utils.MusicPlayUtils
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

class PersonInfoActivity : BaseActivity<ActivityPersonalInfoBinding>() {

    /**
     * Stays null until the first user-info request returns, so the dialog reads it with a
     * null-safe call.
     */
    private var userInfo: UserInfo? = null

    override fun iniView() {
        val list = binding.list
        val adapter = list.dynamicList()
        adapter.onClick(R.id.video_play) {
            //播放视频
            val model = getModel<DynamicBean>()
            // Audio is stopped and every checked (playing) mark is cleared before the video screen
            // opens, so no row still looks like it is playing.
            MusicPlayUtils.release()
            adapter.checkedAll(false)
            start(JZVideoPlayActivity::class.java) {
                putExtra("url", model.file.compareUrl())
            }
        }
        adapter.onClick(R.id.voice_play) {
            //播放音频
            val model = getModel<DynamicBean>()
            // The row is marked checked only once playback actually starts. On completion the
            // player is released and all marks are cleared.
            MusicPlayUtils.play(model.file.compareUrl(), false,
                errorCallback = { com.drake.tooltip.toast("播放失败") }, startCallback = {
                    adapter.setChecked(modelPosition, true)
                }, completeCallback = {
                    MusicPlayUtils.release()
                    adapter.checkedAll(false)
                })
        }
        adapter.onClick(R.id.zan) {
            val model = getModel<DynamicBean>()
            list.scopeNetLife {
                // isLike is true when the item is not yet liked, so the request likes it; otherwise
                // it removes the like. The local count changes only after like returns.
                val isLike = model.is_zan == 0
                like(isLike, model.uid, model.id)
                val data =
                    adapter.models!![modelPosition] as DynamicBean
                data.run {
                    is_zan = if (isLike) 1 else 0
                    // Example: zan 5 with is_zan 0 gives a like request, then is_zan 1 and zan 6.
                    zan = if (isLike) zan + 1 else zan - 1
                }
                // Passing a payload makes this a partial change of that one row rather than a full
                // rebind of the list.
                adapter.notifyItemChanged(modelPosition, "")
            }
        }
        list.page().onRefresh {

            scopeNetLife {
                // The current page index is sent, so each load requests the next page of this
                // user's dynamics.
                addData(signDynamicList(loginUser!!.id, index))
            }
            // The header is reloaded only on a refresh, not when more pages are loaded.
            if (isRefreshing) {
                getUserInfo()
            }
        }.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    private fun getUserInfo() {
        scopeNetLife {
            // If the request yields null, the coroutine ends here and the header keeps its
            // previous values.
            userInfo = getUserInfo() ?: return@scopeNetLife
            binding.header.loadCircle(userInfo!!.avatar.compareUrl())
            binding.level.text = userInfo!!.name
            binding.userId.text = "ID:${userInfo!!.id}"
            binding.nickname.text = userInfo!!.nickname
            val remarks = userInfo!!.remarks
            binding.addIntroduction.text =
                if (remarks.isNullOrEmpty()) "+添加个人介绍" else "+修改个人介绍"
            binding.introduction.applyVisible(!remarks.isNullOrEmpty())
            binding.introduction.text = userInfo!!.remarks
            // The title is white when there is no introduction and dark when the introduction text
            // is shown.
            binding.signTitle.setTextColor(Color.parseColor(if (remarks.isNullOrEmpty()) "#FFFFFF" else "#333333"))
            // Non-students get a fixed background image and never request userBg.
            if (!userInfo!!.isStudent) {
                binding.ivPersonalHomepageHead.setImageResource(R.mipmap.teacher_info_bg)
                return@scopeNetLife
            }
            userBg().apply {
                // A background is loaded only when exactly two entries come back, and the second
                // entry is used.
                if (size == 2) {
                    binding.ivPersonalHomepageHead.load(this[1].compareUrl())
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.editInfo.onClick {
            start(EditInfoActivity::class.java)
        }
        binding.addIntroduction.onClick {
            DialogLayer(this).apply {
                contentView(R.layout.dialog_add_introduction)
                gravity(Gravity.CENTER)
                backgroundDimDefault()
                addOnClickToDismissListener(R.id.cancel)
                onInitialize {
                    val inputEt = requireViewById<EditText>(R.id.input_et)
                    // The dialog opens with the current remarks, if any, already typed in.
                    userInfo?.run {
                        if (remarks != null) {
                            inputEt.setText(remarks)
                        }
                    }
                    requireViewById<TextView>(R.id.sure).onClick {
                        val length = inputEt.text().length
                        // Empty input only shows a toast and sends no request.
                        if (length == 0) {
                            toast("请输入个人介绍")
                            return@onClick
                        }
                        scopeNetLife {
                            addRemarks(inputEt.text())
                            toast("设置成功")
                            // The call is qualified so it runs the activity method that refreshes
                            // the header, not the request of the same name. The dialog closes only
                            // after the save succeeds.
                            this@PersonInfoActivity.getUserInfo()
                            this@onInitialize.dismiss()
                        }
                    }
                }
            }.show()
        }
    }
}
