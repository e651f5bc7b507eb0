/*
 * Carries the results of the achievements screen's loads and its delete as one sealed type, so the
 * screen handles grades, medals with certificates, and a deletion as separate cases; every payload
 * shown here may be null.
 */
package achievementstate

import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.bean.response.UserMedalData

/**
 * Events of MyAchievementsViewModel.
 */
sealed class MyAchievementsUiState {
    data class GradesLoaded(val data: List<UserGradeData>?) : MyAchievementsUiState()

    /** The medals, then the certificates. */
    data class MedalsAndCertificatesLoaded(
        val data: Pair<List<UserMedalData>?, List<UserCertificateData>?>?
    ) : MyAchievementsUiState()

    /** A certificate was deleted. */
    data class DeleteSuccess(val response: Any?) : MyAchievementsUiState()
}
