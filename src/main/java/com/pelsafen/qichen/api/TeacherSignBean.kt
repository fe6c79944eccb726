package com.pelsafen.qichen.api

/**
 * 类描述：老师签到Model
 *
 */
data class TeacherSignBean(
    /**
     * 老师签到状态
     */
    val status: Int,
    /**
     * 老师任务id
     */
    val task_id: String,
    /**
     * 类型
     */
    val type: Int
)
