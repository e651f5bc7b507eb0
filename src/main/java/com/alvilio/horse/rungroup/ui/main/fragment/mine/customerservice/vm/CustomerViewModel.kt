/*
 * Fetches customer-service data through a lazily built repository and reports each result as a
 * CustomerAction event or a toast load state. The questions list is shared by loadQuestions and
 * loadMoreQuestions. The first clears and refills it, the second appends to it, and both post the
 * same list reference, so observers always get the whole accumulated list.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.vm

import app.action.CustomerAction
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData
import app.datastore.reader.UiState

class CustomerViewModel : BaseViewModel<CustomerAction>() {

    // 数据仓库
    private val repository by lazy(RepositoryFactory)

    // 问题列表数据
    private val questions: ArrayList<CustomerQuestionData> by lazy(QuestionListFactory)

    // 加载客服问题列表
    fun loadQuestions() {
        requestData(showLoading = false, request = {
            repository.fetchCustomerQuestions()
        }, successCallback = {
            questions.clear()
            if(it.isNotEmpty()) {
                // On an empty result the list is still cleared but no event is posted, so the
                // screen keeps its previous items.
                questions.addAll(it) // 更新 ViewModel 内部数据
                postEvent(CustomerAction.CustomerQuestionAction(questions)) // 返回最新的引用
            }
        }, failCallback = {
        })
    }


    // 获取报名特殊业务
    fun enroll(gameId: Int?) {
        // gameId is passed on unchanged, even when null.
        requestData(showLoading = true, request = {
            repository.fetchGameUsers(gameId)
        }, successCallback = {
            postEvent(CustomerAction.EventRegistrationAction(it))
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "报名失败"))
        })
    }

    // 加载客服电话列表
    fun loadPhones() {
        // Failure posts a null payload instead of a toast, so the observer always gets a phone
        // event and must treat null as failure.
        requestData(showLoading = false, request = {
            repository.fetchCustomerPhones()
        }, successCallback = {
            postEvent(CustomerAction.CustomerPhoneAction(it))
        }, failCallback = {
            postEvent(CustomerAction.CustomerPhoneAction(null))
        })
    }

    // 获取协议内容，为空时提示暂无内容
    fun loadSafetyProtocols(type: String) {
        requestData(showLoading = true, request = {
            repository.fetchProtocols(type)
        }, successCallback = {
            if(it.isNotEmpty()) {
                // An empty protocol result gives a toast instead of an event.
                postEvent(CustomerAction.ProtocolAction(it))
            }else {
                setLoadState(UiState.ShowToast("暂无安全风险内容"))
            }
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })
    }

    // 加载下一页问题
    fun loadMoreQuestions() {
        // Appends rather than replaces: 10 loaded items plus a page of 10 give an event carrying
        // 20. On failure the list is unchanged.
        requestData(showLoading = false, request = {
            repository.loadNextQuestionPage()
        }, successCallback = { additionalQuestions ->
            questions.addAll(additionalQuestions) // 将新加载的数据增量追加到原有列表
            postEvent(CustomerAction.CustomerQuestionAction(questions)) // 传递完整的列表
        }, failCallback = {
            setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
        })
    }


}
