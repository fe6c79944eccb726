/*
 * Registers item_dynamic as the layout for DynamicBean models and DynamicBinder as the bind
 * callback, as a setup block for an adapter and its RecyclerView.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.DynamicBean
import java.lang.reflect.Modifier

object DynamicSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types are registered through addInterfaceType and classes through typePool, so
        // this check picks the route that matches DynamicBean's kind.
        if (Modifier.isInterface(DynamicBean::class.java.modifiers)) {
            adapter.addInterfaceType(DynamicBean::class.java, DynamicInterfaceLayout(R.layout.item_dynamic))
        } else {
            adapter.typePool[DynamicBean::class.java] = DynamicPoolLayout(R.layout.item_dynamic)
        }
        adapter.onBind(DynamicBinder)
    }
}
