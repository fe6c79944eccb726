/*
 * Binds a student row from a TeacherTutoringBean, loading the avatar as a circular image after
 * passing it through compareUrl, and showing the nickname and grade name.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.loadCircle
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.databinding.ItemPostTaskStudentBinding
import com.pelsafen.qichen.ext.compareUrl

fun taskManagerStudentBind():BindingAdapter.BindingViewHolder.() -> Unit = {
    val model = getModel<TeacherTutoringBean>()
    val vb = getBinding<ItemPostTaskStudentBinding>()
    vb.header.loadCircle(model.avatar.compareUrl())
    vb.nickname.text = model.nickname
    vb.level.text = model.grade_name
}
