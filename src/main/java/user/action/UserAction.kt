/*
 * Wraps user-related responses in a sealed hierarchy so a when over UserAction can be exhaustive;
 * every payload is nullable, and AddLikeUserDataAction holds an untyped Any?.
 */
package user.action

import com.alvilio.horse.rungroup.bean.response.LikeUserData
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserScoreLogData

sealed class UserAction {
    data class PersonalInfoAction(val response: User?) : UserAction()

    data class LikeUserDataAction(val response: List<LikeUserData>?) : UserAction()

    data class UserScoreAction(val response: List<UserScoreLogData>?): UserAction()

    data class AddLikeUserDataAction(val response: Any?): UserAction()


}
