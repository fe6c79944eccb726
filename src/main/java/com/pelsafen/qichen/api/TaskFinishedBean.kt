/*
 * Models finished tasks as one user summary plus a list of time-labelled groups, each holding its
 * task entries.
 */
package com.pelsafen.qichen.api

data class TaskFinishedBean(
        val user: UserBean,
        val data: List<TaskListBean>
) {

        data class UserBean(
                val avatar: String,
                val nickname: String,
                val tag_name: String
        )

        /**
         * Tasks sit two levels deep: the outer data lists groups, and each group's data lists its
         * tasks.
         */
        data class TaskListBean(
                val data: List<TaskBean>,
                val time: String
        ) {


                data class TaskBean(
                        val create_time: String,
                        val date: String,
                        val status: Int,
                        val title: String,
                        val type: Int
                )
        }
}
