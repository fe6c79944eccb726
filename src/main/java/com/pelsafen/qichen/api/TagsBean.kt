/*
 * Pairs a numeric tag id with its name in an immutable data class.
 */
package com.pelsafen.qichen.api

data class TagsBean (
        val id: Long,
        val name: String
)
