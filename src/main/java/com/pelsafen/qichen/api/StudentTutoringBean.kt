/*
 * Pairs a list of student task entries with a teacher that may be null.
 */
package com.pelsafen.qichen.api

data class StudentTutoringBean(
    val stu: List<TaskBean>,
    val t: Teacher?
) {
    data class Teacher(
        val avatar: String,
        val id: Long,
        val nickname: String,
        val grade_name: String
    )

    data class TaskBean(
        val id: Long,
        val state: Int,
        val time: String?
    )
}
