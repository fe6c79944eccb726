/*
 * Shows one user's finished tasks in a list that is refreshed once on open and never loads more
 * pages. The user info header is shown only when viewing someone other than the logged-in user,
 * and it is filled on refresh.
 */
package com.pelsafen.qichen.ui.mine.teacher.task

import com.drake.brv.utils.page
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.loadCircle
import com.pelsafen.qichen.adapter.taskFinishedList
import com.pelsafen.qichen.api.taskFinishedList
import com.pelsafen.qichen.databinding.ActivityTaskFinishedBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ext.loginUser

class TaskFinishedActivity : BaseActivity<ActivityTaskFinishedBinding>() {
    private var uid = 0L
    override fun iniView() {
        binding.run {
            // Falls back to the logged-in user's id when no "uid" extra is passed, so loginUser
            // must be non-null here.
            uid = getIntentLong("uid", loginUser!!.id)
            userView.applyVisible(!loginUser!!.isMe(uid))
            list.taskFinishedList()
            list.page()
                .onRefresh {
                    scopeNetLife {
                        // A null response ends the coroutine and adds no rows.
                        val data = taskFinishedList(uid) ?: return@scopeNetLife
                        // Header fields are set only on a refresh, not when appending.
                        if (isRefreshing) {
                            header.loadCircle(data.user.avatar.compareUrl())
                            nickname.text = data.user.nickname
                            level.text = data.user.tag_name
                        }
                        addData(data.data)
                    }
                }.setEnableLoadMore(false).autoRefresh()
        }
    }

}
