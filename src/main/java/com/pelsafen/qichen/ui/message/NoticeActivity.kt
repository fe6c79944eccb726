/*
 * Shows a paged list of notices on a white top bar and a light grey background, and starts loading
 * as soon as the view is set up.
 */
package com.pelsafen.qichen.ui.message

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.qichen.adapter.noticeList
import com.pelsafen.qichen.api.getNoticeList

class NoticeActivity : BaseListActivity() {
    override fun iniView() {
        recyclerView.noticeList()
        topBar.setBackgroundColor(Color.WHITE)
        refreshLayout.setBackgroundColor(Color.parseColor("#F7F7F7"))
        refreshLayout.autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        // Fetches the notices for the current page index and appends them to the list.
        scopeNetLife {
            addData(getNoticeList(index))
        }
    }

    override fun title(): String {
        return "通知"
    }
}
