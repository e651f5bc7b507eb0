package toast

import toaststyle.ToastParams

/**
 * One toast: its text and, optionally, its layout and place.
 */
class ToastConfig {
    var message: CharSequence? = null
    var params: ToastParams? = null
}
