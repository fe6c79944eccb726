/*
 * Mutable value pairing an Int type code with a message string.
 */
package com.pelsafen.qichen.api

data class IMCustomerMsgBean(
    var type: Int,
    var msg: String,
)
