/*
 * Declares the server's endpoints for Retrofit, which turns each suspend method into a POST to the
 * relative path and suspends until the answer is parsed into BaseBean of the named type. A request
 * travels one of three ways: a typed or Map body encoded by the converter, a raw RequestBody the
 * caller has already encoded and that passes through unchanged, or only query parameters. Callers
 * such as ApiService fetch the instance from ServiceLocator and unwrap each answer with data(),
 * which throws ApiResult when the server reports failure. Several paths appear more than once,
 * with different request or answer types over one endpoint.
 */
package app.api

import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.baselibrary.bean.BasicListBean
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.baselibrary.bean.ExpressResponse
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.bean.UserGradeResponse
import com.alvilio.horse.rungroup.bean.request.AddGarmeTraUserRequest
import com.alvilio.horse.rungroup.bean.request.AddLikeRequest
import com.alvilio.horse.rungroup.bean.request.AddOrderRequest
import com.alvilio.horse.rungroup.bean.request.AddRunGroupActivityUserRequest
import com.alvilio.horse.rungroup.bean.request.AddRunGroupUserPropertyRequest
import com.alvilio.horse.rungroup.bean.request.AddUserCertRequest
import com.alvilio.horse.rungroup.bean.request.AddUserCertTwoRequest
import com.alvilio.horse.rungroup.bean.request.AddressListRequest
import com.alvilio.horse.rungroup.bean.request.AddressRequest
import com.alvilio.horse.rungroup.bean.request.BannerRequest
import com.alvilio.horse.rungroup.bean.request.BetterGradeRequest
import com.alvilio.horse.rungroup.bean.request.CreateGarmeTraRequest
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.CreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.DelRunGroupImagesRequest
import com.alvilio.horse.rungroup.bean.request.FeedbackRequest
import com.alvilio.horse.rungroup.bean.request.FindUserByOpenIdRequest
import com.alvilio.horse.rungroup.bean.request.GameGoodsRequest
import com.alvilio.horse.rungroup.bean.request.GameListRequest
import com.alvilio.horse.rungroup.bean.request.GoodsSKURequest
import com.alvilio.horse.rungroup.bean.request.GroupPKGroupRequest
import com.alvilio.horse.rungroup.bean.request.LikeRequest
import com.alvilio.horse.rungroup.bean.request.LoginRequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupORequest
import com.alvilio.horse.rungroup.bean.request.MyCreateRunGroupRequest
import com.alvilio.horse.rungroup.bean.request.OneClickReadRequest
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.bean.request.ReadRequest
import com.alvilio.horse.rungroup.bean.request.ResetPwdRequest
import com.alvilio.horse.rungroup.bean.request.RunGroupActivityRequest
import com.alvilio.horse.rungroup.bean.request.RunGroupActivityUserRequest
import com.alvilio.horse.rungroup.bean.request.RunGroupImagesRequest
import com.alvilio.horse.rungroup.bean.request.ScoreLogRequest
import com.alvilio.horse.rungroup.bean.request.SendPhoneCodeRequest
import com.alvilio.horse.rungroup.bean.request.UpDateMyActivityRequest
import com.alvilio.horse.rungroup.bean.request.UpdateRunGroupUserPropertyRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserCertTwoStatusRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameRequest
import com.alvilio.horse.rungroup.bean.request.UpdateUserGameStatusRequest
import com.alvilio.horse.rungroup.bean.request.UserCerRequest
import com.alvilio.horse.rungroup.bean.request.UserCerTwoRequest
import com.alvilio.horse.rungroup.bean.request.UserCertificateRequest
import com.alvilio.horse.rungroup.bean.request.UserGradeRequest
import com.alvilio.horse.rungroup.bean.request.UserMedalRequest
import com.alvilio.horse.rungroup.bean.request.UserNoticeRequest
import com.alvilio.horse.rungroup.bean.request.UserTipsRequest
import com.alvilio.horse.rungroup.bean.response.RunItemData
import com.alvilio.horse.rungroup.bean.response.AdResponse
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.AddressResponse
import com.alvilio.horse.rungroup.bean.response.AliVoiceTokenResponse
import com.alvilio.horse.rungroup.bean.response.AppVersionResponse
import com.alvilio.horse.rungroup.bean.response.BannerResponse
import com.alvilio.horse.rungroup.bean.response.ClusteringConditionsResponse
import com.alvilio.horse.rungroup.bean.response.CustomerPhoneResponse
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionResponse
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.bean.response.GameGoodsResponse
import com.alvilio.horse.rungroup.bean.response.GameResponse
import com.alvilio.horse.rungroup.bean.response.GameSetResponse
import com.alvilio.horse.rungroup.bean.response.GameUserResponse
import com.alvilio.horse.rungroup.bean.response.GarmeTraGroupResponse
import com.alvilio.horse.rungroup.bean.response.GarmeTraResponse
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserResponse
import com.alvilio.horse.rungroup.bean.response.GoodsSKUResponse
import com.alvilio.horse.rungroup.bean.response.LikeUserResponse
import com.alvilio.horse.rungroup.bean.response.LoginResponse
import com.alvilio.horse.rungroup.bean.response.MedalResponse
import com.alvilio.horse.rungroup.bean.response.OrderResponse
import com.alvilio.horse.rungroup.bean.response.ProtocolResponse
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.RankingResponse
import com.alvilio.horse.rungroup.bean.response.RunDataResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupCoverResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeData
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupSetResponse
import com.alvilio.horse.rungroup.bean.response.RunGroupUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserPropertyData
import com.alvilio.horse.rungroup.bean.response.RunGroupUserResponse
import com.alvilio.horse.rungroup.bean.response.RunImageResponse
import com.alvilio.horse.rungroup.bean.response.RunItemDataResponse
import com.alvilio.horse.rungroup.bean.response.SystemNoticeResponse
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserActionsMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserCerInfoResponse
import com.alvilio.horse.rungroup.bean.response.UserCerTwoMessageResponse
import com.alvilio.horse.rungroup.bean.response.UserCertTwoResponse
import com.alvilio.horse.rungroup.bean.response.UserCertificateResponse
import com.alvilio.horse.rungroup.bean.response.UserInfoResponse
import com.alvilio.horse.rungroup.bean.response.UserMedalResponse
import com.alvilio.horse.rungroup.bean.response.UserResponse
import com.alvilio.horse.rungroup.bean.response.UserScoreLogResponse
import com.alvilio.horse.rungroup.bean.response.UserTipsResponse
import com.alvilio.horse.rungroup.bean.response.VTotalRunResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's server. Every call answers a BaseBean (code 1 = success); list calls take page/rows and
 * filters in their body and answer one page. Paths are api/<table>/<operation>.
 */
interface RunGroupApi {

    // sign-in and account

    @POST("api/sms/send")
    suspend fun sendSmsCode(@Body request: SendPhoneCodeRequest): BaseBean<Any>

    /**
     * Takes the same request class as sendSmsCode, so the request built for sending can be reused
     * for the check; the answer's data stays untyped.
     */
    @POST("api/sms/check")
    suspend fun checkSmsCode(@Body request: SendPhoneCodeRequest): BaseBean<Any>

    /**
     * Uses the same LoginRequest class as loginByMobile and changeMobile; which of its fields each
     * path reads rests with the server.
     */
    @POST("api/user/login")
    suspend fun login(@Body request: LoginRequest): BaseBean<LoginResponse>

    /**
     * Same request and answer types as login, on a different path.
     */
    @POST("api/user/mobilelogin")
    suspend fun loginByMobile(@Body request: LoginRequest): BaseBean<LoginResponse>

    /**
     * Sends no body and no query parameter; the answer's data is parsed as a bare String.
     */
    @POST("api/user/onekey_token")
    suspend fun getToken(): BaseBean<String>

    /**
     * The token goes in the query string; Retrofit leaves a null query value out of the URL, so a
     * null token sends the request without it.
     */
    @POST("api/user/onekey_login")
    suspend fun loginByPhone(@Query("accesstoken") accesstoken: String?): BaseBean<LoginResponse>

    /**
     * A null code is left out of the query string, not sent empty.
     */
    @POST("api/user/wechat_login")
    suspend fun loginByWechat(@Query("code") code: String?): BaseBean<LoginResponse>

    /**
     * Both values travel as query parameters, and a null one is dropped from the URL.
     */
    @POST("api/user/bind_wechat")
    suspend fun bindWechat(@Query("id") id: Int?, @Query("code") code: String?): BaseBean<Any>

    /**
     * The body is encoded by the converter from ResetPwdRequest; the answer carries no typed data.
     */
    @POST("api/user/resetpwd")
    suspend fun resetPassword(@Body request: ResetPwdRequest): BaseBean<Any>

    /**
     * Reuses LoginRequest for a different operation than login.
     */
    @POST("api/user/changemobile")
    suspend fun changeMobile(@Body request: LoginRequest): BaseBean<Any>

    /**
     * Takes no input and parses the answer's data as a User.
     */
    @POST("api/user/index")
    suspend fun getUserIndex(): BaseBean<User>

    /**
     * Sends the profile fields as the JSON body; the answer's data stays untyped.
     */
    @POST("api/user/profile")
    suspend fun updateUserProfile(@Body request: PersonalInfoRequest): BaseBean<Any>

    /**
     * Same path as getUserDetail but selects by numeric id and leaves the answer's data untyped,
     * so the caller gets whatever the converter builds for Any.
     */
    @POST("api/user/detail")
    suspend fun getUserInfo(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Selects by uuid, which is non-null and so always sent, and parses the data as a User, unlike
     * getUserInfo on the same path.
     */
    @POST("api/user/detail")
    suspend fun getUserDetail(@Query("uuid") uuid: String): BaseBean<User>

    /**
     * A null open_id is dropped from the query string, so the request then carries only the id.
     */
    @POST("api/user/update")
    suspend fun updateUserOpenId(@Query("id") id: Int?, @Query("open_id") open_id: String?): BaseBean<Any>

    /**
     * Shares api/user/list with listUsers; the request class and the answer type both differ, so
     * the same endpoint yields UserResponse here.
     */
    @POST("api/user/list")
    suspend fun findUserByOpenId(@Body request: FindUserByOpenIdRequest): BaseBean<UserResponse>

    /**
     * The generic BasicListBean body holds the paging and filters; the answer is parsed as
     * UserInfoResponse.
     */
    @POST("api/user/list")
    suspend fun listUsers(@Body request: BasicListBean): BaseBean<UserInfoResponse>

    /**
     * Sends only the id as a query parameter.
     */
    @POST("api/user/cancel")
    suspend fun cancelAccount(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Takes no input; the answer is parsed as AliVoiceTokenResponse.
     */
    @POST("api/user/voice_token")
    suspend fun getVoiceToken(): BaseBean<AliVoiceTokenResponse>

    @Multipart
    @POST("api/common/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseBean<UploadFileData>

    // content the server's administrators publish

    @POST("api/ad/list")
    suspend fun listAds(@Body request: BannerRequest): BaseBean<AdResponse>

    /**
     * Takes the same BannerRequest class as listAds but answers BannerResponse.
     */
    @POST("api/banner/list")
    suspend fun listBanners(@Body request: BannerRequest): BaseBean<BannerResponse>

    /**
     * The list calls that take BasicListBean share one generic paging and filter body and differ
     * only in path and answer type.
     */
    @POST("api/protocol/list")
    suspend fun listProtocols(@Body request: BasicListBean): BaseBean<ProtocolResponse>

    /**
     * Same BasicListBean body as the other generic lists; the answer is
     * ClusteringConditionsResponse.
     */
    @POST("api/clustering_conditions/list")
    suspend fun listClusteringConditions(@Body request: BasicListBean): BaseBean<ClusteringConditionsResponse>

    /**
     * Same generic list body; parsed as CustomerPhoneResponse.
     */
    @POST("api/customer_phone/list")
    suspend fun listCustomerPhones(@Body request: BasicListBean): BaseBean<CustomerPhoneResponse>

    /**
     * Same generic list body; parsed as CustomerQuestionResponse.
     */
    @POST("api/customer_question/list")
    suspend fun listCustomerQuestions(@Body request: BasicListBean): BaseBean<CustomerQuestionResponse>

    /**
     * Takes a raw RequestBody, so the caller encodes the body and sets its media type itself and
     * Retrofit sends it unchanged.
     */
    @POST("api/app_version/list")
    suspend fun listAppVersions(@Body request: RequestBody): BaseBean<AppVersionResponse>

    /**
     * Same generic list body; parsed as RunImageResponse.
     */
    @POST("api/run_image/list")
    suspend fun listRunImages(@Body request: BasicListBean): BaseBean<RunImageResponse>

    /**
     * Paging goes in the query string rather than a body; both values are non-null Ints, so they
     * are always sent.
     */
    @POST("api/medal/list")
    suspend fun listMedals(@Query("page") page: Int, @Query("rows") rows: Int): BaseBean<MedalResponse>

    /**
     * The feedback body is encoded from FeedbackRequest and the answer carries no typed data.
     */
    @POST("api/feedback/add")
    suspend fun addFeedback(@Body request: FeedbackRequest): BaseBean<Any>

    // runs and rankings

    @POST("api/run/list")
    suspend fun listRuns(@Body request: BasicListBean): BaseBean<RunItemDataResponse>

    /**
     * The body is a RunItemData rather than a dedicated request class.
     */
    @POST("api/run/add")
    suspend fun addRun(@Body request: RunItemData): BaseBean<Any>

    /**
     * create_time is always sent, while a null user_id is dropped from the query string.
     */
    @POST("api/run/total")
    suspend fun getRunData(@Query("create_time") createTime: String, @Query("user_id") user_id: Int?): BaseBean<RunDataResponse>

    /**
     * Takes the same two query values as getRunData but parses the data as a bare Int.
     */
    @POST("api/run/days")
    suspend fun countRunDays(@Query("create_time") createTime: String, @Query("user_id") user_id: Int?): BaseBean<Int>

    /**
     * Every argument is non-null, so each one is sent; an empty String still goes out as an empty
     * value rather than being dropped, and the Kotlin name order maps to the orderSpendTime key.
     */
    @POST("api/ranking/list")
    suspend fun listRankings(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("orderSpendTime") order: String,
        @Query("game_type") gameType: String,
        @Query("create_time") createTime: String,
        @Query("sex") sex: Int,
        @Query("status") status: String
    ): BaseBean<RankingResponse>

    /**
     * Same endpoint as listRankings, but it filters by user_id and sends orderCreateTime instead
     * of orderSpendTime and sex; both answer RankingResponse.
     */
    @POST("api/ranking/list")
    suspend fun listRankingsByUser(
        @Query("page") page: Int,
        @Query("rows") rows: Int,
        @Query("user_id") userId: Int,
        @Query("game_type") gameType: String,
        @Query("create_time") createTime: String,
        @Query("orderCreateTime") order: String,
        @Query("status") status: String
    ): BaseBean<RankingResponse>

    /**
     * ApiService.submitRankingAchievement sends its RankingData through here and returns the
     * unwrapped, untyped data.
     */
    @POST("api/ranking/add")
    suspend fun addRanking(@Body request: RankingData): BaseBean<Any>

    /**
     * Same path as listTotalRunSummaries, with a raw pre-encoded body.
     */
    @POST("api/run/ranking")
    suspend fun listTotalRuns(@Body request: RequestBody): BaseBean<VTotalRunResponse>

    /**
     * Identical in path, body type and answer type to listTotalRuns.
     */
    @POST("api/run/ranking")
    suspend fun listTotalRunSummaries(@Body request: RequestBody): BaseBean<VTotalRunResponse>

    // run groups

    @POST("api/run_group/list")
    suspend fun listMyRunGroups(@Body request: MyCreateRunGroupRequest): BaseBean<RunGroupResponse>

    /**
     * One of three methods on api/run_group/list, with listMyRunGroups and searchRunGroups; they
     * differ only in the body sent, and all answer RunGroupResponse.
     */
    @POST("api/run_group/list")
    suspend fun listMyCreatedRunGroups(@Body request: MyCreateRunGroupORequest): BaseBean<RunGroupResponse>

    /** Run groups whose name, city or number holds the keyword (a "like" filter), with paging. */
    @POST("api/run_group/list")
    suspend fun searchRunGroups(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<RunGroupResponse>

    /**
     * Shares CreateMyRunGroupRequest with saveRunGroup; only the path differs, add here against
     * update there.
     */
    @POST("api/run_group/add")
    suspend fun addRunGroup(@Body request: CreateMyRunGroupRequest): BaseBean<Any>

    /**
     * Posts the same request class as addRunGroup to the update path.
     */
    @POST("api/run_group/update")
    suspend fun saveRunGroup(@Body request: CreateMyRunGroupRequest): BaseBean<Any>

    /**
     * Posts the id to the run group delete path.
     */
    @POST("api/run_group/delete")
    suspend fun dissolveRunGroup(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Raw pre-encoded body; shares the path with queryRunGroupUsers, which builds its body from a
     * Map instead.
     */
    @POST("api/run_group_user/list")
    suspend fun listRunGroupUsers(@Body request: RequestBody): BaseBean<RunGroupUserResponse>

    /**
     * Same raw body style as listRunGroupUsers, but the data is a bare Int count.
     */
    @POST("api/run_group_user/count")
    suspend fun countRunGroupUsers(@Body request: RequestBody): BaseBean<Int>

    /**
     * The body is the RunGroupUserData type itself, as in updateRunGroupUser.
     */
    @POST("api/run_group_user/add")
    suspend fun addRunGroupUser(@Body request: RunGroupUserData): BaseBean<Any>

    /**
     * Same path as updateRunGroupUserStatus, but sends a whole RunGroupUserData body instead of
     * two query values.
     */
    @POST("api/run_group_user/update")
    suspend fun updateRunGroupUser(@Body request: RunGroupUserData): BaseBean<Any>

    /**
     * Sends only id and status as query parameters; a null status is left out of the URL.
     */
    @POST("api/run_group_user/update")
    suspend fun updateRunGroupUserStatus(@Query("id") id: Int?, @Query("status") status: String?): BaseBean<Any>

    /**
     * Unlike the paged lists, the data is parsed as a plain List; each null filter is dropped from
     * the query string, so passing null widens the query instead of matching an empty value.
     */
    @POST("api/run_group_user_property/list")
    suspend fun queryUserProperty(
        @Query("user_id") userId: Int?,
        @Query("group_id") groupId: Int?,
        @Query("type") type: String?,
        @Query("status") status: String?
    ): BaseBean<List<RunGroupUserPropertyData>>

    /**
     * Adds a property row from a dedicated request class.
     */
    @POST("api/run_group_user_property/add")
    suspend fun addUserProperty(@Body request: AddRunGroupUserPropertyRequest): BaseBean<Any>

    /**
     * Updates through its own request class, separate from the add request.
     */
    @POST("api/run_group_user_property/update")
    suspend fun updateUserProperty(@Body request: UpdateRunGroupUserPropertyRequest): BaseBean<Any>

    /**
     * Generic BasicListBean body; the answer is RunGroupNoticeResponse.
     */
    @POST("api/run_group_notice/list")
    suspend fun listRunGroupNotices(@Body request: BasicListBean): BaseBean<RunGroupNoticeResponse>

    /**
     * The body is the RunGroupNoticeData type itself.
     */
    @POST("api/run_group_notice/add")
    suspend fun addRunGroupNotice(@Body request: RunGroupNoticeData): BaseBean<Any>

    /**
     * Deletes by id in the query string.
     */
    @POST("api/run_group_notice/delete")
    suspend fun deleteRunGroupNotice(@Query("id") id: Int?): BaseBean<Any>

    /**
     * The body is the RunGroupImagesData type itself, one call per images object.
     */
    @POST("api/run_group_images/add")
    suspend fun addRunGroupImages(@Body request: RunGroupImagesData): BaseBean<Any>

    // run group activities, PKs, covers, settings and photos

    @POST("api/run_group_activity/list")
    suspend fun listRunGroupActivities(@Body request: RunGroupActivityRequest): BaseBean<RunGroupActivityResponse>

    /**
     * Creates an activity from CreateRunGroupRequest; the update path takes a different class.
     */
    @POST("api/run_group_activity/add")
    suspend fun addRunGroupActivity(@Body request: CreateRunGroupRequest): BaseBean<Any>

    /**
     * Updates from UpDateMyActivityRequest, not the class used to create.
     */
    @POST("api/run_group_activity/update")
    suspend fun updateRunGroupActivity(@Body request: UpDateMyActivityRequest): BaseBean<Any>

    /**
     * Deletes the activity by id in the query string.
     */
    @POST("api/run_group_activity/delete")
    suspend fun deleteRunGroupActivity(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Filters and paging come from RunGroupActivityUserRequest.
     */
    @POST("api/run_group_activity_user/list")
    suspend fun listRunGroupActivityUsers(@Body request: RunGroupActivityUserRequest): BaseBean<RunGroupActivityUserResponse>

    /**
     * The mine path takes only page and rows, both always sent as query values.
     */
    @POST("api/run_group_activity_user/mine")
    suspend fun listMyRunGroupActivityUsers(@Query("page") page: Int, @Query("rows") rows: Int): BaseBean<RunGroupActivityUserResponse>

    /**
     * Joins from a dedicated request class; the answer's data stays untyped.
     */
    @POST("api/run_group_activity_user/add")
    suspend fun addRunGroupActivityUser(@Body request: AddRunGroupActivityUserRequest): BaseBean<Any>

    /**
     * Same paging-by-query shape as the other mine paths.
     */
    @POST("api/run_group_user/mine")
    suspend fun listMyRunGroupUsers(@Query("page") page: Int, @Query("rows") rows: Int): BaseBean<RunGroupUserResponse>

    @POST("api/run_group_user/list")
    suspend fun queryRunGroupUsers(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<RunGroupUserResponse>

    /**
     * The Map body's keys are the request's field names, sent as given.
     */
    @POST("api/garme_tra/list")
    suspend fun listGarmeTras(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<GarmeTraResponse>

    /**
     * Unlike most add calls, the answer's data is parsed as a String.
     */
    @POST("api/garme_tra/add")
    suspend fun addGarmeTra(@Body request: CreateGarmeTraRequest): BaseBean<String>

    /**
     * Sends id and status as query values; a null one is dropped.
     */
    @POST("api/garme_tra/update")
    suspend fun updateGarmeTraStatus(@Query("id") id: Int?, @Query("status") status: String?): BaseBean<Any>

    /**
     * Filters come as a Map body, as in listGarmeTras.
     */
    @POST("api/garme_tra_group/list")
    suspend fun listGarmeTraGroups(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<GarmeTraGroupResponse>

    /**
     * The body is a GroupPKGroupRequest.
     */
    @POST("api/garme_tra_group/add")
    suspend fun addGarmeTraGroup(@Body request: GroupPKGroupRequest): BaseBean<Any>

    /**
     * Map body, same shape as the other garme_tra lists.
     */
    @POST("api/garme_tra_user/list")
    suspend fun listGarmeTraUsers(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<GarmeTraUserResponse>

    /**
     * Paging by query values on the mine path.
     */
    @POST("api/garme_tra_user/mine")
    suspend fun listMyGarmeTraUsers(@Query("page") page: Int, @Query("rows") rows: Int): BaseBean<GarmeTraUserResponse>

    /**
     * Adds from a dedicated request class.
     */
    @POST("api/garme_tra_user/add")
    suspend fun addGarmeTraUser(@Body request: AddGarmeTraUserRequest): BaseBean<Any>

    /**
     * Deletes by id in the query string.
     */
    @POST("api/garme_tra_user/delete")
    suspend fun deleteGarmeTraUser(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Generic list body; parsed as RunGroupCoverResponse.
     */
    @POST("api/run_group_cover/list")
    suspend fun listRunGroupCovers(@Body request: BasicListBean): BaseBean<RunGroupCoverResponse>

    /**
     * Generic list body; parsed as RunGroupSetResponse.
     */
    @POST("api/run_group_set/list")
    suspend fun listRunGroupSets(@Body request: BasicListBean): BaseBean<RunGroupSetResponse>

    /**
     * Filters and paging come from RunGroupImagesRequest.
     */
    @POST("api/run_group_images/list")
    suspend fun listRunGroupImages(@Body request: RunGroupImagesRequest): BaseBean<RunGroupImagesResponse>

    /**
     * Unlike the other deletes, which send an id query value, this one sends a request body.
     */
    @POST("api/run_group_images/delete")
    suspend fun deleteRunGroupImages(@Body request: DelRunGroupImagesRequest): BaseBean<Any>

    // games and sign-ups

    @POST("api/game/list")
    suspend fun listGames(@Body request: GameListRequest): BaseBean<GameResponse>

    /**
     * Generic list body; parsed as GameSetResponse.
     */
    @POST("api/game_set/list")
    suspend fun listGameSets(@Body request: BasicListBean): BaseBean<GameSetResponse>

    /**
     * Unlike the other mine paths, which take page and rows as query values, this one sends a Map
     * body.
     */
    @POST("api/game_user/mine")
    suspend fun listMyGameUsers(@Body request: Map<String, @JvmSuppressWildcards Any?>): BaseBean<GameUserResponse>

    // goods and orders

    @POST("api/game/detail")
    suspend fun getGameDetail(@Query("id") id: Int): BaseBean<GameData>

    /**
     * Takes GameGoodsRequest, the same class as listGameGoods, but answers GameUserResponse.
     */
    @POST("api/game_user/list")
    suspend fun listGameUsers(@Body request: GameGoodsRequest): BaseBean<GameUserResponse>

    /**
     * The data is parsed as a bare Int.
     */
    @POST("api/game_user/add")
    suspend fun addGameUser(@Body request: EventRegistrationRequest?): BaseBean<Int>

    /**
     * Shares the update path with updateUserGameStatus; the two differ only in request class.
     */
    @POST("api/game_user/update")
    suspend fun updateUserGame(@Body request: UpdateUserGameRequest): BaseBean<Any>

    /**
     * Same path as updateUserGame, with a different request class.
     */
    @POST("api/game_user/update")
    suspend fun updateUserGameStatus(@Body request: UpdateUserGameStatusRequest): BaseBean<Any>

    /**
     * Same request class as listGameUsers; the answer is GameGoodsResponse.
     */
    @POST("api/game_goods/list")
    suspend fun listGameGoods(@Body request: GameGoodsRequest): BaseBean<GameGoodsResponse>

    /**
     * Filters come from GoodsSKURequest.
     */
    @POST("api/goods_sku/list")
    suspend fun listGoodsSkus(@Body request: GoodsSKURequest): BaseBean<GoodsSKUResponse>

    /**
     * The data is parsed as a bare Int.
     */
    @POST("api/order/add")
    suspend fun addOrder(@Body request: AddOrderRequest): BaseBean<Int>

    /**
     * Raw pre-encoded body, as for countOrders.
     */
    @POST("api/order/list")
    suspend fun listOrders(@Body request: RequestBody): BaseBean<OrderResponse>

    /**
     * The data is a bare Int count.
     */
    @POST("api/order/count")
    suspend fun countOrders(@Body request: RequestBody): BaseBean<Int>

    /**
     * id and status go as query values; a null one is dropped.
     */
    @POST("api/order/update")
    suspend fun updateOrderStatus(@Query("id") id: Int?, @Query("status") status: String?): BaseBean<Any>

    /**
     * pay_type is always sent and a null id is dropped; the data is parsed as a String.
     */
    @POST("api/order/pay")
    suspend fun payOrder(@Query("pay_type") payType: String, @Query("id") id: Int?): BaseBean<String>

    /**
     * Both values go as query parameters, and a null one is left out.
     */
    @POST("api/express/query")
    suspend fun queryExpress(@Query("express_code") express_code: String?, @Query("express_no") express_no: String?): BaseBean<ExpressResponse>

    // addresses

    @POST("api/address/list")
    suspend fun listUserAddresses(@Body request: AddressListRequest): BaseBean<AddressResponse>

    /**
     * The body is the AddressData type itself, as in updateUserAddressData.
     */
    @POST("api/address/add")
    suspend fun addUserAddress(@Body request: AddressData): BaseBean<Any>

    /**
     * Same path as updateUserAddressInfo, but sends a full AddressData.
     */
    @POST("api/address/update")
    suspend fun updateUserAddressData(@Body request: AddressData): BaseBean<Any>

    /**
     * Same update path, sending the narrower AddressRequest body.
     */
    @POST("api/address/update")
    suspend fun updateUserAddressInfo(@Body request: AddressRequest): BaseBean<Any>

    /**
     * Deletes by id in the query string.
     */
    @POST("api/address/delete")
    suspend fun deleteUserAddress(@Query("id") id: Int?): BaseBean<Any>

    // grades, certificates, medals, points, likes

    @POST("api/user_grade/list")
    suspend fun listUserGrades(@Body request: UserGradeRequest): BaseBean<UserGradeResponse>

    /**
     * The body is the UserGradeData type itself, the same type that
     * MyAchievementsUiState.GradesLoaded carries.
     */
    @POST("api/user_grade/add")
    suspend fun addUserGrade(@Body request: UserGradeData): BaseBean<Any>

    /**
     * Same path as updateBetterGrade, sending a full UserGradeData.
     */
    @POST("api/user_grade/update")
    suspend fun updateUserGradeData(@Body request: UserGradeData): BaseBean<Any>

    /**
     * Same update path with a BetterGradeRequest body.
     */
    @POST("api/user_grade/update")
    suspend fun updateBetterGrade(@Body request: BetterGradeRequest): BaseBean<Any>

    /**
     * Deletes a grade by id.
     */
    @POST("api/user_grade/delete")
    suspend fun deleteUserGrade(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Filters and paging come from UserCertificateRequest.
     */
    @POST("api/user_certificate/list")
    suspend fun listUserCertificateRecords(@Body request: UserCertificateRequest): BaseBean<UserCertificateResponse>

    /**
     * The answer's data is left untyped.
     */
    @POST("api/user_certificate/detail")
    suspend fun userCertificateDetail(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Answers untyped data, the same shape that MyAchievementsUiState.DeleteSuccess holds.
     */
    @POST("api/user_certificate/delete")
    suspend fun deleteUserCertificate(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Filters and paging come from UserCerRequest.
     */
    @POST("api/user_cert/list")
    suspend fun listUserCertificates(@Body request: UserCerRequest): BaseBean<UserCerInfoResponse>

    /**
     * Adds from AddUserCertRequest.
     */
    @POST("api/user_cert/add")
    suspend fun addUserCert(@Body request: AddUserCertRequest): BaseBean<Any>

    /**
     * Shares its path with listUserCertTwoMessages, which sends a raw body and parses a different
     * answer type.
     */
    @POST("api/user_cert_two/list")
    suspend fun listUserCertTwo(@Body request: UserCerTwoRequest): BaseBean<UserCertTwoResponse>

    /**
     * Same endpoint as listUserCertTwo, parsed as UserCerTwoMessageResponse from a raw body.
     */
    @POST("api/user_cert_two/list")
    suspend fun listUserCertTwoMessages(@Body request: RequestBody): BaseBean<UserCerTwoMessageResponse>

    /**
     * Posts to the batch path with one AddUserCertTwoRequest.
     */
    @POST("api/user_cert_two/batch")
    suspend fun addUserCertTwoBatch(@Body request: AddUserCertTwoRequest): BaseBean<Any>

    /**
     * The same request class is also used by updateUserActions.
     */
    @POST("api/user_cert_two/update")
    suspend fun updateUserCertTwoStatus(@Body request: UpdateUserCertTwoStatusRequest): BaseBean<Any>

    /**
     * Deletes by id in the query string.
     */
    @POST("api/user_cert_two/delete")
    suspend fun deleteUserCertTwo(@Query("id") id: Int?): BaseBean<Any>

    @POST("api/medal_user/list")
    suspend fun listUserMedals(@Body request: UserMedalRequest): BaseBean<UserMedalResponse>

    /**
     * Filters and paging come from ScoreLogRequest.
     */
    @POST("api/score_log/list")
    suspend fun listUserScoreLogs(@Body request: ScoreLogRequest): BaseBean<UserScoreLogResponse>

    /**
     * The body is an AddLikeRequest.
     */
    @POST("api/like_log/add")
    suspend fun addLikeLog(@Body request: AddLikeRequest): BaseBean<Any>

    /**
     * Lists likes from a LikeRequest body.
     */
    @POST("api/like_log/list")
    suspend fun listLikeLogs(@Body request: LikeRequest): BaseBean<LikeUserResponse>

    // messages

    @POST("api/user_notice/list")
    suspend fun listSystemNotices(@Body request: UserNoticeRequest): BaseBean<SystemNoticeResponse>

    /**
     * Shares the update path with markAllUserNoticesRead; ReadRequest here against
     * OneClickReadRequest there.
     */
    @POST("api/user_notice/update")
    suspend fun markUserNoticeRead(@Body request: ReadRequest): BaseBean<Any>

    /**
     * Same path as markUserNoticeRead, with a OneClickReadRequest body.
     */
    @POST("api/user_notice/update")
    suspend fun markAllUserNoticesRead(@Body request: OneClickReadRequest): BaseBean<Any>

    /**
     * Deletes a notice by id.
     */
    @POST("api/user_notice/delete")
    suspend fun deleteUserNotice(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Raw pre-encoded body.
     */
    @POST("api/user_actions/list")
    suspend fun listUserActions(@Body request: RequestBody): BaseBean<UserActionsMessageResponse>

    /**
     * Reuses UpdateUserCertTwoStatusRequest for a different table's update path.
     */
    @POST("api/user_actions/update")
    suspend fun updateUserActions(@Body request: UpdateUserCertTwoStatusRequest): BaseBean<Any>

    /**
     * Deletes an action by id.
     */
    @POST("api/user_actions/delete")
    suspend fun deleteUserAction(@Query("id") id: Int?): BaseBean<Any>

    /**
     * Filters come from UserTipsRequest.
     */
    @POST("api/user_tips/list")
    suspend fun listUserTips(@Body request: UserTipsRequest): BaseBean<UserTipsResponse>

    /**
     * Same path as markUserTipsRead, with a ReadRequest body.
     */
    @POST("api/user_tips/update")
    suspend fun markUserTipsReadItem(@Body request: ReadRequest): BaseBean<Any>

    /**
     * Same path as markUserTipsReadItem, with a OneClickReadRequest body.
     */
    @POST("api/user_tips/update")
    suspend fun markUserTipsRead(@Body request: OneClickReadRequest): BaseBean<Any>

    /**
     * Deletes tips by id, the last of the id-in-query deletes.
     */
    @POST("api/user_tips/delete")
    suspend fun deleteUserTips(@Query("id") id: Int?): BaseBean<Any>
}
