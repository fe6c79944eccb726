package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：老师签到状态模板
 *
 */
class GetSignStatesToken : TypeToken<BaseBean<List<TeacherSignBean>>>()
