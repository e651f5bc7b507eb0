package me.jessyan.autosize

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served): the screen size in
 * px and the design size in dp that densities are computed from.
 */
class AutoSizeConfig private constructor() {
    var screenWidth = 0
    var screenHeight = 0
    var designWidthInDp = 360
    var designHeightInDp = 640

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
