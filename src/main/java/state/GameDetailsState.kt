package state

/**
 * Events of GameDetailsViewModel. The view model posts Success with the server's answer once the
 * game's result was updated.
 */
sealed class GameDetailsState {
    data class Success(val response: Any?) : GameDetailsState()
}
