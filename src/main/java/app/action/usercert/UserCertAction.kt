package app.action.usercert

import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserCerInfoData
import com.alvilio.horse.rungroup.bean.response.UserCerTwoData

/**
 * Events of AuxiliaryCertificationViewModel; each wraps one server response, null when the server
 * sent none. Not sealed: each screen tests only the actions it handles.
 */
abstract class UserCertAction {
    data class UserCertListAction(val list: List<UserCerInfoData>?) : UserCertAction() {
        val response: List<UserCerInfoData>? get() = list
    }

    data class UserCertTwoAction(val list: List<UserCerTwoData>?) : UserCertAction() {
        val response: List<UserCerTwoData>? get() = list
    }

    data class AddUserCertTwoAction(val response: Any?) : UserCertAction()

    /** The users looked up for the two ids, in the order they were entered. */
    data class UserDetailAction(val response: Pair<User?, User?>?) : UserCertAction()

    data class UploadFileTwoAddUserCertAction(val response: Any?) : UserCertAction()
}
