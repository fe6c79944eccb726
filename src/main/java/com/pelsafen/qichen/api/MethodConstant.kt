package com.pelsafen.qichen.api

/** Server method names used by TeacherApi and by the request blocks beside it. */
object MethodConstant {
    const val T_BROADCAST = "index.tag_list"
    const val J_LIST = "index.j_send_list"
    const val T_SPEECH_UPDATE = "index.t_stu_up_list"
}
