/*
 * Carries one speech update entry. Implementing Serializable lets Java serialization write the
 * whole object.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class TSpeechUpdateBean (
        val avatar: String,
        val id: Long,
        val nickname: String,
        val status: Int,
        val success_time: String,
        val task_id: Long,
        val file:String
) : Serializable
