/*
 * Immutable value of a file, a title and an integer type code; data class equality compares all
 * three.
 */
package com.pelsafen.qichen.api

data class OfflineRecordBean(
        val file: String,
        val title: String,
        val type: Int
)
