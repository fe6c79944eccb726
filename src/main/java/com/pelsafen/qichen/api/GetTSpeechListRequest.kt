/*
 * Sets a body request's parameters to the app's current token, the T_SPEECH_UPDATE method constant
 * and a fixed type value of 2.
 */
package com.pelsafen.qichen.api

import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp

/**
 * 类描述：发音列表请求参数
 *
 */
internal object GetTSpeechListRequest : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", QiChenApp.instants.token)
        request.param("method", MethodConstant.T_SPEECH_UPDATE)
        request.param("type", 2)
    }
}
