package app.game

import com.alvilio.horse.rungroup.bean.response.GameData

sealed class GameIntent {
    /**
     * response may be null, so handlers must cope with a missing list.
     */
    data class GameAction(val response: List<GameData>?) : GameIntent()
}
