/*
 * Builds a request-body block that sends the stored token and the index.tutoring method name.
 */
package com.pelsafen.qichen.api

import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp

inline fun getStudentTutoringParams(): BodyRequest.() -> Unit = {
    param("token",QiChenApp.instants.token)
    param("method","index.tutoring")
}
