/*
 * Exposes the activity's ViewModelStore as a function value, read from the activity on each call
 * rather than captured once.
 */
package com.alvilio.horse.rungroup.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(

    private val activity: ComponentActivity

) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {

        return activity.viewModelStore

    }

}
