/*
 * Holds two integer status constants, each named after its own value.
 */
package app.constants

object StatusCodes {
    const val CODE_1001 = 1001
    const val CODE_1002 = 1002
}
