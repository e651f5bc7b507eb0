package state

/**
 * Events of AccountSecurityViewModel, shared by the bind-phone and the change-phone screens. A sent
 * code is the SendCodeSuccess of the change-phone screen and the Loading (the countdown starts) that
 * the bind-phone screen tests.
 */
sealed class AccountSecurityState {
    open class Loading(val response: Any?) : AccountSecurityState()

    class SendCodeSuccess(response: Any?) : Loading(response)

    /** The phone number was bound or changed. */
    data class Success(val response: Any?) : AccountSecurityState()
}
