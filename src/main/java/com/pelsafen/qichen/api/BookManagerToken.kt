package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：BookManager列表模板
 *
 */
class BookManagerToken : TypeToken<BaseBean<List<BookManagerBean>>>()
