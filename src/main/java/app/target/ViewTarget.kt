/*
 * Extends Target so that an implementation also exposes a View of type T.
 */
package app.target

import android.view.View

interface ViewTarget<T:View> : Target{
    val view: T
}
