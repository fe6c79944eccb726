/*
 * Mutable, Java-Serializable value holding a user id, video flag, time and id.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class CallEndDialogBean(
    var userId: Long,
    var isVideo: Boolean,
    var time: String,
    var id: Long
) : Serializable {

}
