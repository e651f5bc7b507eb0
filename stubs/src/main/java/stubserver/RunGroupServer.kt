package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * Stand-in for the app's own server (the one behind app.api.RunGroupApi, which can't be had): a small
 * in-memory HTTP server on 127.0.0.1. Requests are POST api/<table>/<operation> with their values in
 * the query and/or a JSON body; every answer is {"code":1|0,"msg":...,"data":...} as BaseBean reads it.
 * Tables are kept generically (list with filters, sort and paging; add; update; delete; detail;
 * count); sign-in, SMS codes, uploads, orders and the run totals have their own handlers. Sending an
 * SMS only records the code: lastSmsCode exposes it. Payment is billing: the payment parameters are
 * made, the order stays unpaid. What the server's administrators publish (banners, medals, games,
 * goods, versions, agreements) is put in with [add].
 *
 * Start: RunGroupServer.start() (a free port) or `main [port]`; [url] is the address to point the
 * app's setting (system property rungroup.server) at.
 */
class RunGroupServer private constructor(private val http: HttpServer) {

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    /** The last SMS code the server "sent". */
    @Volatile
    var lastSmsCode: String? = null
        private set

    private val gson = GsonBuilder().serializeNulls().create()
    private val tables = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private var nextId = 1L

    private class Fail(msg: String, val code: Int = 0) : Exception(msg)

    init {
        http.createContext("/") { ex -> serve(ex) }
    }

    fun stop() = http.stop(0)

    /** Puts a row in a table as the server's administrators would; answers its id. */
    @Synchronized
    fun add(table: String, row: Map<String, Any?>): Long {
        val r = normalize(row) as MutableMap<String, Any?>
        r["id"] = nextId++
        r.putIfAbsent("create_time", now())
        r.putIfAbsent("createtime", r["create_time"])
        rows(table).add(r)
        return r["id"] as Long
    }

    private fun rows(table: String) = tables.getOrPut(table) { mutableListOf() }

    private fun now() = System.currentTimeMillis() / 1000

    private fun serve(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            if (path.startsWith("uploads/")) {
                val bytes = uploads[path.removePrefix("uploads/")]
                ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                bytes?.let { ex.responseBody.write(it) }
                ex.close()
                return
            }
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val params = LinkedHashMap<String, Any?>()
            ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val kv = it.split('=', limit = 2)
                params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            if (!type.startsWith("multipart") && body.isNotEmpty()) {
                val json: Map<String, Any?>? = gson.fromJson(String(body, Charsets.UTF_8),
                    object : TypeToken<Map<String, Any?>>() {}.type)
                json?.let { params.putAll(normalize(it) as Map<String, Any?>) }
            }
            val parts = path.split('/')
            if (parts.size != 3 || parts[0] != "api") throw Fail("接口不存在")
            val me = ex.requestHeaders.getFirst("token")?.let { t -> synchronized(this) { rows("user").find { it["token"] == t } } }
            val data = synchronized(this) {
                if (parts[2] == "upload") upload(ex, type, body)
                else served(handle(parts[1], parts[2], params, me), "http://${ex.requestHeaders.getFirst("Host")}")
            }
            reply(ex, mapOf("code" to 1, "msg" to "", "data" to data))
        } catch (e: Exception) {
            reply(ex, mapOf("code" to ((e as? Fail)?.code ?: 0), "msg" to (e.message ?: "服务器错误"), "data" to null))
        }
    }

    private fun reply(ex: HttpExchange, answer: Map<String, Any?>) {
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
        ex.close()
    }

    private fun handle(table: String, op: String, p: Map<String, Any?>, me: MutableMap<String, Any?>?): Any? {
        fun login() = me ?: throw Fail("请先登录", 401)
        when ("$table/$op") {
            "sms/send" -> {
                val mobile = str(p["mobile"]) ?: throw Fail("手机号不能为空")
                val code = (1000 + Random.nextInt(9000)).toString()
                smsCodes[mobile] = code
                lastSmsCode = code
                return null
            }
            "sms/check" -> return checkCode(p).let { null }
            "user/login" -> {
                val user = rows("user").find {
                    (it["mobile"] == str(p["account"]) || it["username"] == str(p["account"])) &&
                        it["password"] != null && it["password"] == str(p["password"])
                } ?: throw Fail("账号或密码不正确")
                return signIn(user)
            }
            "user/mobilelogin" -> {
                val mobile = checkCode(p)
                val user = rows("user").find { it["mobile"] == mobile } ?: newUser(mapOf("mobile" to mobile))
                // Registering with a password sets it for the password login.
                str(p["password"])?.let { user["password"] = it }
                return signIn(user)
            }
            "user/wechat_login" -> {
                // WeChat's sign-in is not rebuilt: the code is taken as the WeChat identity.
                val openId = str(p["code"]) ?: throw Fail("授权失败")
                return signIn(rows("user").find { it["open_id"] == openId } ?: newUser(mapOf("open_id" to openId)))
            }
            "user/onekey_token" -> return UUID.randomUUID().toString()
            // The carrier's one-click sign-in is not rebuilt: it can't tell the phone number.
            "user/onekey_login" -> throw Fail("一键登录不可用，请使用验证码登录")
            "user/bind_wechat" -> return login().let { it["open_id"] = str(p["code"]); null }
            "user/resetpwd" -> {
                val mobile = checkCode(p)
                val user = rows("user").find { it["mobile"] == mobile } ?: throw Fail("用户不存在")
                user["password"] = str(p["newpassword"])
                return null
            }
            "user/changemobile" -> {
                val user = login()
                val mobile = checkCode(p)
                if (rows("user").any { it["mobile"] == mobile && it !== user }) throw Fail("手机号已被占用")
                user["mobile"] = mobile
                return null
            }
            "user/index" -> return publicUser(login())
            "user/cancel" -> {
                val user = login()
                if (!same(user["id"], p["id"])) throw Fail("无权注销")
                rows("user").remove(user)
                return 1
            }
            "user/profile" -> {
                val user = login()
                p.forEach { (k, v) -> if (v != null && k != "id" && k != "token" && k != "password") user[k] = v }
                user["is_set"] = 1
                return null
            }
            "user/detail" -> return publicUser(rows("user").find {
                (p["id"] != null && same(it["id"], p["id"])) || (p["uuid"] != null && same(it["uuid"], p["uuid"]))
            } ?: throw Fail("用户不存在"))
            "user/update" -> {
                val user = login()
                if (!same(user["id"], p["id"])) throw Fail("无权修改")
                p.forEach { (k, v) -> if (k != "id" && k != "token" && k != "password") user[k] = v }
                return null
            }
            // Aliyun's speech service is not rebuilt: a token for the signed-in user, valid an hour.
            "user/voice_token" -> return mapOf("Id" to UUID.randomUUID().toString(), "ExpireTime" to now() + 3600,
                "UserId" to login()["id"].toString())
            "run/total" -> {
                val runs = runsOf(p, me)
                return mapOf("mileage" to runs.sumOf { num(it["mileage"]) }, "spendtime" to runs.sumOf { num(it["spendtime"]) }.toLong(),
                    "cal" to runs.sumOf { num(it["cal"]) }, "step" to runs.sumOf { num(it["step"]) }.toLong())
            }
            "run/days" -> return runsOf(p, me).map { day(it["create_time"]) }.distinct().size
            // The app deletes one of its own certificates through this call.
            "user_certificate/delete" -> return if (rows("user_certificate").removeIf { same(it["id"], p["id"]) && same(it["user_id"], login()["id"]) }) 1 else throw Fail("记录不存在")
            // A member's runs of a time range, newest first ("type" outdoor/indoor filters).
            "run/list" -> return page(filterSort((if (p["user_id"] == null && me == null) rows("run") else runsOf(p, me)).map { enrich(it) },
                p - "create_time" - "user_id" + ("orderCreateTime" to "desc")), p)
            "run/ranking" -> {
                val totals = rows("run").filter { p["c_date"] == null || day(it["create_time"]).startsWith(p["c_date"].toString()) }
                    .groupBy { it["user_id"].toString() }
                    .map { (uid, runs) -> mutableMapOf<String, Any?>("user_id" to runs[0]["user_id"], "total" to runs.sumOf { num(it["mileage"]) },
                        "c_date" to p["c_date"], "user" to rows("user").find { same(it["id"], uid) }?.let { publicUser(it) }) }
                return page(filterSort(totals, p), p)
            }
            "user_cert_two/batch" -> {
                (p["multi"] as? List<*>)?.forEach { m ->
                    add("user_cert_two", (m as Map<String, Any?>) + mapOf("status" to "waiting"))
                }
                return null
            }
            // A helper's verification requests name who asked: user1 is the user to verify (target_user_id).
            "user_cert_two/list" -> return page(filterSort(rows(table).map { row -> enrich(row) +
                ("user1" to rows("user").find { same(it["id"], row["target_user_id"]) }?.let { publicUser(it) }) }, p), p)
            "order/add" -> {
                val user = login()
                val goods = (gson.fromJson<List<Map<String, Any?>>>(str(p["goods_json"]) ?: "[]",
                    object : TypeToken<List<Map<String, Any?>>>() {}.type) ?: emptyList()).mapNotNull { g ->
                    rows("game_goods").find { same(it["goods_id"], g["goods_id"]) }?.let { (it["goods"] as? Map<String, Any?>) ?: it }
                }
                val price = goods.sumOf { num(it["price"]) }
                return add("order", p + mapOf("user_id" to user["id"], "status" to "0", "order_no" to "${System.currentTimeMillis()}${nextId}",
                    "goods" to goods, "total_price" to String.format(java.util.Locale.ROOT, "%.2f", price)))
            }
            "order/pay" -> {
                val user = login()
                val order = rows("order").find { same(it["id"], p["id"]) && same(it["user_id"], user["id"]) } ?: throw Fail("订单不存在")
                // Billing is not rebuilt: the parameters are made, and the order stays unpaid.
                return "pay_type=${p["pay_type"]}&out_trade_no=${order["order_no"]}&total_amount=${order["total_price"]}&status=unpaid"
            }
            // The group settings read a run group's pending changes as a plain list.
            "run_group_user_property/list" -> return filterSort(rows(table).map { enrich(it) }, p)
            "user_actions/update" -> {
                // Answering a join request: the applicant's waiting membership follows the answer.
                val action = rows("user_actions").find { same(it["id"], p["id"]) } ?: throw Fail("记录不存在")
                p["status"]?.let { st -> action["status"] = st
                    rows("run_group_user").filter { same(it["run_group_id"], action["run_group_id"]) && same(it["user_id"], action["user_id"]) && it["status"] == "waiting" }
                        .forEach { it["status"] = st } }
                return 1
            }
            "express/query" -> return rows("express").filter { same(it["express_no"], p["express_no"]) }
            // One's system notices and event sign-ups: the server answers them for the token's user.
            "user_notice/list", "game_user/list" -> return handle(table, "mine", p, me)
        }
        when (op) {
            "list" -> return page(filterSort(rows(table).map { if (table == "user") publicUser(it) else enrich(it) }, p), p)
            "mine" -> return page(filterSort(rows(table).map { enrich(it) }, p + ("user_id" to login()["id"])), p)
            "count" -> return filterSort(rows(table).map { enrich(it) }, p).size
            "detail" -> return rows(table).find { same(it["id"], p["id"]) }?.let { enrich(it) } ?: throw Fail("记录不存在")
            "add" -> {
                val row = p.filterValues { it != null }.toMutableMap()
                if (row["user_id"] == null && me != null) row["user_id"] = me["id"]
                val id = add(table, row)
                when (table) {
                    "run_group" -> {
                        rows(table).last()["group_no"] = (100000 + id).toString()
                        add("run_group_user", mapOf("run_group_id" to id, "user_id" to row["user_id"], "identity" to "leader", "status" to "normal"))
                    }
                    "run_group_user" -> rows("run_group").find { same(it["id"], row["run_group_id"]) }?.let {
                        add("user_actions", mapOf("to_user" to it["user_id"], "user_id" to row["user_id"], "run_group_id" to it["id"], "status" to "waiting"))
                    }
                    // A new PK is going on until it ends or is cancelled ("done").
                    "garme_tra" -> rows(table).last().putIfAbsent("status", "starting")
                    "like_log" -> add("user_tips", mapOf("user_id" to row["like_user_id"], "content" to "有人赞了你", "is_read" to 0))
                }
                return id
            }
            "update" -> {
                val hits = rows(table).filter { matches(it, "id", p["id"]) }
                if (p["id"] == null || hits.isEmpty()) throw Fail("记录不存在")
                hits.forEach { row -> p.forEach { (k, v) -> if (k != "id" && v != null) row[k] = v }; row["update_time"] = now() }
                return hits.size
            }
            "delete" -> {
                val before = rows(table).size
                if (!rows(table).removeIf { matches(it, "id", p["id"]) }) throw Fail("记录不存在")
                return before - rows(table).size
            }
        }
        throw Fail("接口不存在")
    }

    private fun checkCode(p: Map<String, Any?>): String {
        val mobile = str(p["mobile"]) ?: throw Fail("手机号不能为空")
        if (p["captcha"] == null || smsCodes[mobile] != str(p["captcha"])) throw Fail("验证码不正确")
        return mobile
    }

    private fun newUser(fields: Map<String, Any?>): MutableMap<String, Any?> {
        val id = add("user", fields + mapOf("uuid" to UUID.randomUUID().toString(), "nickname" to "跑友${nextId}",
            "avatar" to "", "gender" to 0, "identity" to "normal", "is_set" to 0, "score" to 0))
        return rows("user").first { it["id"] == id }
    }

    private fun signIn(user: MutableMap<String, Any?>): Map<String, Any?> {
        user["token"] = UUID.randomUUID().toString()
        return mapOf("userinfo" to publicUser(user) + mapOf("user_id" to user["id"], "token" to user["token"]))
    }

    private fun publicUser(user: Map<String, Any?>) = user - "password" - "token"

    private fun runsOf(p: Map<String, Any?>, me: Map<String, Any?>?): List<Map<String, Any?>> {
        val uid = p["user_id"] ?: me?.get("id") ?: throw Fail("请先登录", 401)
        // "yyyy-MM-dd HH:mm:ss - yyyy-MM-dd HH:mm:ss": the runs between the two times.
        timeRange(p["create_time"])?.let { (from, to) -> return rows("run").filter { same(it["user_id"], uid) && num(it["create_time"]).toLong() in from..to } }
        return rows("run").filter { same(it["user_id"], uid) && (p["create_time"] == null || day(it["create_time"]).startsWith(p["create_time"].toString())) }
    }

    private fun timeRange(v: Any?): Pair<Long, Long>? {
        val bounds = v?.toString()?.split(" - ")?.takeIf { it.size == 2 } ?: return null
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return runCatching { format.parse(bounds[0].trim()).time / 1000 to format.parse(bounds[1].trim()).time / 1000 }.getOrNull()
    }

    private fun day(seconds: Any?) = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(num(seconds).toLong() * 1000))

    private fun upload(ex: HttpExchange, type: String, body: ByteArray): Map<String, String> {
        val boundary = ("--" + type.substringAfter("boundary=", "").trim('"')).toByteArray()
        val start = indexOf(body, "\r\n\r\n".toByteArray(), 0)
        if (boundary.size <= 2 || start < 0) throw Fail("没有上传文件")
        val end = indexOf(body, "\r\n".toByteArray() + boundary, start)
        val head = String(body, 0, start, Charsets.UTF_8)
        val ext = head.substringAfter("filename=\"", "").substringBefore('"').substringAfterLast('.', "bin")
        val name = UUID.randomUUID().toString() + "." + ext
        uploads[name] = body.copyOfRange(start + 4, if (end < 0) body.size else end)
        return mapOf("url" to "/uploads/$name", "fullurl" to "http://${ex.requestHeaders.getFirst("Host")}/uploads/$name")
    }

    /** A stored upload path ("/uploads/…", alone or in a comma list) goes out as this server's address, as a server serving its uploads answers it. */
    private fun served(v: Any?, base: String): Any? = when (v) {
        is String -> v.replace(Regex("(^|,)/uploads/"), "\$1$base/uploads/")
        is Map<*, *> -> v.entries.associate { it.key to served(it.value, base) }
        is List<*> -> v.map { served(it, base) }
        else -> v
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }

    /** Links a row's user, run group, game, PK and activity by their ids, as the list answers carry them. */
    private fun enrich(row: Map<String, Any?>): Map<String, Any?> {
        val out = LinkedHashMap(row)
        if (row["user_id"] != null && out["user"] == null) rows("user").find { same(it["id"], row["user_id"]) }?.let { out["user"] = publicUser(it) }
        (row["run_group_id"] ?: row["group_id"])?.let { gid -> if (out["group"] == null) out["group"] = rows("run_group").find { same(it["id"], gid) } }
        if (row["game_id"] != null && out["game"] == null) out["game"] = rows("game").find { same(it["id"], row["game_id"]) }
        if (row["pk_id"] != null && out["pk"] == null) out["pk"] = rows("garme_tra").find { same(it["id"], row["pk_id"]) }
        if (row["activity_id"] != null && out["activity"] == null) out["activity"] = rows("run_group_activity").find { same(it["id"], row["activity_id"]) }
        return out
    }

    /**
     * Keeps the rows every filter of the request matches and sorts them: a key "a.b" reads field b of
     * the linked object a (or the row's own b), a field the row lacks is read from its linked objects,
     * "x|y" matches either field, a value [op, operand]
     * compares by op (in, not in, like, >, <, >=, <=, <>), any other value by equality; "orderXxx":
     * asc|desc sorts by field xxx. page, rows and empty values filter nothing.
     */
    private fun filterSort(list: List<Map<String, Any?>>, p: Map<String, Any?>): List<Map<String, Any?>> {
        var out = list.filter { row ->
            p.all { (k, v) -> v == null || v == "" || k == "page" || k == "rows" || isOrder(k) ||
                k.split('|').any { matches(row, it, v) } }
        }
        p.filterKeys { isOrder(it) }.forEach { (k, v) ->
            val field = k.removePrefix("order").replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
            val cmp = Comparator<Map<String, Any?>> { a, b -> compare(a[field], b[field]) }
            out = out.sortedWith(if (v.toString() == "desc") cmp.reversed() else cmp)
        }
        return out
    }

    private fun isOrder(k: String) = k.length > 5 && k.startsWith("order") && k[5].isUpperCase()

    private fun matches(row: Map<String, Any?>, key: String, want: Any?): Boolean {
        val obj = row[key.substringBefore('.')]
        val field = key.substringAfterLast('.')
        val have = if ('.' in key && obj is Map<*, *>) obj[key.substringAfter('.')]
        else if (row.containsKey(field)) row[field] else row.values.filterIsInstance<Map<*, *>>().firstOrNull { it.containsKey(field) }?.get(field)
        // "yyyy-MM-dd HH:mm:ss - yyyy-MM-dd HH:mm:ss": a time between the two.
        timeRange(want)?.let { (from, to) -> return num(have).toLong() in from..to }
        if (want is List<*> && want.size == 2 && want[0] is String) {
            val arg = want[1]
            return when (want[0].toString().lowercase()) {
                "in" -> (arg as? List<*>)?.any { same(have, it) } ?: same(have, arg)
                "not in" -> (arg as? List<*>)?.none { same(have, it) } ?: !same(have, arg)
                "like" -> have != null && Regex(Regex.escape(arg.toString()).replace("%", "\\E.*\\Q")).matches(have.toString())
                ">" -> have != null && compare(have, arg) > 0
                ">=" -> have != null && compare(have, arg) >= 0
                "<" -> have != null && compare(have, arg) < 0
                "<=" -> have != null && compare(have, arg) <= 0
                "<>", "!=" -> !same(have, arg)
                else -> false
            }
        }
        return same(have, want)
    }

    private fun page(list: List<Map<String, Any?>>, p: Map<String, Any?>): Map<String, Any?> {
        val rows = num(p["rows"] ?: 10).toLong().coerceAtLeast(1)
        val page = num(p["page"] ?: 1).toLong().coerceAtLeast(1)
        val from = ((page - 1) * rows).coerceAtMost(list.size.toLong()).toInt()
        val to = (from + rows).coerceAtMost(list.size.toLong()).toInt()
        return mapOf("current_page" to page, "data" to list.subList(from, to), "last_page" to (list.size + rows - 1) / rows,
            "per_page" to rows, "total" to list.size)
    }

    private fun same(a: Any?, b: Any?) = a != null && b != null && text(a) == text(b)

    private fun compare(a: Any?, b: Any?): Int {
        val x = text(a).toDoubleOrNull()
        val y = text(b).toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else text(a).compareTo(text(b))
    }

    private fun text(v: Any?): String = when (v) {
        null -> ""
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    private fun str(v: Any?) = v?.let { text(it) }?.takeIf { it.isNotEmpty() }

    private fun num(v: Any?) = text(v).toDoubleOrNull() ?: 0.0

    /** JSON numbers arrive as doubles: whole ones are kept as longs, so they go out as 1, not 1.0. */
    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to normalize(it.value) }
        is List<*> -> v.map { normalize(it) }
        else -> v
    }

    companion object {
        /** Starts the server on 127.0.0.1 at [port] (0: a free one). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): RunGroupServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            return RunGroupServer(http).also { http.start() }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println(server.url)
        }
    }
}
