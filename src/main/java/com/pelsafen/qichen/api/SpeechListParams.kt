/*
 * Builds a request-body block that adds the stored token, the T_SPEECH_UPDATE method and a fixed
 * type of 1.
 */
package com.pelsafen.qichen.api

import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp

internal inline fun getSpeechListParams(): BodyRequest.() -> Unit = {
    param("token", QiChenApp.instants.token)
    param("method", MethodConstant.T_SPEECH_UPDATE)
    param("type", 1)
}
