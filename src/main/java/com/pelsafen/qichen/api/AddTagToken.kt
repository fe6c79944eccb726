package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：新增标签模板
 *
 */
class AddTagToken : TypeToken<BaseBean<Any>>()
