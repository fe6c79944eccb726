/*
 * Mutable value carrying text content, a nickname and a Long user id.
 */
package com.pelsafen.qichen.api

data class CallMsgBean(
    var content: String,
    var nickname: String,
    var userId: Long,
)
