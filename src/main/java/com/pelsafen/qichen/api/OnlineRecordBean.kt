/*
 * Immutable, Serializable value; create_time is an Int while time and talk_time are strings, and
 * the generated equals and hashCode compare all ten fields.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class OnlineRecordBean(
        val create_time: Int,
        val id: Long,
        val j_id: Int,
        val j_state: Int,
        val stu_id: Int,
        val stu_state: Int,
        val talk_time: String,
        val talk_type: Int,
        val time: String,
        val title: String
): Serializable
