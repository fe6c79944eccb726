package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：签到模板
 *
 */
class SignTeacherToken : TypeToken<BaseBean<Any>>()
