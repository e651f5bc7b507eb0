package com.galrirel.android.imagepickerlibrary.imagepicker.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.load
import java.io.File

/**
 * One full-screen page per image path; getCurrentView() is the page shown now. The selected page
 * carries the shared-element name "image_<position>".
 */
class ImagePageAdapter(
    private val activity: Activity,
    private val imagePaths: List<String>,
    private val selectedPosition: Int
) : PagerAdapter() {

    private var currentView: View? = null

    fun getCurrentView(): View? = currentView

    override fun getCount(): Int = imagePaths.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.transitionName = "image_$position"
        // Addresses (the album's photos) and local files both come through the app's image loader.
        if (imagePaths[position].startsWith("http")) imageView.load(imagePaths[position])
        else imageView.load(File(imagePaths[position]))
        imageView.setOnClickListener { activity.finishAfterTransition() }
        if (position == selectedPosition && currentView == null) currentView = imageView
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        currentView = `object` as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
