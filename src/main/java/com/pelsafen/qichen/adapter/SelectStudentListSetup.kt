/*
 * Puts a BindingAdapter in multi-check mode with one item_select_student row per
 * SelectStudentBean, and binds each row through SelectStudentBind built with that same adapter.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.SelectStudentBean

internal object SelectStudentListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.singleMode = false
        setup.addType<SelectStudentBean>(R.layout.item_select_student)
        setup.onBind(SelectStudentBind(setup))
    }
}
