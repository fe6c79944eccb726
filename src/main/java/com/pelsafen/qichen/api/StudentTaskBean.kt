/*
 * Carries one student task with three optional texts and can be serialized.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class StudentTaskBean(
    val id: Long,
    var ld_text: String?,
    var sp_text: String?,
    var time_text: String?
) : Serializable {
    /**
     * Builds an empty task with id 0 and all three texts null.
     */
    constructor(): this(0,null,null,null)
}
