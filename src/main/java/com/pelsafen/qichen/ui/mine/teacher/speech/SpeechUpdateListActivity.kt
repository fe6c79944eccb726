/*
 * Lists speech-update items fetched in one refresh, and tapping a row's btn opens
 * EditSpeechUpdateActivity with that row's model as the "data" extra.
 */
package com.pelsafen.qichen.ui.mine.teacher.speech

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.extension.start
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.teacherSpeechUpdateList
import com.pelsafen.qichen.api.getTSpeechList
import java.io.Serializable

class SpeechUpdateListActivity : BaseListActivity() {
    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        recyclerView.teacherSpeechUpdateList().onClick(R.id.btn) {
            start(EditSpeechUpdateActivity::class.java){
                putExtra("data",getModel<Serializable>())
            }
        }
        // Load-more is off because getTSpeechList takes no page, and autoRefresh triggers the
        // first getData.
        refreshLayout.setEnableLoadMore(false).autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        scopeNetLife {
            addData(getTSpeechList())
        }
    }

    override fun title(): String =
        "演讲稿升级"
}
