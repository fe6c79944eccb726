/*
 * Wraps the backend's student actions as suspend functions that any CoroutineScope can call. Each
 * one builds a POST through Net's Post with the session token from QiChenApp.instants and a
 * "method" parameter naming the server action. It then awaits the response and unwraps the
 * BaseBean envelope to its data field. Several actions share one method name and are told apart
 * only by "type", so setTaskStatus and uploadPromoteSharing both call index.stu_send. Uploads in
 * setTaskStatus finish before the POST that carries their results is built.
 */
package com.pelsafen.qichen.api

import com.drake.net.Post
import com.pelsafen.extension.string
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import kotlinx.coroutines.CoroutineScope

/**
 * Parameters come from getStudentTutoringParams rather than an inline block, and the envelope's
 * data is returned as it is.
 */
suspend fun CoroutineScope.studentTutoring(): StudentTutoringBean {
     return Post<BaseBean<StudentTutoringBean>>("", block = getStudentTutoringParams()).await().data
}

/**
 * For type 2 or 3, filePath is uploaded first and the result of upload is sent as content. Only
 * type 2 also uploads coverPath, so type 3 sends coverPath unchanged as cover. Any other type
 * sends just id and type.
 */
suspend fun CoroutineScope.setTaskStatus(id: Long, type: Int, filePath: String = "", coverPath: String = "") {
    var contentUrl = ""
    var picUrl = coverPath
    if (type in 2..3) {//上传文件
        contentUrl = upload(filePath)

    }
    if (type == 2) {//type == 2  上传封面
        picUrl = upload(picUrl)
    }
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.stu_send")
        param("id", id)
        param("type", type)
        // This is the same range as the upload check, so content and cover are sent only for the
        // types that ran the file upload.
        if (type in 2..3) {
            param("content", contentUrl)
            param("cover", picUrl)
        }
    }.await()
}



/**
 * This also calls index.stu_send but fixes type to 4 and sends the four contact fields in place of
 * content and cover.
 */
suspend fun CoroutineScope.uploadPromoteSharing(
        id: Long,
        tg_name: String,
        tg_mobile: String,
        tg_industry: String,
        tg_relationship: String) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.stu_send")
        param("id", id)
        param("type", 4)
        param("tg_name", tg_name)
        param("tg_mobile", tg_mobile)
        param("tg_industry", tg_industry)
        param("tg_relationship", tg_relationship)
    }.await()
}


suspend fun CoroutineScope.lookOfflineTraining(id: Long): OfflineTrainingBean {
    return Post<BaseBean<OfflineTrainingBean>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.check_train")
        param("id", id)
    }.await().data
}

suspend fun CoroutineScope.bookRecord(page: Int): List<BookManagerBean> {
    return Post<BaseBean<List<BookManagerBean>>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.offline_stu_list")
        // Page size is fixed at 15, and page is passed through unchanged.
        param("limit", 15)
        param("page", page)
    }.await().data
}

/**
 * A finished task maps to state 1 and an unfinished one to 0. When no task_id is given it defaults
 * to 0. The returned list is read but not returned.
 */
suspend fun CoroutineScope.speechUpdate(content: String, teacherId: Long,task_id: Long=0L,isFinished:Boolean) {
    Post<BaseBean<List<TSpeechUpdateBean>>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.t_stu_up")
        param("type", 1)
        param("content", content)//更新陈述句内容
        param("to_id", teacherId)//老师id
        param("id", task_id)//任务id
        param("state", if (isFinished) 1 else 0)//是否完成状态
    }.await().data
}





suspend fun CoroutineScope.taskDetail(type: Int): String {
    return Post<BaseBean<String>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.rw_detail")
        param("type", type)
    }.await().data
}

suspend fun CoroutineScope.studyRecordList(page: Int): List<StudyRecordBean> {
    return Post<BaseBean<List<StudyRecordBean>>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.study_record")
        param("limit", 15)
        param("page", page)
    }.await().data
}

/**
 * The !! makes this throw NullPointerException when the response has null data, instead of
 * returning null.
 */
suspend fun CoroutineScope.studyDetail(id: Long): StudyDetailBean {
    return Post<BaseBean<StudyDetailBean>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.study_detail")
        param("id", id)
    }.await().data!!
}


suspend fun CoroutineScope.evaluationStudent(id: Long, tags: List<String>, score: Int, teacherScore: String, callScore: String, remaks: String) {
    Post<BaseBean<Any>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.evaluation_stu")
        // The tags list goes through the string() extension so the whole list is sent as one
        // parameter.
        param("tags", tags.string())
        param("parent_id", id)
        param("score", score)
        param("t_score", teacherScore)
        param("score2", callScore)
        param("remaks", remaks)
    }.await()
}

suspend fun CoroutineScope.speechList(): List<TSpeechUpdateBean> {
    return Post<BaseBean<List<TSpeechUpdateBean>>>("", block = getSpeechListParams()).await().data
}

suspend fun CoroutineScope.studentBook(task_id: Long, time: String): String {
    return Post<BaseBean<String>>("") {
        param("token", QiChenApp.instants.token)
        param("method", "index.offline_stu_add")
        param("id", task_id)
        param("time", time)
    }.await().data
}

/**
 * Parameters come from getUserBgParams, and, as with studyDetail, null data throws
 * NullPointerException.
 */
suspend fun CoroutineScope.userBg(): List<String> {
    return Post<BaseBean<List<String>>>("", block = getUserBgParams()).await().data!!
}
