/*
 * Holds one compile-time integer constant, inlined where it is used.
 */
package app.constants2

object AppConstants {

    const val CODE = 2888

}
