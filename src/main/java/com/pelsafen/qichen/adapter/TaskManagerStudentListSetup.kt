package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TeacherTutoringBean

object TaskManagerStudentListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Every TeacherTutoringBean row uses the student layout; binding is delegated to
        // taskManagerStudentBind.
        setup.addType<TeacherTutoringBean>(R.layout.item_post_task_student)
        setup.onBind(taskManagerStudentBind())
    }
}
