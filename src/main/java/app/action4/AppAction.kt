/*
 * Defines a closed set of action values, each carrying one nullable response payload, so a `when`
 * over AppAction can cover every subclass without an else branch.
 */
package app.action4

import com.alvilio.horse.rungroup.bean.response.AliVoiceTokenResponse
import com.alvilio.horse.rungroup.bean.response.RunDataResponse
import com.alvilio.horse.rungroup.bean.response.RunImageData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserMedalData

sealed class AppAction {

    data class ChangePersonalInfoAction(val response: Any?) : AppAction()

    data class PersonalInfoAction(val response: User?) : AppAction()

    data class PersonalInfoRZAction(val response: User?) : AppAction()

    /**
     * The pair itself may be null, and so may either of its two parts, so handlers must check all
     * three.
     */
    data class CycleMileageAndAllRunDayAction(val response: Pair<RunDataResponse?, Int?>?) : AppAction()

    data class OrderCountAction(val response: Int?) : AppAction()

    /**
     * Joins an untyped result with a voice-token response in one pair, and either part may be
     * null.
     */
    data class ChangeUserInfoAndAliVoiceTokenAction(val response: Pair<Any?, AliVoiceTokenResponse?>?) : AppAction()

    data class BindWXOpenIdAction(val response: Any?) : AppAction()

    data class UnBindWXOpenIdAction(val response: Any?) : AppAction()

    data class RunImageAction(val response: RunImageData?) : AppAction()

    data class UserMedalAction(val response: List<UserMedalData>?) : AppAction()
}
