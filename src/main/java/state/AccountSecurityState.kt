package state

/**
 * Events of AccountSecurityViewModel, shared by the bind-phone and the change-phone screens, each of
 * which tests its own name for an event: a sent code is a SendCodeSuccess and a Loading (the
 * countdown starts), a login a ChangeSuccess and a Success. The view model posts a sent code as Error.
 */
sealed class AccountSecurityState {
    open class SendCodeSuccess(val response: Any?) : AccountSecurityState()

    class Loading(response: Any?) : SendCodeSuccess(response)

    open class ChangeSuccess(val response: Any?) : AccountSecurityState()

    class Success(response: Any?) : ChangeSuccess(response)

    companion object {
        fun Error(response: Any?): AccountSecurityState = Loading(response)
    }
}
