package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification.vm

import app.action.usercert.UserCertAction
import app.datastore.reader.UiState
import app.usercert.UserCertRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.request.AddUserCertRequest
import com.alvilio.horse.rungroup.bean.request.AddUserCertTwoRequest
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AuxiliaryCertificationViewModel: BaseViewModel<UserCertAction>() {

    /**
     * Created on first use, one repository per ViewModel instance.
     */
    private val api by lazy { UserCertRepository() }

    /**
     * Failures show the server's errorMessage, falling back to fixed text when it is null.
     */
    fun submitCertTwo(request: AddUserCertTwoRequest) {
        requestData(
            isLoading = true,
            block = { api.addUserCertTwo(request) },
            onSuccess = {
                postEvent(UserCertAction.AddUserCertTwoAction(it))
            },
            onError = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "认证失败"))
            }
        )
    }

    fun loadCertInfo() {
        requestData(
            isLoading = true,
            block = {api.fetchUserCertInfo()},
            onSuccess = { list ->
                postEvent(UserCertAction.UserCertListAction(list = list ))
            },
            onError = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "请求错误"))
            }
        )
    }

    /**
     * Unlike the other requests here, this passes isLoading = false.
     */
    fun loadCertTwo() {
        requestData(
            isLoading = false,
            block = {api.fetchUserCertTwoInfo()},
            onSuccess = { list ->
                postEvent(UserCertAction.UserCertTwoAction(list = list ))
            },
            onError = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "请求错误"))
            }
        )
    }

    /**
     * 查询用户
     */
    fun verifyUsers(uuidOne: String, uuidTwo: String) {
        // The posted pair keeps argument order, with the user for uuidOne first. Any failure shows
        // the same fixed toast and ignores the error's own message.
        requestCombined(
            isLoading = true,
            blockA = { api.getUserByUuid(uuidOne) },
            blockB = { api.getUserByUuid(uuidTwo) },
            combine = { u1, u2 -> u1 to u2 },
            onSuccess = { userData ->
                postEvent(
                    UserCertAction.UserDetailAction(userData)
                )
            },
            onError = {
                setLoadState(UiState.ShowToast("请输入正确的id"))
            }
        )
    }

    /**
     * 上传两个文件后，用两个文件地址提交认证
     */
    fun uploadCertFiles(fileOne: File, fileTwo: File) {
        // The comma-joined fileUrl keeps upload order, fileOne's url before fileTwo's: urls "a"
        // and "b" give "a,b". addUserCert runs inside combine, so it is called with both upload
        // results and its response is what onSuccess posts. blockB waits 500 ms before its upload
        // starts.
        requestCombined(
            isLoading = true,
            blockA = {
                val requestBody = fileOne.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", fileOne.name, requestBody)
                api.uploadFile(part)
            },
            blockB = {
                delay(500)
                val requestBody = fileTwo.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", fileTwo.name, requestBody)
                api.uploadFile(part)
            },
            combine = { responseOne, responseTwo ->
                api.addUserCert(
                    AddUserCertRequest(images = "${responseOne?.url},${responseTwo?.url}")
                )
            },
            onSuccess = { response ->
                postEvent(UserCertAction.UploadFileTwoAddUserCertAction(response))
            },
            onError = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "提交失败"))
            }
        )
    }
}
