/*
 * Loads and changes the current user's profile data (medals, run images, user info, unfinished
 * order count, run statistics, avatar) through one lazily built repository. Most methods pass a
 * suspend request and callbacks to the base class's requestData, requestDataZip or
 * requestDataFlatMap. On success they post an AppAction event for observers. On failure they
 * either stay silent, post the same action holding null, or show a toast through setLoadState.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.vm

import app.action4.AppAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.baselibrary.base.BasicLibApplication
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import runapi.RunGroupRepository
import app.util.PreferenceStore

class MineViewModel : BaseViewModel<AppAction>() {
    /**
     * Built on the first getApi call and reused by every request afterwards; logout calls
     * releaseService on this same instance rather than replacing it.
     */
    private val apiService: Lazy<RunGroupRepository> = lazy { RunGroupRepository() }
    fun getApi() = apiService.value
    fun logout() {
        getApi().releaseService()
    }
    fun loadUserMedals() {
        // Like loadRunImages, loadUser and loadRunCount, a failed request posts no event and shows
        // no message.
        requestData(
            showLoading = false,
            request = {
                getApi().getUserMedals()
            },
            successCallback = {
                val data = AppAction.UserMedalAction(it)
                postEvent(data)
            },
            failCallback = {

            }
        )
    }
    fun loadRunImages() {
        requestData(
            showLoading = false,
            request = {
                getApi().getRunImages()
            },
            successCallback = {
                // Only the first image is posted; an empty list posts nothing
                val images =
                    if (it.isEmpty()) null else it
                images?.let {
                    val data = AppAction.RunImageAction(it[0])
                    postEvent(data)
                }
            },
            failCallback = {

            }
        )
    }
    // 加载用户信息
    fun loadUser() {
        requestData(
            showLoading = false,
            request = {
                getApi().getCurrentUser()
            },
            successCallback = {
                val data = AppAction.PersonalInfoAction(it)
                postEvent(data)
            },
            failCallback = {
            }
        )
    }
    /**
     * Sends the same current-user request as loadUser, but shows loading and posts
     * PersonalInfoRZAction, so observers can tell a refresh from the first load.
     */
    fun refreshUser() {
        requestData(
            showLoading = true,
            request = {
                getApi().getCurrentUser()
            },
            successCallback = {
                val data = AppAction.PersonalInfoRZAction(it)
                postEvent(data)
            },
            failCallback = {
            }
        )
    }
    fun loadRunCount() {
        requestData(
            showLoading = false,
            request = {
                getApi().getUnfinishedOrderCount()
            },
            successCallback = {
                val data = it
                postEvent(AppAction.OrderCountAction(data))

            },
            failCallback = {
            }
        )
    }
    fun submitAction() {
        // Calls bindAccount with the stored user id and a fixed empty second argument and reports
        // the result as UnBindWXOpenIdAction; on failure it toasts the server's error message, or
        // a fallback text when that message is null.
        requestData(
            showLoading = true,
            request = {
                val id = UserPrefs.userIdProvider()
                getApi().bindAccount(id, "")
            },
            successCallback = {
                val data = AppAction.UnBindWXOpenIdAction(it)
                postEvent(data)
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }
    fun loadRunData(createTime: String, user_id: Int?) {
        // Runs both queries with the same createTime and user_id and pairs their results as (run
        // data, run count); a failure of either posts the action with null, so observers always
        // get exactly one event.
        requestDataZip(
            showLoading = false,
            request = {
                getApi().getRunData(createTime, user_id)
            },
            request1 = {
                getApi().getRunCount(createTime, user_id)
            },
            zipMap = { a, b ->
                Pair(a, b)
            },
            successCallback = {
                val data = AppAction.CycleMileageAndAllRunDayAction(it)
                postEvent(data)
            },
            failCallback = {
                postEvent(AppAction.CycleMileageAndAllRunDayAction(null))
            }
        )
    }
    fun requestVoiceToken(request: PersonalInfoRequest?) {
        requestDataZip(
            showLoading = true,
            request = {
                request?.let {
                    // When request is null the update is skipped and 1 fills the first slot of the
                    // pair, so the voice token is still fetched and the success action still
                    // carries a pair.
                    getApi().updatePersonalInfo(it)
                } ?: 1
            },
            request1 = {
                getApi().getAliVoiceToken()
            },
            zipMap = { a, b ->
                Pair(a, b)
            },
            successCallback = {
                postEvent(AppAction.ChangeUserInfoAndAliVoiceTokenAction(it))
            },
            failCallback = {
                postEvent(AppAction.ChangeUserInfoAndAliVoiceTokenAction(null))
            }
        )
    }
    fun updatePersonalInfo(request: PersonalInfoRequest) {
        requestData(
            showLoading = true,
            request = {
                getApi().updatePersonalInfo(request)
            },
            successCallback = {
                postEvent(AppAction.ChangePersonalInfoAction(it))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "操作失败"))
            }
        )
    }
    fun bindInviteCode(code: String?) {
        // Verifies the given code for the stored user id; a null code is passed through unchanged,
        // and the result is posted as BindWXOpenIdAction.
        requestData(
            showLoading = true,
            request = {
                val id = UserPrefs.userIdProvider()
                getApi().verifyCode(id, code)
            },
            successCallback = {
                val data = AppAction.BindWXOpenIdAction(it)
                postEvent(data)
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "绑定失败"))
            }
        )
    }
    fun uploadAvatar(file: File?) {
        // A null file ends here with a toast and starts no request or loading indicator.
        if (file == null) {
            setLoadState(UiState.ShowToast("上传文件为空"))
            return
        }
        // Chains two requests: the upload result feeds flatMap, which saves the returned URL
        // locally and then sends it as the new avatar; success only shows a toast and posts no
        // event.
        requestDataFlatMap(
            showLoading = true,
            request = {
                val requestFile =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
                getApi().uploadFile(filePart)
            },
            flatMap = {
                runBlocking {
                    // Blocks the flatMap's thread until the preference write finishes, so the URL
                    // is stored before the profile update starts; a null upload result stores an
                    // empty string while the update sends a null avatar.
                    PreferenceStore.putValue(
                        BasicLibApplication.instance,
                        "avatar",
                        it?.fullurl ?: ""
                    )
                }
                getApi().updatePersonalInfo(
                    PersonalInfoRequest(
                        avatar = it?.fullurl
                    )
                )
            },
            successCallback = {
                setLoadState(UiState.ShowToast("修改头像成功"))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "修改头像失败"))
            }
        )

    }
}
