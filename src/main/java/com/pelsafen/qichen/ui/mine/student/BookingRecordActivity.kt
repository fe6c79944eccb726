/*
 * Lists the student's booking records page by page, with sure and cancel buttons on each row.
 * getData loads page layout.index from bookRecord, appends it to the list and then calls
 * finish(true). Tapping sure calls bookOffline(false, id) and tapping cancel calls
 * bookOffline(true, id). Each then sets the row's status (4 for sure, 3 for cancel) and redraws
 * only that row.
 */
package com.pelsafen.qichen.ui.mine.student

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.bookRecordList
import com.pelsafen.qichen.api.BookManagerBean
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.bookRecord

/**
 * 预约记录
 */
class BookingRecordActivity : BaseListActivity() {

    override fun title(): String = "预约记录"

    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        val adapter = recyclerView.bookRecordList(true)
        adapter.onClick(R.id.sure) {
            scopeNetLife {
                val id = getModel<BookManagerBean>().id
                bookOffline(false, id)
                // Status is changed locally only after bookOffline returns, so if the request
                // throws, the rest of this block never runs and the row keeps its old status.
                getModel<BookManagerBean>().status = 4
                // The non-null payload marks this as a partial change, so only this row is
                // rebound, without reloading the list.
                adapter.notifyItemChanged(modelPosition, "")
            }
        }
        adapter.onClick(R.id.cancel) {
            scopeNetLife {
                val id = getModel<BookManagerBean>().id
                bookOffline(true, id)
                getModel<BookManagerBean>().status = 3
                adapter.notifyItemChanged(modelPosition, "")
            }
        }
        refreshLayout.autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            layout.addData(bookRecord(layout.index))
            layout.finish(true)
        }
    }
}
