/*
 * Captures BaseBean<String> at runtime, so the response payload parses as a plain string.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class TaskDetailTypeToken : TypeToken<BaseBean<String>>()
