/*
 * Immutable value holding an integer state, with title and time kept as strings.
 */
package com.pelsafen.qichen.api

data class OfflineTrainingBean (
        val state: Int,
        val title: String,
        val time: String
)
