/*
 * Loads a user's grades, medals and certificates and deletes an achievement, turning each
 * repository result into a MyAchievementsUiState event and each failure into a toast load state.
 * Loading is chained: loadGrades always continues into loadMedalsAndCertificates, so one call to
 * loadGrades drives both requests.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.vm

import app.user.repository.UserDataRepository
import achievementstate.MyAchievementsUiState
import com.alvilio.horse.baselibrary.base.BaseViewModel
import app.datastore.reader.UiState

/**
 * 我的成就（成绩、奖章、证书）ViewModel
 */
class MyAchievementsViewModel : BaseViewModel<MyAchievementsUiState>() {

    /**
     * Created on first use and then shared by the delete and both load paths.
     */
    private val service by lazy { UserDataRepository() }

    /** 根据 id 删除，成功后推送 DeleteSuccess */
    fun deleteAchievement(id: Int?) {
        // The id is passed through unchanged, even when null; when the error carries no message, a
        // fixed fallback text is shown instead.
        requestData(
            showLoading = true,
            request = { service.deleteCertificate(id) },
            successCallback = { postEvent(MyAchievementsUiState.DeleteSuccess(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "删除失败")) }
        )
    }

    /**
     * 加载成绩列表，无论成功或失败都会接着拉取奖章和证书
     * @param game_type 比赛类型
     * @param userId    用户 id（调接口时传入）
     */
    fun loadGrades(game_type: String, userId: Int?) {
        // GradesLoaded is posted before the medals and certificates request starts, so the UI
        // receives grades first.
        requestData(
            showLoading = false,
            request = { service.fetchUserGrades(game_type,userId) },
            successCallback = {
                postEvent(MyAchievementsUiState.GradesLoaded(it))
                loadMedalsAndCertificates(userId)
            },
            failCallback = {
                setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败"))
                loadMedalsAndCertificates(userId)
            }
        )
    }

    /** 拉取奖章与证书，合并为 Pair 后推送 */
    fun loadMedalsAndCertificates(userId: Int?) {
        // The two results are paired with medals first and certificates second, and they are
        // delivered together as one event.
        requestDataZip(
            showLoading = false,
            request = { service.fetchUserMedals(userId) },
            request1 = { service.fetchUserCertificates(userId) },
            zipMap = { medals,cert -> medals to  cert},
            successCallback = { postEvent(MyAchievementsUiState.MedalsAndCertificatesLoaded(it)) },
            failCallback = { setLoadState(UiState.ShowToast(it.errorMessage ?: "获取失败")) }
        )
    }
}
