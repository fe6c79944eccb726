/*
 * Holds one study record with its ids, states, times and texts; only stu_state can change after
 * creation.
 */
package com.pelsafen.qichen.api

data class StudyRecordBean(
    val avatar: String,
    val create_time: Int,
    val id: Long,
    val j_id: Long,
    val j_state: Int,
    val length: String,
    val nickname: String,
    val stu_id: Long,
    var stu_state: Int,
    val talk_time: String,
    val talk_type: Int,
    val time: String,
    val title: String
)
