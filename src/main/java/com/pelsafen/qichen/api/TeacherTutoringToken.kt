package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：老师列表Model
 *
 */
class TeacherTutoringToken : TypeToken<BaseBean<List<TeacherTutoringBean>>>()
