/*
 * Immutable value of text fields and a Long id; length is kept as a String, not a number.
 */
package com.pelsafen.qichen.api

data class MusicBean (
    val author: String,
    val file: String,
    val id: Long,
    val img: String,
    val length: String,
    val name: String
)
