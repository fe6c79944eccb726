/*
 * Holds a tag group and its child tags, where each child reports whether it is set.
 */
package com.pelsafen.qichen.api

data class StudentTagsBean(
    val children: List<Children>,
    val id: Long,
    val name: String,
    val pid: Int
){
    data class Children(
        val id: Long,
        val name: String,
        val pid: Int,
        var tag_status: Int
    ){
        /**
         * True only when tag_status is exactly 1; any other value counts as not set.
         */
        val isHas: Boolean get() {
            return tag_status == 1
        }
    }
}
