/*
 * Drives a certification screen by running repository calls through the base class's request
 * helpers. Each success becomes a UserCertAction event posted to the view. Each failure becomes a
 * toast, using the server's message when there is one and a fixed fallback otherwise. Two methods
 * combine the results of two calls before posting a single event.
 */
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
     * Created on first use, then kept as one repository for the life of this ViewModel.
     */
    private val api by lazy { UserCertRepository() }

    fun submitCertTwo(request: AddUserCertTwoRequest) {
        requestData(
            showLoading = true,
            request = { api.addUserCertTwo(request) },
            successCallback = {
                postEvent(UserCertAction.AddUserCertTwoAction(it))
            },
            failCallback = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "认证失败"))
            }
        )
    }

    fun loadCertInfo() {
        requestData(
            showLoading = true,
            request = {api.fetchUserCertInfo()},
            successCallback = { list ->
                postEvent(UserCertAction.UserCertListAction(list = list ))
            },
            failCallback = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "请求错误"))
            }
        )
    }

    /**
     * Unlike the other loaders, this one runs without the loading indicator.
     */
    fun loadCertTwo() {
        requestData(
            showLoading = false,
            request = {api.fetchUserCertTwoInfo()},
            successCallback = { list ->
                postEvent(UserCertAction.UserCertTwoAction(list = list ))
            },
            failCallback = { err ->
                setLoadState(UiState.ShowToast(err.errorMessage ?: "请求错误"))
            }
        )
    }

    /**
     * 查询用户
     */
    fun verifyUsers(uuidOne: String, uuidTwo: String) {
        // Both users are looked up by uuid and posted together as a Pair (first, second). Any
        // failure shows the same fixed "enter a correct id" toast, whatever the error.
        requestDataZip(
            showLoading = true,
            request = { api.getUserByUuid(uuidOne) },
            request1 = { api.getUserByUuid(uuidTwo) },
            zipMap = { u1, u2 -> u1 to u2 },
            successCallback = { userData ->
                postEvent(
                    UserCertAction.UserDetailAction(userData)
                )
            },
            failCallback = {
                setLoadState(UiState.ShowToast("请输入正确的id"))
            }
        )
    }

    /**
     * 上传两个文件后，用两个文件地址提交认证
     */
    fun uploadCertFiles(fileOne: File, fileTwo: File) {
        // The second upload waits 500 ms before it starts. The certification request is sent
        // inside zipMap, so it only runs once both uploads have returned. Its response is what
        // reaches successCallback.
        requestDataZip(
            showLoading = true,
            request = {
                val requestBody = fileOne.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", fileOne.name, requestBody)
                api.uploadFile(part)
            },
            request1 = {
                delay(500)
                val requestBody = fileTwo.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", fileTwo.name, requestBody)
                api.uploadFile(part)
            },
            zipMap = { responseOne, responseTwo ->
                api.addUserCert(
                    AddUserCertRequest(images = "${responseOne?.url},${responseTwo?.url}")
                )
            },
            successCallback = { response ->
                postEvent(UserCertAction.UploadFileTwoAddUserCertAction(response))
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "提交失败"))
            }
        )
    }
}
