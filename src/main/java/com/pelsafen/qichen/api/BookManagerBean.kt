/*
 * Holds one record's fields; only status can change after construction.
 */
package com.pelsafen.qichen.api

data class BookManagerBean(
    val avatar: String,
    val file: String,
    val id: Long,
    val nickname: String,
    var status: Int,
    val title: String,
    val type: Int,
    val user_id: Int,
)
