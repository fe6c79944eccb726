/*
 * Immutable time string and Long id, compared field by field.
 */
package com.pelsafen.qichen.api

data class CallEndBean(
    val time: String,
    val id: Long,
)
