package com.pelsafen.qichen.api

/** Server method names used by TeacherApi (the same values the Request objects beside it send). */
object MethodConstant {
    const val T_BROADCAST = "index.tag_list"
    const val J_LIST = "index.j_send_list"
    const val T_SPEECH_UPDATE = "index.t_stu_up_list"
}
