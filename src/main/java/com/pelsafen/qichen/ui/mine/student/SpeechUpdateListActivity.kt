/*
 * Shows the student's speech list in a single load. Load-more is turned off, so each refresh calls
 * speechList() once, with no page index, and appends what it returns.
 */
package com.pelsafen.qichen.ui.mine.student

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.qichen.adapter.studentSpeechList
import com.pelsafen.qichen.api.speechList

/**
 * 演讲稿升级
 */
class SpeechUpdateListActivity : BaseListActivity() {

    override fun title(): String = "演讲稿升级"

    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        refreshLayout.setBackgroundColor(Color.parseColor("#F7F7F7"))
        recyclerView.studentSpeechList()
        refreshLayout.setEnableLoadMore(false).autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            layout.addData(speechList())
        }
    }

}
