/*
 * Reads the game-type code stored under "gameTypeAction" from the context's DataStore. If the code
 * marks a PK race, it shows a toast saying the target can't be reset; otherwise it expands the
 * fragment's bottom sheet so a target can be chosen. The save functions beside it write codes 1, 2
 * and 3 under that key name.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.ToastUtils
import app.util.dataStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

/*
检查游戏类型激活状态的方法
 */
suspend inline fun OutdoorRunningFragment.checkGameTypeAction() {
    val key = "gameTypeAction"
    // The type is fixed to Int, so only the Int branch runs and the cast to Int below holds; a
    // missing key reads as 0.
    val type: KClass<*> = Int::class
    val data = mContext.dataStore.data
    // Reads the stored value through the preference key matching the requested type
    val gameIsActivate = when (type) {
        Int::class -> data.map { it[intPreferencesKey(key)] ?: 0 }.first()
        Long::class -> data.map { it[longPreferencesKey(key)] ?: 0L }.first()
        Double::class -> data.map { it[doublePreferencesKey(key)] ?: 0.0 }.first()
        Float::class -> data.map { it[floatPreferencesKey(key)] ?: 0f }.first()
        Boolean::class -> data.map { it[booleanPreferencesKey(key)] ?: false }.first()
        String::class -> data.map { it[stringPreferencesKey(key)] ?: "" }.first()
        else -> throw IllegalArgumentException("This type can be get into DataStore")
    } as Int
    // Code 2 is the one savePkData writes; 1, 3 and a missing key (0) all fall through to
    // expanding the sheet.
    if (gameIsActivate == 2) {
        ToastUtils.showToast("您选择了PK赛，无法重新设置目标")
    } else {
        // Null-safe: with no bottom sheet behavior attached, nothing happens.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
