/*
 * Binds a SelectStudentBean row: a circular avatar, the nickname, a selection mark read from the
 * parent adapter's checked positions, and a nested flexbox list of tags split from a
 * comma-separated string.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.splitComma
import com.pelsafen.qichen.api.SelectStudentBean
import com.pelsafen.qichen.databinding.ItemSelectStudentBinding
import com.pelsafen.qichen.ext.compareUrl

class SelectStudentBind(val setup: BindingAdapter) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.run {
            val m = getModel<SelectStudentBean>()
            getBinding<ItemSelectStudentBinding>().run {
                header.loadCircle(m.avatar.compareUrl())
                nickname.text = m.nickname

                // Selection is read from the adapter passed at construction, so the mark follows
                // its checkedPosition set on every rebind.
                selected.isSelected = setup.checkedPosition.contains(modelPosition)

                // The layout manager and setup are applied again on every bind before the models
                // are replaced, so a recycled row shows only this student's tags.
                labelList.also {
                    it.layoutManager = FlexboxLayoutManager(it.context)
                    it.setup(SelectStudentLabelSetup)
                }.models = m.tag.splitComma()
            }
        }
    }
}
