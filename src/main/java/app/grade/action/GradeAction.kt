/*
 * Defines every grade-related result as a sealed variant wrapping one response, so a consumer can
 * branch exhaustively with when.
 */
package app.grade.action

import com.alvilio.horse.baselibrary.bean.UserGradeData

sealed class GradeAction {


    /**
     * The grade list is nullable, so handlers must treat null separately from an empty list.
     */
    data class UserGradeAction(val response: List<UserGradeData>?) : GradeAction()

    data class UpdateUserGradeAction(val response: Any?) : GradeAction()

    data class UpdateBetterUserGrade(val response: Any?) : GradeAction()

    data class UpdateBetterUserGradeAction(val response: Any?) : GradeAction()

    data class DelGradeAction(val response: Any?) : GradeAction()

    data class UploadFileAndGradeAction(val response: Any?) : GradeAction()


    data class GradeCountAction(
        val response: List<Int>
    ) : GradeAction()


}
