/*
 * Holds a serializable user record and derives the student type, VIP status against the system
 * clock, and an id match from its fields.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class UserInfo(var avatar: String,
                    val balance: String,
                    val birthday: Int,
                    val create_time: String,
                    val delete_time: Any,
                    val grade: Int,
                    val id: Long,
                    var mobile: String,
                    var nickname: String,
                    val password: String,
                    val pid: Int,
                    val point: Int,
                    var remarks: String?,
                    val salt: String,
                    val sex: Int,
                    val status: Int,
                    val type: Int = 0,
                    val update_time: Any,
                    var username: String,
                    var vip_time: Long,
                    var name: String, val img: String?

) : Serializable {
    /**
     * Type 0 counts as student, and type defaults to 0 when omitted.
     */
    fun isStudent(): Boolean = type == 0
    /**
     * Renames the property's JVM getter, which would otherwise clash with isStudent() above.
     */
    @get:JvmName("isStudentValue")
    val isStudent: Boolean get() = isStudent()
    /**
     * Compares vip_time with epoch milliseconds, so a vip_time equal to now still counts as VIP.
     */
    val isVip: Boolean get() = vip_time >= System.currentTimeMillis()
    fun isMe(otherId: Long): Boolean = otherId == id
}
