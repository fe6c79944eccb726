/*
 * Carries one item's id and content; content is nullable, so a missing value parses as null.
 */
package com.pelsafen.qichen.api

data class SpeechUpdateDetailBean(
    val content: String?,
    val id: Long
)
