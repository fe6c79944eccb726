package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：删除任务模板
 *
 */
class DeleteTaskToken : TypeToken<BaseBean<Any>>()
