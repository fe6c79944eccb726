/*
 * Shows bookings in a paged list. getData loads the page at the layout's current index. Each row's
 * sure and cancel buttons call bookOffline, then set that row's status locally and redraw only
 * that row.
 */
package com.pelsafen.qichen.ui.mine.teacher

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.bookRecordList
import com.pelsafen.qichen.api.BookManagerBean
import com.pelsafen.qichen.api.bookManager
import com.pelsafen.qichen.api.bookOffline

class BookingManagerActivity : BaseListActivity() {

    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        val adapter = recyclerView.bookRecordList(false)
        adapter.onClick(R.id.sure) {
            scopeNetLife {
                bookOffline(false, (getModel<BookManagerBean>().id))
                // The status is set only after bookOffline returns, so the row changes only once
                // that call has finished.
                getModel<BookManagerBean>().status = 4
                // Passing a payload rebinds just this row in place.
                adapter.notifyItemChanged(modelPosition,"")
            }
        }
        adapter.onClick(R.id.cancel) {
            scopeNetLife {
                bookOffline(true, (getModel<BookManagerBean>().id))
                // Cancel passes true and sets status 3, while sure passes false and sets status 4.
                getModel<BookManagerBean>().status = 3
                adapter.notifyItemChanged(modelPosition,"")
            }
        }
        refreshLayout.autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            // index is the page number that the refresh layout tracks for this request.
            layout.addData(bookManager(layout.index))
        }
    }

    override fun title(): String {
        return "预约管理"
    }

}
