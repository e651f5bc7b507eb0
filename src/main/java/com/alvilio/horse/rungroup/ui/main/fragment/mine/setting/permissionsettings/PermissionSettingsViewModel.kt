/*
 * Declares an empty ViewModel that holds no state and has no methods.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.permissionsettings

import androidx.lifecycle.ViewModel

class PermissionSettingsViewModel : ViewModel()
