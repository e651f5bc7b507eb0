package binding

import androidx.viewbinding.ViewBinding

// Define an interface for binding events
interface BindingListener {
    /**
     * Takes the base ViewBinding type, so any generated binding class fits.
     */
    fun onBind(binding: ViewBinding)
}
