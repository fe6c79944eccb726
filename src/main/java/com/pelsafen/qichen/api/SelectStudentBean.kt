/*
 * Describes one selectable student, with a Long id; Serializable, so instances can go through Java
 * serialization.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class SelectStudentBean(
    val avatar: String,
    val grade_name: String,
    val id: Long,
    val nickname: String,
    val tag: String,
    val tag_id: String
):Serializable
