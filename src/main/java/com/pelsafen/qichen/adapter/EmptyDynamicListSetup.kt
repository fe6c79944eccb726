/*
 * Supplies a list setup that leaves the given BindingAdapter exactly as it was.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

internal object EmptyDynamicListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Intentionally configures nothing
    }
}
