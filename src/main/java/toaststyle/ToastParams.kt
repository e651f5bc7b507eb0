package toaststyle

/**
 * A toast's layout (its text goes in the layout's first TextView) and its place on screen.
 */
data class ToastParams(val layoutRes: Int, val gravity: Int, val xOffset: Int, val yOffset: Int)
