/*
 * Wraps the teacher-side server calls as suspend extensions on CoroutineScope, each building a
 * form POST with Net's Post on an empty path and suspending on await. Every request sends the
 * token read from QiChenApp.instants plus a "method" parameter that picks the server action. The
 * other parameters vary per call. Most functions return the response's BaseBean data, while the
 * write calls discard it. signTeacher is the only one that calls upload first and uses the results
 * as request fields, so those uploads finish before its post is built.
 */
package com.pelsafen.qichen.api

import com.drake.net.Post
import com.pelsafen.extension.string
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import kotlinx.coroutines.CoroutineScope

/**
 * 获取学生列表
 */
suspend fun CoroutineScope.getSelectStudents(list: List<String>) = Post<BaseBean<List<SelectStudentBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.stu_list")
    // 每个选中的学生作为一个空值参数提交
    for (s in list) {
        // With an empty list the request carries only token and method. Each id is sent as a
        // parameter name, not a value.
        param(s, "")
    }
}.await().data

/**
 * 发布任务
 */
suspend fun CoroutineScope.postTask(studentTaskBean: StudentTaskBean, userIds: List<String>) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.add_task")
        // The bean fields map to server names: ld_text to read, sp_text to video, and time_text to
        // offline.
        param("read", studentTaskBean.ld_text)
        param("video", studentTaskBean.sp_text)
        param("offline", studentTaskBean.time_text)
        // The id list is flattened through the string() extension into one "users" parameter.
        param("users", userIds.string())
    }.await()
}

/**
 * 获取学生任务详情
 */
suspend fun CoroutineScope.getStudentTask(uid: String) = Post<BaseBean<StudentTaskBean>>("") {
    param("token", QiChenApp.instants.token)
    param("uid", uid)
    param("method", "index.t_rw_detail")
}.await().data

/**
 * 选择或取消标签
 */
suspend fun CoroutineScope.selectTag(isSelect: Boolean, tag_id: Long, user_id: Long) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        // The flag only switches the method name between tag_edit and del_tag. Both send the same
        // tag_id and user_id.
        param("method", if (isSelect) "index.tag_edit" else "index.del_tag")
        param("tag_id", tag_id)
        param("user_id", user_id)
    }.await().data
}

/**
 * 添加标签
 */
suspend fun CoroutineScope.addTag(name: String) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.tag_add")
        // Every tag created here gets the fixed p_id 2.
        param("p_id", 2)
        param("name", name)
    }.await().data
}

/**
 * 获取学生标签
 */
suspend fun CoroutineScope.studentTags(user_id: Long) = Post<BaseBean<List<StudentTagsBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.user_tag")
    param("user_id", user_id)
}.await().data

/**
 * 获取辅导列表
 */
suspend fun CoroutineScope.teacherTutoring() = Post<BaseBean<List<TeacherTutoringBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", MethodConstant.T_BROADCAST)
}.await().data

/**
 * 老师任务管理
 */
suspend fun CoroutineScope.bookManager(page: Int) = Post<BaseBean<List<BookManagerBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.offline_t_list")
    // The page size is fixed at 15 and page is passed through unchanged, so the caller owns
    // paging.
    param("limit", 15)
    param("page", page)
}.await().data

/**
 * 删除作业
 */
suspend fun CoroutineScope.deleteTask(uid: String, task_id: Long, type: Int) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.del_rw")
        param("uid", uid)
        param("task_id", task_id)
        param("type", type)
    }.await().data
}

/**
 * 获取签到列表
 */
suspend fun CoroutineScope.getSignStates() = Post<BaseBean<List<TeacherSignBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", MethodConstant.J_LIST)
}.await().data

/**
 * 获取通话更新列表
 */
suspend fun CoroutineScope.getTSpeechList() = Post<BaseBean<List<TSpeechUpdateBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", MethodConstant.T_SPEECH_UPDATE)
    param("type", 2)
}.await().data

/**
 * 更新通话
 */
suspend fun CoroutineScope.editSpeech(content: String, studentId: Long, task_id: Long) {
    // The response is typed as a speech list like getTSpeechList, but its data is dropped.
    Post<BaseBean<List<TSpeechUpdateBean>>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.t_stu_up")
        // type 2 matches the type sent by getTSpeechList, and state is always 4 for this update.
        param("type", 2)
        param("content", content)
        param("to_id", studentId)
        param("id", task_id)
        param("state", 4)
    }.await().data
}

/**
 * 老师进行签到发布音频视频
 */
suspend fun CoroutineScope.signTeacher(isVideo: Boolean, filePath: String = "", coverPath: String = "") {
    // The uploads run one after another before the post. If an upload throws, the exception
    // propagates and index.j_send is never sent.
    val contentUrl = upload(filePath)
    // 仅视频需要上传封面
    val cover = if (isVideo) {
        upload(coverPath)
    } else {
        // For audio the cover path is sent unchanged, which is an empty string under the default.
        coverPath
    }
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.j_send")
        // type 2 marks a video sign-in and 3 marks audio.
        param("type", if (isVideo) 2 else 3)
        param("content", contentUrl)
        param("cover", cover)
    }.await()
}

/**
 * 老师端发布评价
 */
suspend fun CoroutineScope.evaluationTeacher(
    id: Long,
    status: String,
    power: String,
    money_power: String,
    talk_time: String,
    remarks: String,
    situation: String? = null
) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.evaluation_teacher")
        // The id argument is sent under the name parent_id.
        param("parent_id", id)
        param("status", status)
        param("power", power)
        param("money_power", money_power)
        param("talk_time", talk_time)
        // situation defaults to null when the caller omits it and is passed to param as is.
        param("situation", situation)
        param("remarks", remarks)
    }.await()
}

/**
 * 学生的跟进记录
 */
suspend fun CoroutineScope.followRecords(userId: Long, page: Int) = Post<BaseBean<List<FollowRecordBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.follow_up")
    param("stu_id", userId)
    param("page", page)
    // Follow, offline and online records all page 15 items at a time with the caller's page
    // number.
    param("limit", 15)
}.await().data

/**
 * 获取学生的线下课上课记录
 */
suspend fun CoroutineScope.offlineRecords(userId: Long, page: Int) = Post<BaseBean<List<OfflineRecordBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.offline_record")
    param("stu_id", userId)
    param("page", page)
    param("limit", 15)
}.await().data

/**
 * 获取学生的线上课上课记录
 */
suspend fun CoroutineScope.onlineRecords(userId: Long, page: Int) = Post<BaseBean<List<OnlineRecordBean>>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.online_record")
    param("stu_id", userId)
    param("page", page)
    param("limit", 15)
}.await().data

/**
 * 获取线上课统计
 */
suspend fun CoroutineScope.onlineRecordsCount(userId: Long) = Post<BaseBean<OnlineRecordCountBean>>("") {
    param("token", QiChenApp.instants.token)
    param("method", "index.online_record_count")
    param("stu_id", userId)
}.await().data

/**
 * 获取线下课统计
 */
suspend fun CoroutineScope.offlineRecordsCount(userId: Long) = Post<BaseBean<Int>>("") {
    // The trailing elvis operator turns missing data into 0, so callers always get a non-null Int,
    // e.g. a null count becomes 0.
    param("token", QiChenApp.instants.token)
    param("method", "index.offline_record_count")
    param("stu_id", userId)
}.await().data ?: 0

/**
 * 添加跟进记录
 */
suspend fun CoroutineScope.addFollowRecord(userId: Long, content: String) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.follow_up_add")
        param("stu_id", userId)
        param("content", content)
    }.await()
}

/**
 * 回放
 */
suspend fun CoroutineScope.playback(id: Long) = Post<BaseBean<PlaybackBean>>("") {
    // The data is force-unwrapped, so a response without data throws NullPointerException instead
    // of returning null.
    param("token", QiChenApp.instants.token)
    param("method", "index.playback")
    param("id", id)
}.await().data!!

/**
 * 回放id集合
 */
suspend fun CoroutineScope.voiceCallIdList(userId: Long) = Post<BaseBean<List<Long>>>("") {
    // The result is the nullable list from data, and the ids in it are Long values.
    param("token", QiChenApp.instants.token)
    param("method", "index.playback_id")
    param("stu_id", userId)
}.await().data
