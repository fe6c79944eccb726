/*
 * Holds one record's fields; only zan and is_zan are var, so they can change in place.
 */
package com.pelsafen.qichen.api

data class DynamicBean(
    val id: Long,
    val create_time: String,
    val date: String,
    val file: String,
    val ids: Any,
    val length: String,
    val status: Int,
    val text: String,
    val time: String,
    val title: String,
    val type: Int,
    var zan: Int,
    val cover: String,
    var is_zan: Int,
    val uid: Long,
    val avatar: String,
    val nickname: String,
    ) {
    /**
     * Computed from type on every read; only type 2 gives true.
     */
    val isVideo: Boolean get() {
         return  type == 2
    }
}
