/*
 * Wraps the RunGroupApi calls behind the message screens: system notices, user actions,
 * second-stage certification messages and tips, plus delete and mark-read calls. Each method looks
 * up the API from ServiceLocator on each call and returns the response payload. The four list
 * types keep their own page counters in this object. A first-page call resets its counter to 1, a
 * load-more call advances it, and the counter is stepped back when that next page comes back
 * empty. Most non-list methods apply `!!` to the payload, so a response without data throws
 * instead of returning null.
 */
package message.api

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import app.util.CallerLogger
import com.alvilio.horse.rungroup.bean.request.OneClickReadRequest
import com.alvilio.horse.rungroup.bean.request.ReadRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserCertTwoStatusRequest
import com.alvilio.horse.rungroup.bean.request.UserNoticeRequest
import com.alvilio.horse.rungroup.bean.request.UserTipsRequest
import com.alvilio.horse.rungroup.bean.response.SystemNoticeData
import com.alvilio.horse.rungroup.bean.response.SystemNoticeResponse
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageData
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageData
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserTipsData
import com.alvilio.horse.rungroup.bean.response.UserTipsResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 消息相关数据仓库
 */
class MessageRepository {

    /**
     * 获取系统通知列表
     */

    suspend fun getSystemNotices(): List<SystemNoticeData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Resets notice paging so that later loadMoreSystemNotices calls continue from page 1,
        // although this request asks for page 1 literally.
        noticePage = 1
        val request = UserNoticeRequest(1, 20)
        val response = api.listSystemNotices(
            request
        )
        var rs= response.data()
        // Null entries are dropped. A missing payload or list gives an empty list, not an
        // exception.
        return rs?.data?.filterNotNull()?: emptyList()
    }

    /**
     * Re-reads the current notice page without changing noticePage, and returns the whole response
     * rather than just its list.
     */
    suspend fun getLatestSystemNotice(): SystemNoticeResponse? {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val request = UserNoticeRequest(noticePage, 20, 0)
        val response = api.listSystemNotices(
            request
        )
        return response.data()
    }


    /**
     * Read together with setActionPage, so a caller can save the action page counter and put it
     * back.
     */
    fun getActionPage(): Int {
        return actionPage
    }


    /**
     * 获取用户操作消息列表
     * @return UserActionsMessageResponse 返回用户操作消息列表响应
     */

    suspend fun getUserActions(status: String?): UserActionsMessageResponse {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Every first-page action fetch restarts paging, so a change of the status filter always
        // begins again from page 1.
        actionPage = 1
        val actionsApi = ServiceLocator.get(RunGroupApi::class.java)
        // The JSON body is built as a string. When status is null the status key is left out
        // instead of being sent as null. The status is inserted without escaping, so it must not
        // contain quotes or backslashes. The user id is sent quoted here, unlike user_id in the
        // cert-two body.
        val b = status?.let { "{\"page\":$actionPage,\"rows\":20,\"to_user\":\"${UserPrefs.userIdProvider()}\",\"user_actions.status\":\"$it\",\"orderCreateTime\":\"desc\"}    " }
             ?: "{\"page\":$actionPage,\"rows\":20,\"to_user\":\"${UserPrefs.userIdProvider()}\",\"orderCreateTime\":\"desc\"}    "
                CallerLogger.logLong("=================$b")

        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, b)
        val response=actionsApi.listUserActions(
            requestBody
        )


        // Unlike the load-more path, this throws if the response carries no data.
        return response.data()!!
    }

 /**
  * Sends the action status change using the same request type as updateCertTwoStatus. Only the
  * endpoint differs.
  */
 suspend fun updateUserActionStatus(request: UpdateUserCertTwoStatusRequest): Any {
    val api = ServiceLocator.get(RunGroupApi::class.java)
    val response = api.updateUserActions(
    request
    )
    return response.data()!!
    }



  suspend  fun updateCertTwoStatus(request: UpdateUserCertTwoStatusRequest): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val response = api.updateUserCertTwoStatus(
            request
        )
        return response.data()!!
    }



    /**
     * Page counters start at 1. Each counter is touched only by its own list's first-page,
     * load-more, getter and setter methods.
     */
    private var certPage=1
    private var actionPage=1
    private var tipsPage=1

    /**
     * Calls deleteUserNotice for this id. A null id is passed straight
     * through.
     */
    suspend fun deleteUserNotice(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val rs = api.deleteUserNotice(
           id
        )

        return rs.data()!!
    }

    /**
     * Throws if the response data is null. The sibling delete methods below behave the same way.
     */
    suspend fun deleteUserCertTwo(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val rs = api.deleteUserCertTwo(
          id
        )

        return rs.data()!!
    }
    suspend fun deleteUserAction(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val rs = api.deleteUserAction(
            id
        )

        return rs.data()!!
    }

    suspend fun deleteUserTips(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val rs = api.deleteUserTips(
            id
        )

        return rs.data()!!
    }

    /**
     * 获取用户相关的资格审核消息列表
     * 用于获取与用户资格审核相关的消息
     * @return UserCerTwoMessageResponse 返回用户资格审核消息列表响应
     */

    suspend fun getUserCertTwoMessages(status: String?): UserCerTwoMessageResponse {
        val api = ServiceLocator.get(RunGroupApi::class.java)
         // Restarts cert paging so that loadMoreUserCertTwo asks for page 2 next.
         certPage=1

        // Same body layout as the action query, but the key is user_id with an unquoted value, and
        // the filter key is user_cert_two.status.
        val b = status?.let { "{ \"page\":$certPage,\"rows\":20,\"user_id\":${UserPrefs.userIdProvider()},\"user_cert_two.status\":\"$it\",\"orderCreateTime\":\"desc\"}   " }
            ?: "{ \"page\":$certPage,\"rows\":20,\"user_id\":${UserPrefs.userIdProvider()},\"orderCreateTime\":\"desc\"}   "
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, b)
        return api.listUserCertTwoMessages(
            requestBody
        )
            .data()!!
    }

    /**
         * 获取用户提示消息列表
         * 用于获取用户的各种提示信息
         * @return UserTipsResponse 返回用户提示消息列表响应
         */

    suspend  fun getUserTips(is_read:Int?): UserTipsResponse {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        tipsPage=1
        // Passes page 1 directly instead of reading tipsPage. Both are 1 at this point. A null
        // is_read is passed through to the request unchanged.
        val request = UserTipsRequest(1, 20, UserPrefs.userIdProvider(), is_read)
        val response = api.listUserTips(
            request
        )
        return response.data()!!
    }


    suspend fun loadMoreSystemNotices(): List<SystemNoticeData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // The counter moves before the request, so the request asks for the next page.
        noticePage++
        val request = UserNoticeRequest(noticePage, 20)
        val response = api.listSystemNotices(
            request
        )
        var rs=response.data()
        // 没有更多数据时回退页码
        if (rs?.data.isNullOrEmpty()){
            // Steps the counter back so a later call retries the same page. For example, if page 3
            // comes back empty, noticePage returns to 2 and the next call asks for 3 again.
            noticePage--
            return emptyList()
        }
        return rs?.data?.filterNotNull()?: emptyList()
    }

    suspend  fun loadMoreUserActions(status: String?): List<UserActionsMessageData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        // Uses the same body as getUserActions. The status passed here should match the one used
        // for the first page, or the pages will come from different filters.
        actionPage++
        val b = status?.let { "{\"page\":$actionPage,\"rows\":20,\"to_user\":\"${UserPrefs.userIdProvider()}\",\"user_actions.status\":\"$it\",\"orderCreateTime\":\"desc\"}    " }
            ?: "{\"page\":$actionPage,\"rows\":20,\"to_user\":\"${UserPrefs.userIdProvider()}\",\"orderCreateTime\":\"desc\"}    "
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, b)
        val response= api.listUserActions(
            requestBody
        )

        var rs=response.data()

        // 没有更多数据时回退页码
        if (rs?.data.isNullOrEmpty()){
            actionPage--
            return emptyList()
        }
        // Unlike the notice variant, null elements are not filtered out here.
        return rs?.data?: emptyList()
    }

    suspend  fun loadMoreUserCertTwo(status: String?): List<UserCerTwoMessageData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        certPage++
        val b = status?.let { "{ \"page\":$certPage,\"rows\":20,\"user_id\":${UserPrefs.userIdProvider()},\"user_cert_two.status\":\"$it\",\"orderCreateTime\":\"desc\"}   " }
            ?: "{ \"page\":$certPage,\"rows\":20,\"user_id\":${UserPrefs.userIdProvider()},\"orderCreateTime\":\"desc\"}   "
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody: RequestBody = RequestBody.create(mediaType, b)
        val response= api.listUserCertTwoMessages(
            requestBody
        )

        // A null payload and an empty list are handled the same way: the page is rolled back and
        // an empty list is returned.
        var rs=response.data()

        // 没有更多数据时回退页码
        if (rs?.data.isNullOrEmpty()){
            certPage--
            return emptyList()
        }
        return rs?.data?: emptyList()
    }

    suspend  fun loadMoreUserTips(  is_read: Int?): List<UserTipsData> {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        tipsPage++
        val request = UserTipsRequest(tipsPage, 20, UserPrefs.userIdProvider(), is_read)
        val response = api.listUserTips(
            request
        )

        var rs=response.data()

        // 没有更多数据时回退页码
        if (rs?.data.isNullOrEmpty()){
            tipsPage--
            return emptyList()
        }
        return rs?.data?: emptyList()
    }

    /**
     * 将指定 id 的通知标记为已读
     * @return Any 返回标记结果
     */

    suspend fun markNoticesRead(id: List<Int>): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)

        // The id filter is a two-element list: the operator string followed by the whole id list,
        // not the ids spread out. An empty id list is still sent.
        val idsList = mutableListOf<Any>()
        idsList.add("in")
        idsList.add(id)

        // This builds the same payload as markTipsRead. Only the endpoint differs: notices here,
        // tips there.
        val upperBean = OneClickReadRequest(id = idsList, isRead = 1)
        val response = api.markAllUserNoticesRead(upperBean)
        return response.data()!!
    }
    /**
     * 将指定 id 的用户提示标记为已读
     * 用于批量标记用户提示消息为已读状态
     * @return Any 返回标记操作结果
     */

    suspend fun markTipsRead(id: List<Int>): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val idsList = mutableListOf<Any>()
        idsList.add("in")
        idsList.add(id)

        // isRead = 1 is the only value these mark-read calls ever send.
        val upperBean = OneClickReadRequest(id = idsList, isRead = 1)
        val response = api.markUserTipsRead(upperBean)
        return response.data()!!
    }


    /**
     * Marks one notice through ReadRequest with read flag 1. A null id is passed through
     * unchanged.
     */
    suspend fun markNoticeRead(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val request =  ReadRequest(id, 1)
        val response = api.markUserNoticeRead(
            request,
        )
        return response.data()!!
    }


    suspend  fun markTipRead(id:Int?): Any {
        val api = ServiceLocator.get(RunGroupApi::class.java)
        val request =  ReadRequest(id, 1)
        val response = api.markUserTipsReadItem(
            request,
        )
        return response.data()!!
    }
    /**
     * Unlike the other counters, this one is public and can be changed directly from outside.
     */
    var noticePage=1



    fun getCertPage(): Int {
        return certPage
    }

    fun getTipsPage(): Int {
        return tipsPage
    }

    /**
     * No check is made, so a value of 0 or a negative value is stored as it is and then used by
     * the next load-more.
     */
    fun setActionPage(newPage: Int) {
        actionPage = newPage
    }

    fun setCertPage(newPage: Int) {
        certPage = newPage
    }

   /**
    * Lets a caller restore tipsPage, for example after saving it with getTipsPage.
    */
   fun setTipsPage(newPage: Int) {
        tipsPage = newPage
    }
}
