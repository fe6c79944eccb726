package com.pelsafen.qichen.api

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Posts [method] with the token; [block] adds the other fields. Returns the answer's data. */
private suspend inline fun <reified T> CoroutineScope.call(method: String, crossinline block: BodyRequest.() -> Unit = {}): T =
    Post<BaseBean<T>>("") {
        param("token", QiChenApp.instants.token)
        param("method", method)
        block()
    }.await().data

// ---------------------------------------------------------------- account and session

suspend fun CoroutineScope.login(account: String, password: String): LoginBean? = call("index.login") {
    param("account", account)
    param("password", password)
}

/** Passes when the photo matches the user's registered face picture [img]; throws otherwise. */
suspend fun CoroutineScope.faceRecognition(photoPath: String, img: String) {
    call<Any?>("index.face") {
        param("img", img)
        param("file", File(photoPath))
    }
}

/** Uploads a local file; returns its server path. */
suspend fun CoroutineScope.upload(path: String): String = call("index.upload") { param("file", File(path)) }

/** A user's profile; 0 = the signed-in user. */
suspend fun CoroutineScope.getUserInfo(userId: Long = 0L): UserInfo? = call("index.user_info") {
    param("uid", userId.takeIf { it != 0L })
}

suspend fun CoroutineScope.editInfo(userInfo: UserInfo) {
    call<UserInfo?>("index.edit_info") {
        param("nickname", userInfo.nickname)
        param("avatar", userInfo.avatar)
        param("mobile", userInfo.mobile)
    }
}

suspend fun CoroutineScope.addRemarks(remarks: String) {
    call<Any?>("index.add_remarks") { param("remarks", remarks) }
}

suspend fun CoroutineScope.closeAccount() {
    call<Any?>("index.close_account")
}

suspend fun CoroutineScope.versionUpdate(version: String): VersionUpdateBean = call("index.version") { param("version", version) }

// ---------------------------------------------------------------- pages and settings

/** The URL of one of the server's pages. */
private suspend fun CoroutineScope.page(name: String): String = call("index.page") { param("name", name) }

suspend fun CoroutineScope.userAgreement() = page("user_agreement")

suspend fun CoroutineScope.privacyPolicy() = page("privacy_policy")

suspend fun CoroutineScope.servicesOrdinance() = page("services_ordinance")

suspend fun CoroutineScope.customerServicePhone(): String = call("index.service_phone")

/** The chat user id of customer service. */
suspend fun CoroutineScope.onlineCustomerService(): Long = call("index.service_online")

/** The server's cover picture for voice posts. */
suspend fun CoroutineScope.getVoiceCover(): String = call("index.voice_cover")

/** The bookable times of day. */
suspend fun CoroutineScope.selectTimeList(): List<String> = call("index.time_list")

// ---------------------------------------------------------------- lists

suspend fun CoroutineScope.getNoticeList(page: Int): List<NoticeBean> = call("index.notice_list") {
    param("page", page)
    param("limit", 15)
}

suspend fun CoroutineScope.musicList(page: Int): List<MusicBean> = call("index.music_list") {
    param("page", page)
    param("limit", 15)
}

suspend fun CoroutineScope.signCommunityList(isVideo: Boolean, page: Int): List<DynamicBean> = call("index.sign_list") {
    param("type", if (isVideo) 2 else 3)
    param("page", page)
    param("limit", 15)
}

/** One user's posts. */
suspend fun CoroutineScope.signDynamicList(userId: Long, page: Int): List<DynamicBean> = call("index.user_dynamic") {
    param("uid", userId)
    param("page", page)
    param("limit", 15)
}

/** Likes (or, with isLike false, unlikes) post [id] of user [uid]. */
suspend fun CoroutineScope.like(isLike: Boolean, uid: Long, id: Long) {
    call<Any?>("index.zan") {
        param("type", if (isLike) 1 else 0)
        param("uid", uid)
        param("id", id)
    }
}

/** All tags, flat. */
suspend fun CoroutineScope.tagsList(): List<TagsBean> = call("index.tags")

suspend fun CoroutineScope.taskFinishedList(userId: Long): TaskFinishedBean? = call("index.task_finished") {
    param("uid", userId)
}

// ---------------------------------------------------------------- bookings and speeches

/** Confirms (status 4) or cancels (status 3) a booking, given its id or its booking task's id. */
suspend fun CoroutineScope.bookOffline(isCancel: Boolean, id: Long) {
    call<Any?>("index.offline_edit") {
        param("id", id)
        param("status", if (isCancel) 3 else 4)
    }
}

suspend fun CoroutineScope.offlineDetail(id: Long): BookManagerBean? = call("index.offline_detail") { param("id", id) }

/** The current speech of student [userId]. */
suspend fun CoroutineScope.speechUpdateDetail(userId: Long): SpeechUpdateDetailBean = call("index.t_stu_up_detail") {
    param("uid", userId)
}

// ---------------------------------------------------------------- calls (called with the scope first)

/** Records an answered call from [sponsorId]; the answer's id keys the call record. */
suspend fun acceptCall(scope: CoroutineScope, sponsorId: Long, isVideo: Boolean, roomId: Int): CallEndBean =
    scope.call("index.accept_call") {
        param("sponsor_id", sponsorId)
        param("type", if (isVideo) 1 else 2)
        param("room_id", roomId)
    }

suspend fun mixStream(scope: CoroutineScope, bean: CallEndBean, roomId: Int) {
    scope.call<Any?>("index.mix_stream") {
        param("id", bean.id)
        param("room_id", roomId)
    }
}

/** Ends the open call with [userId]; [time] is its length in seconds. */
suspend fun hangupCall(scope: CoroutineScope, userId: Long, isVideo: Boolean, time: Int) {
    scope.call<CallEndBean?>("index.hangup_call") {
        param("user_id", userId)
        param("type", if (isVideo) 1 else 2)
        param("time", time)
    }
}

/** Stores an in-call message ([content] is CallMsgBean JSON) on the call with [userId]. */
suspend fun sendCallMsg(scope: CoroutineScope, userId: Long, content: String, isVideo: Boolean) {
    scope.call<Any?>("index.send_call_msg") {
        param("user_id", userId)
        param("content", content)
        param("type", if (isVideo) 1 else 2)
    }
}
