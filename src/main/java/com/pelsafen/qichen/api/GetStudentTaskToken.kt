package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：任务详情Model
 *
 */
class GetStudentTaskToken : TypeToken<BaseBean<StudentTaskBean>>()
