/*
 * Shows one user's profile page: it reads a positive user id from the intent, loads that user's
 * header details and a paged list of their posts, and lets each post play video, play audio or
 * toggle a like. The page refresh callback drives loading: it reloads the header only on refresh,
 * then fetches the page at the current index and appends it. Audio marks its row checked in the
 * adapter, and leaving the screen or opening a video releases the player and clears every check.
 */
package com.pelsafen.qichen.ui.mine

import android.graphics.Color
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.page
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.load
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.dynamicList
import com.pelsafen.qichen.api.DynamicBean
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.api.like
import com.pelsafen.qichen.api.signDynamicList
import com.pelsafen.qichen.api.userBg
import com.pelsafen.qichen.databinding.ActivityUserInfoBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ui.video.JZVideoPlayActivity
import com.pelsafen.qichen.utils.MusicPlayUtils

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {
    var userId = 0L
    private var userInfo: UserInfo? = null

    override fun topBarHide(): Boolean {
        return true
    }

    override fun startPadding(): Boolean {
        return false
    }

    override fun iniView() {
        userId = getIntentLong("userId", 0L)
        // Zero is the default when the extra is absent, so a missing or non-positive id closes the
        // screen before the list or any request is set up.
        if (userId <= 0) {
            toast("数据获取错误")
            finish()
            return
        }
        val adapter = binding.list.dynamicList()
        adapter.onClick(R.id.video_play) {
            val data = model as DynamicBean
            MusicPlayUtils.release()
            adapter.checkedAll(false)
            start(JZVideoPlayActivity::class.java) { putExtra("url", data.file.compareUrl()) }
        }
        adapter.onClick(R.id.voice_play) {
            val data = model as DynamicBean
            // The start callback marks only this row checked, and completion releases the player
            // and unchecks every row.
            MusicPlayUtils.play(data.file.compareUrl(), false, errorCallback = {
                toast("播放失败")
            }, startCallback = {
                adapter.setChecked(modelPosition, true)
            }, completeCallback = {
                MusicPlayUtils.release()
                adapter.checkedAll(false)
            })
        }
        adapter.onClick(R.id.zan) {
            val data = model as DynamicBean
            this@UserInfoActivity.binding.list.scopeNetLife {
                // A value of 0 means not yet liked, so the tap sends a like; any other value sends
                // an unlike.
                val isLike = data.is_zan == 0
                like(isLike, data.uid, data.id)
                // This runs only if the request returned without throwing; the count then changes
                // locally, e.g. 5 becomes 6 on a like.
                val bean = adapter.models?.get(modelPosition) as DynamicBean
                bean.is_zan = if (isLike) 1 else 0 //本地更改不去请求接口
                bean.zan = if (isLike) ++bean.zan else --bean.zan
                adapter.notifyItemChanged(modelPosition, "") // 局部更新，避免整个Item刷新
            }
        }
        binding.list.page().onRefresh {
            // The header reloads together with page one, including the first load from
            // autoRefresh, and not on load-more.
            if (isRefreshing) {
                getUserInfo()
            }
            scopeNetLife {
                val data =
                    signDynamicList(userId, index) // 向服务器请求数据, 包含了分页信息
                addData(data) // 直接添加到Adapter中
            }
        }.autoRefresh()
    }

    override fun onPause() {
        super.onPause()
        MusicPlayUtils.release()
        // Stopping audio while paused also clears the playing mark, just as completion does.
        binding.list.bindingAdapter.checkedAll(false)
    }

    private fun getUserInfo() {
        scopeNetLife {
            // A null result returns early and leaves the previous header in place.
            userInfo = getUserInfo(userId) ?: return@scopeNetLife
            binding.header.loadCircle(userInfo!!.avatar.compareUrl())
            binding.userId.text = "ID:${userInfo!!.id}"
            binding.nickname.text = userInfo!!.nickname
            binding.introduction.applyVisible(userInfo!!.remarks?.isNotEmpty() == true)
            binding.introduction.text = userInfo!!.remarks
            binding.signTitle.setTextColor(Color.parseColor(if (userInfo!!.remarks?.isNotEmpty() == true) "#333333" else "#FFFFFF"))
            // Non-students get a fixed background; students get the second userBg entry only when
            // exactly two come back.
            if (!userInfo!!.isStudent) {
                binding.ivPersonalHomepageHead.setImageResource(R.mipmap.teacher_info_bg)
                return@scopeNetLife
            }
            val list = userBg()
            if (list.size == 2) {
                binding.ivPersonalHomepageHead.load(list[1].compareUrl())
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.finish.onClick {
            finish()
        }
    }
}
