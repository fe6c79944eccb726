package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：选择学生模板
 *
 */
class GetSelectStudentsToken : TypeToken<BaseBean<List<SelectStudentBean>>>()
