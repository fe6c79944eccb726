/*
 * Holds the display fields of one study session as strings, plus a list of tag names.
 */
package com.pelsafen.qichen.api

data class StudyDetailBean(
    val avatar: String,
    val length: String,
    val remaks: String,
    val score: String,
    val tags: List<String>,
    val time: String,
    val title: String
)
