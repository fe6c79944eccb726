package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：学生标签模板
 *
 */
class StudentTagsToken : TypeToken<BaseBean<List<StudentTagsBean>>>()
