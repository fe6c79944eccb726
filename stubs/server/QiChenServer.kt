// Stand-in for the app's real server (which can't be had): a small HTTP server on the loopback address.
// POST / is the API: a form (multipart when a file is sent) dispatched on its "method" field, working
// on data kept in memory and seeded from seed.json beside this file. GET serves stored files and pages.
package server

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID

typealias Obj = MutableMap<String, Any?>

class ApiError(message: String, val code: Int = QiChenServer.FAIL) : Exception(message)

/** One API request: its form fields in order, the uploaded file if any, and (after the token check) the caller. */
class Req(val fields: List<Pair<String, String>>, val file: Pair<String, ByteArray>?, val host: String) {
    lateinit var me: Obj
    val myId get() = me.l("id")
    fun opt(k: String) = fields.lastOrNull { it.first == k }?.second
    fun str(k: String) = opt(k) ?: throw ApiError("缺少参数 $k")
    fun long(k: String) = str(k).toLongOrNull() ?: throw ApiError("参数 $k 错误")
    fun int(k: String, def: Int) = opt(k)?.toIntOrNull() ?: def
    fun <T> page(list: List<T>): List<T> = int("limit", 15).let { list.drop((int("page", 1) - 1) * it).take(it) }
}

fun Obj.l(k: String) = (this[k] as Number?)?.toLong() ?: 0L
fun Obj.i(k: String) = (this[k] as Number?)?.toInt() ?: 0
fun Obj.s(k: String) = this[k] as String?
fun obj(vararg p: Pair<String, Any?>): Obj = mutableMapOf(*p)
fun Obj.pick(vararg keys: String): Obj = keys.associateWithTo(mutableMapOf()) { this[it] }

@Suppress("UNCHECKED_CAST")
class QiChenServer(port: Int = 0, seedFile: File = File("stubs/server/seed.json")) {
    companion object {
        const val OK = 1
        const val FAIL = 0
        const val NO_LOGIN = -1
        val TASKS = listOf("演讲稿升级", "视频打卡", "每日朗读", "推广分享", "线下训练", "预约时间")
        private val NO_TOKEN = setOf("login", "face", "page", "version")

        @JvmStatic
        fun main(args: Array<String>) {
            println("QiChenServer on port " + QiChenServer(args.firstOrNull()?.toInt() ?: 0).port)
        }
    }

    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val seed: Obj = gson.fromJson(seedFile.readText(), object : TypeToken<Obj>() {}.type)
    private fun list(k: String) = seed[k] as MutableList<Obj>
    private val users = list("users")
    private val tagGroups = list("tags")
    private val music = list("music")
    private val notices = list("notices")
    private val files = (seed["files"] as Map<String, String>).mapValuesTo(mutableMapOf()) { Base64.getDecoder().decode(it.value) }
    private val tasks = mutableListOf<Obj>()
    private val history = mutableListOf<Obj>()
    private val speeches = mutableListOf<Obj>()
    private val bookings = mutableListOf<Obj>()
    private val offlineLog = mutableListOf<Obj>()
    private val posts = mutableListOf<Obj>()
    private val calls = mutableListOf<Obj>()
    private val follows = mutableListOf<Obj>()
    private val tokens = mutableMapOf<String, Long>()
    private var nextId = 1000L
    private fun id() = nextId++

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port

    fun stop() = http.stop(0)

    // ---------------------------------------------------------------- transport

    private fun get(ex: HttpExchange) {
        val path = ex.requestURI.path
        val page = (seed["pages"] as Map<String, List<String>>)[path.removePrefix("/page/")]
        val (type, body) = when {
            path.startsWith("/page/") && page != null -> "text/html; charset=utf-8" to ("<html><head><meta charset=\"utf-8\">" +
                "<title>${page[0]}</title></head><body><h3>${page[0]}</h3><p>${page[1]}</p></body></html>").toByteArray()
            files[path] != null -> (if (path.endsWith(".png")) "image/png" else "application/octet-stream") to files[path]!!
            else -> return ex.sendResponseHeaders(404, -1)
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun api(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val fields = mutableListOf<Pair<String, String>>()
        var file: Pair<String, ByteArray>? = null
        if (ct.startsWith("multipart/")) {
            // ISO-8859-1 maps bytes 1:1, so file parts keep their exact bytes
            val text = String(body, Charsets.ISO_8859_1)
            for (part in text.split("--" + ct.substringAfter("boundary=").substringBefore(';').trim('"')).drop(1)) {
                if (part.startsWith("--")) break
                val head = part.substringBefore("\r\n\r\n")
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (fileName != null) file = fileName to content else fields += name to String(content, Charsets.UTF_8)
            }
        } else {
            String(body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.forEach {
                fields += URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
        }
        val req = Req(fields, file, ex.requestHeaders.getFirst("Host") ?: "localhost:$port")
        val answer = try {
            val method = req.str("method").removePrefix("index.")
            val handler = handlers[method] ?: throw ApiError("未知的方法 $method")
            if (method !in NO_TOKEN) {
                val uid = tokens[req.opt("token") ?: ""] ?: throw ApiError("登录已失效，请重新登录", NO_LOGIN)
                req.me = user(uid)
            }
            obj("code" to OK, "msg" to "成功", "data" to handler(req))
        } catch (e: Exception) {
            obj("code" to ((e as? ApiError)?.code ?: FAIL), "msg" to (e.message ?: e.toString()), "data" to null)
        }
        val out = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
    }

    // ---------------------------------------------------------------- helpers

    private fun now(f: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(f).format(Date())
    private fun secs() = System.currentTimeMillis() / 1000
    private fun user(id: Long) = users.find { it.l("id") == id && it.i("status") == 1 } ?: throw ApiError("用户不存在")
    private fun info(u: Obj) = HashMap(u).apply { put("password", ""); remove("tag_ids"); remove("is_open") }
    private fun url(r: Req, path: String) = if (path.startsWith("http")) path else "http://${r.host}$path"
    private fun Req.teacher() = need(me.i("type") != 0) { "仅老师可用" }
    private fun Req.student() = need(me.i("type") == 0) { "仅学员可用" }
    private fun need(ok: Boolean, msg: () -> String) { if (!ok) throw ApiError(msg()) }
    private val Req.students get() = users.filter { it.i("type") == 0 && it.l("pid") == myId && it.i("status") == 1 }

    /** A student the caller may see: the caller themself, or one of the caller's students. */
    private fun Req.stu(id: Long) = user(id).also { need(id == myId || it.l("pid") == myId) { "无权查看该学员" } }
    private fun task(uid: Long, pos: Int) = tasks.first { it.l("uid") == uid && it.i("pos") == pos }
    private fun Req.myTask(id: Long, pos: Int) = tasks.find { it.l("id") == id && it.l("uid") == myId && it.i("pos") == pos }
        ?.also { need(it.i("state") != 404) { "任务未布置" } } ?: throw ApiError("任务不存在")
    private fun tagIds(u: Obj) = u["tag_ids"] as MutableList<Long>
    private fun allTags() = tagGroups.flatMap { it["children"] as List<Obj> }
    private fun tagNames(u: Obj) = tagIds(u).mapNotNull { t -> allTags().find { it.l("id") == t }?.s("name") }

    /** Sets a task slot for a student (text "title,start end" for offline training) and logs it as assigned. */
    private fun assign(uid: Long, pos: Int, text: String) {
        val t = task(uid, pos)
        t.putAll(obj("text" to text, "state" to 0, "time" to if (pos == 4) text.substringAfter(',') else null))
        log(t, 0)
    }

    private fun log(t: Obj, status: Int) {
        val open = history.lastOrNull { it.l("task_id") == t.l("id") && it.i("status") == 0 }
        if (status == 1 && open != null) open.putAll(obj("status" to 1, "create_time" to now()))
        else history += obj("uid" to t.l("uid"), "task_id" to t.l("id"), "title" to TASKS[t.i("pos")], "type" to t.i("pos") + 1,
            "status" to status, "create_time" to now(), "date" to now("yyyy-MM-dd"))
    }

    private fun complete(t: Obj) { t["state"] = 1; log(t, 1) }

    private fun notify(to: Long, from: Long, text: String, content: String) {
        notices += obj("id" to id(), "from_id" to from, "to_id" to to, "text" to text, "time" to content, "send_time" to now(),
            "is_read" to 0)
    }

    /** Does [block] on the chat service stand-in, on the main thread where the app uses it (none without the app). */
    private fun im(block: V2TIMManager.() -> Unit) = Looper.getMainLooper()?.let { Handler(it).post { V2TIMManager.getInstance().block() } }

    /** A custom chat message {"type":type,"msg":msg} from one user to another, as the backend sends on a booking change. */
    private fun card(from: Long, to: Long, type: Int, msg: String) =
        im { postC2CMessage(from.toString(), to.toString(), null, gson.toJson(obj("type" to type, "msg" to msg)).toByteArray()) }

    private fun addPost(r: Req, title: String) = obj("id" to id(), "uid" to r.myId, "type" to r.int("type", 0), "file" to r.str("content"),
        "cover" to (r.opt("cover") ?: ""), "text" to title, "title" to title, "length" to "", "status" to 1, "create_time" to now(),
        "date" to now("yyyy-MM-dd"), "time" to now("HH:mm"), "ids" to "", "likes" to mutableSetOf<Long>()).also { posts.add(0, it) }

    private fun Req.postOut(p: Obj) = HashMap(p).apply {
        val likes = remove("likes") as Set<Long>
        val u = user(p.l("uid"))
        putAll(obj("zan" to likes.size, "is_zan" to if (myId in likes) 1 else 0, "avatar" to u["avatar"], "nickname" to u["nickname"]))
    }

    private fun Req.booking(id: Long) = (bookings.find { it.l("id") == id }
        ?: bookings.lastOrNull { it.l("task_id") == id && it.i("status") in listOf(2, 4) }
        ?: throw ApiError("预约不存在")).also { need(myId == it.l("user_id") || myId == it.l("t_id")) { "无权操作该预约" } }

    private fun Req.bookingOut(b: Obj) = user(if (myId == b.l("user_id")) b.l("t_id") else b.l("user_id")).let { o ->
        obj("avatar" to o["avatar"], "file" to b["file"], "id" to b["id"], "nickname" to o["nickname"], "status" to b["status"],
            "title" to b["title"], "type" to b["type"], "user_id" to b["user_id"])
    }

    private fun speechOut(s: Obj, author: Obj, v: Obj = s) = v.pick("status", "success_time").apply {
        putAll(author.pick("avatar", "nickname") + obj("id" to s["stu_id"], "task_id" to s["task_id"], "file" to v["content"]))
    }

    private fun Req.call(id: Long) = calls.find { it.l("id") == id && (it.l("stu_id") == myId || it.l("j_id") == myId) }
        ?: throw ApiError("通话记录不存在")
    private fun Req.lastCall(peer: Long) = calls.lastOrNull { setOf(it.l("stu_id"), it.l("j_id")) == setOf(myId, peer) }
    private fun Req.callsOf(sid: Long) = calls.filter { it.l("stu_id") == stu(sid).l("id") }.reversed()
    private fun callOut(c: Obj) = c.filterKeys { it !in setOf("message", "stu_eval", "t_eval", "open", "room_id") }.toMutableMap()
    private fun studyOut(c: Obj) = callOut(c).apply { putAll(user(c.l("j_id")).pick("avatar", "nickname")) }

    // ---------------------------------------------------------------- methods

    private val handlers: Map<String, (Req) -> Any?> = mapOf(
        // account and session
        "login" to { r ->
            val u = users.find { (it["username"] == r.str("account") || it["mobile"] == r.str("account")) && it.i("status") == 1 }
            if (u == null || u["password"] != r.str("password")) throw ApiError("账号或密码错误")
            tokens.values.remove(u.l("id"))
            val token = UUID.randomUUID().toString()
            tokens[token] = u.l("id")
            obj("token" to token, "user_info" to info(u), "r_token" to "sig-" + UUID.randomUUID(), "is_open" to u.i("is_open"))
        },
        "face" to { r ->
            val u = users.find { it["img"] == r.str("img") } ?: throw ApiError("未登记人脸")
            if (r.file == null || !r.file.second.contentEquals(files[u.s("img")])) throw ApiError("人脸验证失败")
            null
        },
        "user_info" to { r -> info(r.opt("uid")?.let { user(r.long("uid")) } ?: r.me) },
        "edit_info" to { r -> listOf("nickname", "avatar", "mobile").forEach { k -> r.opt(k)?.let { r.me[k] = it } }; info(r.me) },
        "add_remarks" to { r -> r.me["remarks"] = r.str("remarks"); null },
        "close_account" to { r -> r.me.putAll(obj("status" to 0, "delete_time" to secs())); tokens.values.remove(r.myId); null },
        "upload" to { r ->
            val (name, bytes) = r.file ?: throw ApiError("缺少文件")
            "/uploads/${id()}_${name.replace(Regex("[^\\w.]"), "_")}".also { files[it] = bytes }
        },
        // settings and static data
        "page" to { r ->
            need((seed["pages"] as Map<*, *>).containsKey(r.str("name"))) { "页面不存在" }
            url(r, "/page/" + r.str("name"))
        },
        "version" to { r -> HashMap(seed["version"] as Obj).apply { put("ip", url(r, s("ip")!!)) } },
        "service_phone" to { _ -> (seed["service"] as Obj).s("phone") },
        "service_online" to { _ -> (seed["service"] as Obj).l("im_id") },
        "voice_cover" to { _ -> seed["voice_cover"] },
        "time_list" to { _ -> seed["time_slots"] },
        "stu_img" to { _ -> seed["stu_img"] },
        "music_list" to { r -> r.page(music) },
        "notice_list" to { r ->
            r.page(notices.filter { it.l("to_id") in setOf(0L, r.myId) }.reversed()).map { n -> HashMap(n).also { n["is_read"] = 1 } }
        },
        // student tasks
        "tutoring" to { r ->
            r.student()
            val t = users.find { it.l("id") == r.me.l("pid") }
            obj("stu" to tasks.filter { it.l("uid") == r.myId }.sortedBy { it.i("pos") }.map { it.pick("id", "state", "time") },
                "t" to t?.pick("avatar", "id", "nickname", "grade_name"))
        },
        "rw_detail" to { r -> r.student(); task(r.myId, r.int("type", 2) - 1).s("text") ?: "" },
        "stu_send" to { r ->
            val type = r.int("type", 0)
            need(type in 2..5) { "类型错误" }
            val t = r.myTask(r.long("id"), type - 1)
            when (type) {
                2, 3 -> addPost(r, t.s("text") ?: "")
                4 -> t["tg"] = listOf("tg_name", "tg_mobile", "tg_industry", "tg_relationship").associateWith { r.str(it) }
                5 -> offlineLog += obj("stu_id" to r.myId, "title" to t.s("text")!!.substringBefore(','), "file" to t["time"], "type" to 2)
            }
            // a sharing waits for the backend's review
            if (type == 4) t["state"] = 2 else complete(t)
            null
        },
        "check_train" to { r ->
            val t = r.myTask(r.long("id"), 4)
            obj("state" to if (t.i("state") == 1) 1 else 0, "title" to t.s("text")!!.substringBefore(','), "time" to t["time"])
        },
        // bookings
        "offline_stu_add" to { r ->
            val t = r.myTask(r.long("id"), 5)
            need(bookings.none { it.l("task_id") == t.l("id") && it.i("status") in listOf(2, 4) }) { "已有预约" }
            val b = obj("id" to id(), "task_id" to t["id"], "user_id" to r.myId, "t_id" to r.me.l("pid"), "file" to r.str("time"),
                "status" to 2, "title" to "线下预约", "type" to 5)
            bookings += b
            t.putAll(obj("state" to 2, "time" to r.str("time")))
            notify(r.me.l("pid"), r.myId, "新的预约", "${r.me["nickname"]} 预约了 ${r.str("time")}")
            card(r.myId, r.me.l("pid"), 3, gson.toJson(obj("time" to r.str("time"), "id" to b.l("id").toString(),
                "content" to "${r.me["nickname"]}预约了线下课")))
            b.l("id").toString()
        },
        "offline_stu_list" to { r -> r.page(bookings.filter { it.l("user_id") == r.myId }.reversed()).map { r.bookingOut(it) } },
        "offline_t_list" to { r -> r.teacher(); r.page(bookings.filter { it.l("t_id") == r.myId }.reversed()).map { r.bookingOut(it) } },
        "offline_detail" to { r -> r.bookingOut(r.booking(r.long("id"))) },
        "offline_edit" to { r ->
            val b = r.booking(r.long("id"))
            val status = r.int("status", 0)
            need(status == 4 && b.i("status") == 2 || status == 3 && b.i("status") in listOf(2, 4)) { "该预约不能再更改" }
            b["status"] = status
            val t = tasks.first { it.l("id") == b.l("task_id") }
            if (status == 4) {
                t["state"] = 1
                offlineLog += obj("stu_id" to b["user_id"], "title" to b["title"], "file" to b["file"], "type" to 1)
            } else t.putAll(obj("state" to 0, "time" to null))
            val other = if (r.myId == b.l("user_id")) b.l("t_id") else b.l("user_id")
            notify(other, r.myId, if (status == 4) "预约已确认" else "预约已取消", "时间：${b["file"]}")
            if (status == 4) card(r.myId, other, 1, gson.toJson(obj("time" to b["file"], "content" to "${r.me["nickname"]}已确认线下课预约")))
            else card(r.myId, other, 4, "${r.me["nickname"]}取消了 ${b["file"]} 的线下课预约")
            null
        },
        // speeches
        "t_stu_up" to { r ->
            val mine = r.int("type", 1) == 1
            val s = if (mine) {
                r.student()
                speeches.find { it.l("stu_id") == r.myId }
                    ?: obj("id" to id(), "stu_id" to r.myId, "t_id" to r.long("to_id"), "versions" to mutableListOf<Obj>())
                        .also { speeches += it }
            } else {
                r.stu(r.long("to_id"))
                speeches.find { it.l("stu_id") == r.long("to_id") } ?: throw ApiError("学员还没有提交演讲稿")
            }
            val state = r.int("state", 0)
            s.putAll(obj("content" to r.str("content"), "status" to state, "success_time" to now()))
            if (mine) s["task_id"] = r.long("id")
            (s["versions"] as MutableList<Obj>) += s.pick("content", "status", "success_time").apply { put("by", r.myId) }
            if (mine && state == 1) task(r.myId, 0).let { if (it.i("state") != 1) complete(it) }
            null
        },
        "t_stu_up_list" to { r ->
            if (r.int("type", if (r.me.i("type") == 0) 1 else 2) == 1)
                speeches.filter { it.l("stu_id") == r.myId }
                    .flatMap { s -> (s["versions"] as List<Obj>).map { speechOut(s, user(it.l("by")), it) } }.reversed()
            else speeches.filter { it.l("t_id") == r.myId }.map { speechOut(it, user(it.l("stu_id"))) }
        },
        "t_stu_up_detail" to { r ->
            r.stu(r.long("uid"))
            speeches.find { it.l("stu_id") == r.long("uid") }.let { obj("content" to it?.get("content"), "id" to (it?.get("id") ?: 0)) }
        },
        // teacher: students, tags, tasks
        "stu_list" to { r ->
            r.teacher()
            r.students.map {
                it.pick("avatar", "grade_name", "id", "nickname")
                    .apply { put("tag", tagNames(it).joinToString(",")); put("tag_id", tagIds(it).joinToString(",")) }
            }
        },
        "tag_list" to { r ->
            r.teacher()
            r.students.map { u ->
                u.pick("avatar", "id", "grade_name", "nickname").apply {
                    put("tag", tagIds(u).zip(tagNames(u)).map { obj("name" to it.second, "tag_id" to it.first.toString()) })
                    put("tag_id", tagIds(u).joinToString(","))
                }
            }
        },
        "tags" to { _ -> allTags().map { it.pick("id", "name") } },
        "user_tag" to { r ->
            val ids = tagIds(r.stu(r.long("user_id")))
            tagGroups.map { g ->
                val children = (g["children"] as List<Obj>).map { HashMap(it).apply { put("tag_status", if (it.l("id") in ids) 1 else 0) } }
                HashMap(g).apply { put("children", children) }
            }
        },
        "tag_add" to { r ->
            r.teacher()
            val g = tagGroups.find { it.l("id") == r.long("p_id") } ?: throw ApiError("标签分组不存在")
            need(allTags().none { it["name"] == r.str("name") }) { "标签已存在" }
            (g["children"] as MutableList<Obj>) += obj("id" to id(), "name" to r.str("name"), "pid" to g["id"])
            null
        },
        "tag_edit" to { r ->
            need(allTags().any { it.l("id") == r.long("tag_id") }) { "标签不存在" }
            tagIds(r.stu(r.long("user_id"))).let { if (r.long("tag_id") !in it) it += r.long("tag_id") }
            null
        },
        "del_tag" to { r -> tagIds(r.stu(r.long("user_id"))).remove(r.long("tag_id")); null },
        "add_task" to { r ->
            r.teacher()
            val ids = r.str("users").split(',').filter { it.isNotBlank() }.map { it.trim().toLong() }
            need(ids.isNotEmpty()) { "请选择学员" }
            ids.forEach { uid ->
                r.stu(uid)
                mapOf("video" to 1, "read" to 2, "offline" to 4).forEach { (k, pos) -> r.opt(k)?.let { assign(uid, pos, it) } }
                notify(uid, r.myId, "新的任务", "${r.me["nickname"]} 给你布置了新任务")
            }
            null
        },
        "t_rw_detail" to { r ->
            val uid = r.stu(r.long("uid")).l("id")
            fun text(pos: Int) = task(uid, pos).takeIf { it.i("state") != 404 }?.s("text")
            obj("id" to uid, "ld_text" to text(2), "sp_text" to text(1), "time_text" to text(4))
        },
        "del_rw" to { r ->
            r.teacher()
            val pos = mapOf(2 to 1, 3 to 2, 5 to 4)[r.int("type", 0)] ?: throw ApiError("类型错误")
            task(r.stu(r.long("uid")).l("id"), pos).putAll(obj("state" to 404, "text" to null, "time" to null))
            null
        },
        "task_finished" to { r ->
            val u = r.stu(r.long("uid"))
            obj("user" to u.pick("avatar", "nickname").apply { put("tag_name", tagNames(u).joinToString(",")) },
                "data" to history.filter { it.l("uid") == u.l("id") }.reversed().groupBy { it["date"] }.map { (date, items) ->
                    obj("time" to date, "data" to items.map { it.pick("create_time", "date", "status", "title", "type") })
                })
        },
        // community and the teacher's sign-in
        "j_send" to { r -> r.teacher(); need(r.int("type", 0) in 2..3) { "类型错误" }; addPost(r, "老师打卡"); null },
        "j_send_list" to { r ->
            r.teacher()
            listOf(2, 3).map { type ->
                val p = posts.find { it.l("uid") == r.myId && it.i("type") == type && it["date"] == now("yyyy-MM-dd") }
                obj("status" to if (p != null) 1 else 0, "task_id" to (p?.l("id") ?: 0).toString(), "type" to type)
            }
        },
        "sign_list" to { r -> r.page(posts.filter { it.i("type") == r.int("type", 2) }).map { r.postOut(it) } },
        "user_dynamic" to { r -> r.page(posts.filter { it.l("uid") == r.long("uid") }).map { r.postOut(it) } },
        "zan" to { r ->
            val p = posts.find { it.l("id") == r.long("id") && it.l("uid") == r.long("uid") } ?: throw ApiError("动态不存在")
            (p["likes"] as MutableSet<Long>).let { if (r.int("type", 1) == 1) it += r.myId else it -= r.myId }
            null
        },
        // calls and their records
        "accept_call" to { r ->
            val peer = user(r.long("sponsor_id"))
            val (stu, teacher) = if (r.me.i("type") == 0) r.me to peer else peer to r.me
            val video = r.int("type", 1) == 1
            val c = obj("id" to id(), "stu_id" to stu["id"], "j_id" to teacher["id"], "talk_type" to if (video) 1 else 2,
                "create_time" to secs(), "time" to now(), "title" to if (video) "视频通话" else "语音通话", "talk_time" to "00:00",
                "length" to "0", "j_state" to 0, "stu_state" to 0, "file" to "", "room_id" to r.opt("room_id"),
                "message" to mutableListOf<Obj>(), "open" to true)
            calls += c
            obj("time" to c["time"], "id" to c["id"])
        },
        "hangup_call" to { r ->
            // hanging up before the call was accepted leaves no record to close
            r.lastCall(r.long("user_id"))?.takeIf { it["open"] == true }?.let { c ->
                val s = r.int("time", 0)
                c.putAll(obj("open" to false, "length" to s.toString(), "talk_time" to "%02d:%02d".format(s / 60, s % 60)))
                obj("time" to c["talk_time"], "id" to c["id"])
            }
        },
        "mix_stream" to { r -> r.call(r.long("id"))["room_id"] = r.str("room_id"); null },
        "send_call_msg" to { r ->
            val c = r.lastCall(r.long("user_id")) ?: throw ApiError("通话不存在")
            (c["message"] as MutableList<Obj>) += obj("content" to r.str("content"), "nickname" to r.me["nickname"],
                "create_time" to secs())
            null
        },
        "study_record" to { r -> r.page(r.callsOf(r.myId)).map { studyOut(it) } },
        "study_detail" to { r ->
            val c = r.call(r.long("id"))
            val e = c["stu_eval"] as Obj? ?: obj("remaks" to "", "score" to "0", "tags" to listOf<Any>())
            studyOut(c).apply { putAll(e.pick("remaks", "score", "tags")) }
        },
        "evaluation_stu" to { r ->
            val c = r.call(r.long("parent_id")).also { need(it.l("stu_id") == r.myId) { "无权评价" } }
            c["stu_eval"] = obj("tags" to r.str("tags").split(',').filter { it.isNotEmpty() }, "score" to r.str("score"),
                "t_score" to r.opt("t_score"), "score2" to r.opt("score2"), "remaks" to (r.opt("remaks") ?: ""))
            c["stu_state"] = 1
            null
        },
        "evaluation_teacher" to { r ->
            val c = r.call(r.long("parent_id")).also { need(it.l("j_id") == r.myId) { "无权评价" } }
            c["t_eval"] = listOf("status", "power", "money_power", "talk_time", "situation", "remarks").associateWith { r.opt(it) ?: "" }
            c["j_state"] = 1
            null
        },
        "online_record" to { r -> r.page(r.callsOf(r.long("stu_id"))).map { callOut(it) } },
        "online_record_count" to { r ->
            val list = r.callsOf(r.long("stu_id"))
            obj("audio" to list.count { it.i("talk_type") == 2 }, "video" to list.count { it.i("talk_type") == 1 })
        },
        "playback" to { r ->
            val c = r.call(r.long("id"))
            val s = c["stu_eval"] as Map<String, Any?>?
            val t = c["t_eval"] as Map<String, Any?>?
            callOut(c).apply {
                put("message", c["message"])
                put("pj", if (s == null && t == null) null else obj("score" to (s?.get("score") ?: ""))
                    .apply { listOf("status", "power", "money_power", "situation", "remarks").forEach { put(it, t?.get(it) ?: "") } })
            }
        },
        "playback_id" to { r -> r.callsOf(r.long("stu_id")).filter { it.i("talk_type") == 2 }.map { it["id"] } },
        // service records
        "follow_up" to { r ->
            val sid = r.stu(r.long("stu_id")).l("id")
            r.page(follows.filter { it.l("stu_id") == sid }.reversed()).map { it.pick("content", "create_time") }
        },
        "follow_up_add" to { r ->
            r.teacher()
            follows += obj("stu_id" to r.stu(r.long("stu_id")).l("id"), "content" to r.str("content"), "create_time" to now())
            null
        },
        "offline_record" to { r ->
            val sid = r.stu(r.long("stu_id")).l("id")
            r.page(offlineLog.filter { it.l("stu_id") == sid }.reversed()).map { it.pick("file", "title", "type") }
        },
        "offline_record_count" to { r -> r.stu(r.long("stu_id")); offlineLog.count { it.l("stu_id") == r.long("stu_id") } },
    )

    init {
        val defaults = obj("balance" to "0", "birthday" to 0, "create_time" to now(), "delete_time" to 0, "grade" to 0,
            "mobile" to "", "pid" to 0, "point" to 0, "salt" to "", "sex" to 0, "status" to 1, "update_time" to 0,
            "vip_time" to 0, "name" to "", "grade_name" to "", "is_open" to 0)
        users.forEach { u -> defaults.forEach { (k, v) -> u.putIfAbsent(k, v) }; u.putIfAbsent("tag_ids", mutableListOf<Long>()) }
        // every student has the six task slots; speech, sharing and booking are always set, the others when seeded
        users.filter { it.i("type") == 0 }.forEach { u ->
            for (pos in 0..5) tasks += obj("id" to id(), "uid" to u.l("id"), "pos" to pos, "state" to if (pos in setOf(0, 3, 5)) 0 else 404)
        }
        list("tasks").forEach { assign(it.l("uid"), it.i("pos"), it.s("text")!!) }
        // the chat service holds every account's profile, as the backend imported them
        val host = "http://${http.address.hostString}:$port"
        users.forEach { u -> im { importProfile(u.l("id").toString(), u.s("nickname"), host + u["avatar"]) } }
        http.createContext("/") { ex -> try { if (ex.requestMethod == "POST") api(ex) else get(ex) } finally { ex.close() } }
        http.start()
    }
}
