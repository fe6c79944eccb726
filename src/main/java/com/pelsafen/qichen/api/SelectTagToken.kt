package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：选择标签模板
 *
 */
class SelectTagToken : TypeToken<BaseBean<Any>>()
