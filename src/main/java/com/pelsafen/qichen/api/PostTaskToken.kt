package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：提交任务模板
 *
 */
class PostTaskToken : TypeToken<BaseBean<Any>>()
