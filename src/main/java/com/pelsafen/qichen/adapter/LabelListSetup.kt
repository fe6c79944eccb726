/*
 * Configures a BRV BindingAdapter so that TagBean models are drawn with item_label and filled by
 * LabelListBind.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TeacherTutoringBean
import java.lang.reflect.Modifier

object LabelListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Checks at run time whether TagBean is an interface to choose how it is registered; both
        // branches map TagBean to the same item_label layout.
        if (Modifier.isInterface(TeacherTutoringBean.TagBean::class.java.modifiers)) {
            setup.addInterfaceType(TeacherTutoringBean.TagBean::class.java, LabelListInterfaceType(R.layout.item_label))
        } else {
            setup.typePool[TeacherTutoringBean.TagBean::class.java] = LabelListTypePool(R.layout.item_label)
        }
        setup.onBind(LabelListBind)
    }
}
