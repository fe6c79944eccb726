/*
 * Sets a body request's parameters to the app's current token and the T_BROADCAST method constant,
 * for fetching the teacher list.
 */
package com.pelsafen.qichen.api

import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp

/**
 * 类描述：老师列表请求参数
 *
 */
internal object TeacherTutoringRequest : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", QiChenApp.instants.token)
        request.param("method", MethodConstant.T_BROADCAST)
    }
}
