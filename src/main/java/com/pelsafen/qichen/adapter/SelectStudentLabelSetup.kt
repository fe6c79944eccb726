/*
 * Configures the nested tag list so that String models use item_label and are filled by
 * SelectStudentLabelBind.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import java.lang.reflect.Modifier

object SelectStudentLabelSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // String is a final class and not an interface, so the else branch runs and typePool maps
        // String to item_label.
        if (Modifier.isInterface(String::class.java.modifiers)) {
            setup.addInterfaceType(String::class.java, SelectStudentLabelInterfaceType(R.layout.item_label))
        } else {
            setup.typePool[String::class.java] = SelectStudentLabelTypePool(R.layout.item_label)
        }
        setup.onBind(SelectStudentLabelBind)
    }
}
