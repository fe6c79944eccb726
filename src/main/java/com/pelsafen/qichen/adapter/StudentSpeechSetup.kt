/*
 * Sets up a BindingAdapter for speech updates. It maps TSpeechUpdateBean to the
 * item_student_speech layout, then attaches the row binder and the click handler for the item
 * view.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TSpeechUpdateBean
import java.lang.reflect.Modifier

internal object StudentSpeechSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // An interface type is registered through addInterfaceType, while a concrete class is put
        // straight into typePool under its own class. Both map to the same layout.
        if (Modifier.isInterface(TSpeechUpdateBean::class.java.modifiers)) {
            adapter.addInterfaceType(TSpeechUpdateBean::class.java,StudentSpeechInterfaceLayout(R.layout.item_student_speech))
        } else {
            adapter.typePool.put(
            TSpeechUpdateBean::class.java,StudentSpeechLayout(R.layout.item_student_speech))
        }
        adapter.onBind(StudentSpeechOnBind)
        adapter.onClick(R.id.item, block = StudentSpeechOnClick)
    }
}
