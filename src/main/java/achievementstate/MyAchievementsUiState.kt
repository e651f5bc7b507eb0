package achievementstate

import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.response.UserMedalData

/**
 * Events of MyAchievementsViewModel. The view model posts them under the companion's names, the
 * screens test the classes.
 */
sealed class MyAchievementsUiState {
    data class GradesLoaded(val data: List<UserGradeData>?) : MyAchievementsUiState()

    /** The medals, then the certificates. */
    data class AchievementsLoaded(
        val data: Pair<List<UserMedalData>?, List<UserCertificateData>?>?
    ) : MyAchievementsUiState()

    data class CertificateDeleted(val response: Any?) : MyAchievementsUiState()

    companion object {
        fun MedalsAndCertificatesLoaded(
            data: Pair<List<UserMedalData>?, List<UserCertificateData>?>?
        ): MyAchievementsUiState = AchievementsLoaded(data)

        fun DeleteSuccess(response: Any?): MyAchievementsUiState = CertificateDeleted(response)
    }
}
