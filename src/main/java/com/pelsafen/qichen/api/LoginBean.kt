/*
 * Immutable holder of two token strings, a UserInfo and an integer flag; being Serializable, it
 * can be serialized only if UserInfo is too.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class LoginBean(
    val token: String,
    val user_info: UserInfo,
    val r_token: String,
    val is_open: Int
): Serializable
