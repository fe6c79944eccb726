package com.pelsafen.qichen.api

/**
 * The server's answer envelope: code 1 is success (anything else fails the request with msg, see the
 * Net converter); data is the payload.
 */
data class BaseBean<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
