/*
 * Backs the achievements list screen by sending user-grade requests through the repository and
 * reporting results as GradeAction events, or as toast load states on failure. Each public method
 * hands a request lambda plus success and fail callbacks to a BaseViewModel helper, and the
 * success callback posts the matching action. Two lazily created lists hold state between calls:
 * loadAchievements refills both, loadMoreAchievements appends to otherList, and getAchievementList
 * exposes dataList. loadAchievementCounts chains three count requests in a fixed order and posts
 * their totals together.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.vm

import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.response.UploadFileData
import app.grade.action.GradeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.datastore.reader.UiState
import app.usergrade.UserGradeRepository
import app.util.ActivityStack
import app.util.CallerLogger
import app.util.PreferenceStore
import java.io.File

class MineAchievementsListViewModel : BaseViewModel<GradeAction>() {

    /**
     * Built on first use and reused by every request in this view model.
     */
    private val repository by lazy { UserGradeRepository() }

    /**
     * Filled from loadAchievements' second request and grown by loadMoreAchievements; the same
     * instance is posted in each UserGradeAction.
     */
    private val otherList: ArrayList<UserGradeData> by lazy {
        ArrayList<UserGradeData>()
    }

    /**
     * Holds the result of loadAchievements' first request and is replaced only by that method.
     */
    private val dataList: ArrayList<UserGradeData> by lazy {
        ArrayList<UserGradeData>()
    }

    /**
     * Uploads first, then feeds the upload result into a save or update of the grade. A null file
     * skips the upload and uses a default UploadFileData, so images is still overwritten with that
     * object's url.
     */
    fun uploadImageAndUpdate(file: File?, userGradeData: UserGradeData) {
        requestDataFlatMap(showLoading = true, request = {
            when (file) {
                null -> {
                    UploadFileData()
                }

                else -> {
                    val multipart = MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    repository.uploadFile(multipart) ?: UploadFileData()
                }
            }
        }, flatMap = { result ->
            userGradeData.id?.let { repository.updateUserGrade(userGradeData.also { it.images = result.url }) }
                ?: repository.saveUserGrade(userGradeData.also { it.images = result.url })
        }, successCallback = {
            postEvent(GradeAction.UploadFileAndGradeAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
        })
    }

    fun updateAchievement(userGradeData: UserGradeData) {
        requestData(showLoading = true, request = {
            repository.updateUserGrade(userGradeData)
        }, successCallback = {
            postEvent(GradeAction.UpdateUserGradeAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "设置失败"))
        })
    }

    fun saveAchievementOrder(list: List<UserGradeData>) {
        // Null ids are sent as 0, so the id list keeps the same length and order as the input
        // list.
        requestData(true, request = { repository.updateBetterGrades(list.map { it.id ?: 0 }) }, successCallback = {
            postEvent(GradeAction.UpdateBetterUserGradeAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "设置失败"))
        })
    }

    fun deleteAchievement(id: Int?) {
        requestData(true, request = { repository.deleteUserGrade(id) }, successCallback = {
            postEvent(GradeAction.DelGradeAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败"))
        })
    }

    fun sortAchievements(list: List<UserGradeData>) {
        // Sends the same id list as saveAchievementOrder, but posts UpdateBetterUserGrade rather
        // than UpdateBetterUserGradeAction.
        requestData(true, request = { repository.updateBetterGrades(list.map { it.id ?: 0 }) }, successCallback = {
                postEvent(GradeAction.UpdateBetterUserGrade(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "设置失败"))
        })
    }

    fun loadAchievements(game_type: String? = null, status: String? = null, userId: Int?) {
        // Zips two list queries into a Pair. The first passes 1 and Int.MAX_VALUE in its trailing
        // positions, while the second leaves them at their defaults. The fail callback is empty,
        // so a failure here shows no toast.
        requestDataZip(showLoading = false, request = {
            repository.getUserGradeList(game_type, status, 1, userId, 2147483647)
        }, request1 = {
            repository.getUserGradeList(game_type, status, userId = userId)
        }, zipMap = { first, second -> Pair(first, second) }, successCallback = {
            dataList.clear()
            otherList.clear()
            dataList.addAll(it.first)
            otherList.addAll(it.second)
            postEvent(GradeAction.UserGradeAction(otherList))
        }, failCallback = {})
    }

    fun getAchievementList(): List<UserGradeData> {
        // Returns the live list rather than a copy, so later loads change what callers hold.
        return dataList
    }

    fun loadMoreAchievements(game_type: String? = null, status: String? = null, userId: Int?) {
        requestData(false, request = {
            repository.loadUserGradeList(game_type, status, userId)
        }, successCallback = {
            otherList.addAll(it)
            postEvent(GradeAction.UserGradeAction(otherList))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })
    }

    fun loadAchievementCounts() {

        // Created per call, so totals from earlier calls never mix in.
        val countList = ArrayList<Int>()
        launchTask {
            // Chained with flatMapConcat, each request starts only after the previous one emits.
            // The list therefore fills in the order null, "half", "marathon", and a null response
            // counts as 0.
            collectFlow { repository.getUserGradeResponse(null, "normal") }
                .flatMapConcat {
                    countList.add(it?.total ?: 0)
                    collectFlow { repository.getUserGradeResponse("half", "normal") }
                }
                .flatMapConcat {
                    countList.add(it?.total ?: 0)
                    collectFlow { repository.getUserGradeResponse("marathon", "normal") }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    val error = mapError(e)
                    CallerLogger.logLong("请求错误================$e")
                    // Any error code other than 401 only shows a toast. A 401 clears stored
                    // preferences and closes all activities.
                    if (error.errorCode != 401) {
                        setLoadState(UiState.ShowToast("请求失败"))
                        return@catch
                    }
                    PreferenceStore.clear(BasicLibApplication.instance)
                    ActivityStack.getInstance()?.finishAllActivities()
                }
                .onStart { }
                .onCompletion { setLoadState(UiState.Loading(false)) }
                .collect {
                    countList.add(it?.total ?: 0)
                    // Posted only after the third total is added, e.g. [12, 5, 3]. If any step
                    // fails, no count event is posted.
                    postEvent(GradeAction.GradeCountAction(countList))
                }
        }
    }

}
