/*
 * Immutable value holding content text with its creation time string.
 */
package com.pelsafen.qichen.api

data class FollowRecordBean(
    val content: String,
    val create_time: String,
)
