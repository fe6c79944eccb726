package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：评价老师模板
 *
 */
class EvaluationTeacherToken : TypeToken<BaseBean<Any>>()
