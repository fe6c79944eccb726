/*
 * Sets a body request's parameters to the app's current token and the J_LIST method constant, so
 * each request sends both.
 */
package com.pelsafen.qichen.api

import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp

/**
 * 类描述：老师签到状态请求参数
 *
 */
internal object GetSignStatesRequest : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", QiChenApp.instants.token)
        request.param("method", MethodConstant.J_LIST)
    }
}
