/*
 * Immutable value in which only time may be null; is_read is an Int, not a Boolean.
 */
package com.pelsafen.qichen.api

data class NoticeBean (
        val from_id: Int,
        val id: Int,
        val is_read: Int,
        val send_time: String,
        val text: String,
        val time: String?,
        val to_id: Int
)
