/*
 * Configures an adapter as a single-choice picker over three fixed string labels. String rows use
 * item_evaluation_label, a click on the content view checks that row, and each checked change
 * redraws the list through the listener.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import java.lang.reflect.Modifier

object EvaluationSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.apply {
            singleMode = true
            // String is a class, not an interface, so this check always takes the typePool branch.
            if (Modifier.isInterface(String::class.java.modifiers)) {
                addInterfaceType(String::class.java, EvaluationInterfaceLayout(R.layout.item_evaluation_label))
            } else {
                typePool[String::class.java] = EvaluationPoolLayout(R.layout.item_evaluation_label)
            }
            onBind(EvaluationBinder(this))
            onChecked(EvaluationCheckedListener(this))
            onClick(R.id.content, block = EvaluationClickListener(this))
            models = arrayListOf("优秀", "良好", "一般")
        }
    }
}
