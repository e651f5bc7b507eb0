package transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.request.ImageResult

/**
 * Animates between the start drawable and the end drawable using a cross fade.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: ImageResult,
    /** The duration of the cross fade animation in milliseconds. Must be > 0. */
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    /**
     * A zero or negative duration throws IllegalArgumentException here, at construction rather
     * than when the transition runs.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a SuccessResult whose placeholder is cached; errors
        // and uncached successes pass true.
        val drawable = CrossfadeDrawable(

            /*设置动画的起始 Drawable。
                这通常是用于占位图或过渡画面的 Drawable（比如与目标 Drawable 相同的占位符）。*/
            target.drawable,
            /*设置动画的目标 Drawable。
                这个 Drawable 是动画的结束状态（显示的图片）。*/
            result.drawable,
            /*使用请求中指定的配置。*/
            result.request.scale,
            /*设置动画的持续时间（单位为毫秒）。
            例如，100 毫秒的持续时间意味着交叉淡入淡出动画会在 0.1 秒内完成。
            durationMillis 是动画时长，可以根据需要调整。*/
            durationMillis,
            /*是否设置 Drawable 在没有过渡时使用初始的不透明度。如果是
            true 表示 Drawable 从一开始就是不透明的（如占位图直接使用
            其不透明度）。
            在这里，result 是 SuccessResult，并且如果占位图已经缓存（isPlaceholderCached
            返回 true），则初始不透明度设为 false，否则设为 true。
            这意味着如果占位图已经缓存，初始不透明度会设置为 false，否则
            就会设置为 true。
            */
            result !is SuccessResult || !result.isPlaceholderCached,
            /*用于配置 Drawable 是否尝试优先使用精确的内容尺寸。
            如果为 true，则 Drawable 会根据 layout 阶段的尺寸分配精
            确的宽高。*/
            preferExactIntrinsicSize
        )

        // Success goes to onSuccess and error to onError; any other ImageResult subtype leaves the
        // target untouched.
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    /** A factory that creates [CrossfadeTransition] instances. */
    class CrossfadeFactory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {


        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        /**
         * Only successes not served from the memory cache get a cross fade; everything else falls
         * back to NONE.
         */
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Skip the transition if the request completed from the memory cache.
            if (result !is SuccessResult) return Transition.Factory.NONE.create(target, result)
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        /**
         * Two factories with the same settings are equal; hashCode uses the same two fields to
         * stay consistent with this.
         */
        override fun equals(other: Any?) = this === other ||
                other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize

        /**
         * For example, 100 ms and false give 31 * 100 + 1237 = 4337, since false hashes to 1237.
         */
        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
