package binding

/**
 * Chooses whether a binding wraps an existing view or inflates one.
 */
enum class BindingMode {
    BIND,      // Use bind() method
    INFLATE    // Use inflate() method
}
