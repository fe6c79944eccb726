/*
 * Captures BaseBean<Any> at runtime, leaving the response payload untyped when parsed.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class EvaluationStudentTypeToken : TypeToken<BaseBean<Any>>()
