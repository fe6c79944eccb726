/*
 * Immutable pair of integer counts for audio and video, with value-based equality from the data
 * class.
 */
package com.pelsafen.qichen.api

data class OnlineRecordCountBean (
        val audio: Int,
        val video: Int
)
