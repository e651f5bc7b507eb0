/*
 * Shows a swipeable, full-screen pager of the preview images held by ImagePicker, opening on the
 * position passed in the intent. onCreate calls initViews and then setupPager, and that order is
 * required because setupPager reads the paths and views that initViews sets. A "current / total"
 * indicator follows page changes and is hidden when there is only one image. On exit it returns
 * the last page shown and, if the user paged away, points the shared-element transition at that
 * page's view.
 */
package com.galrirel.android.imagepickerlibrary.imagepicker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.SharedElementCallback
import androidx.viewpager.widget.ViewPager
import com.galrirel.android.imagepickerlibrary.R
import com.galrirel.android.imagepickerlibrary.imagepicker.adapter.ImagePageAdapter
import picker.ImagePicker

/**
 * 图片查看页
 */
class ImageViewerActivity : ImageBaseActivity() {
    var viewPager: ViewPager? = null
    /**
     * Set in initViews and later read with !!, so any use before initViews throws.
     */
    var imagePaths: List<String>? = null
    var selectedPosition = 0
    var adapter: ImagePageAdapter? = null

    lateinit var indicator: TextView
    lateinit var back: ImageView

    /**
     * True only when there is more than one path; with a single image the indicator is hidden.
     */
    var multiple = false
    override fun getLayoutId(): Int {
        return R.layout.imagepicker_activity_image_viewer
    }

    fun initViews() {
        imagePaths = ImagePicker.instance.getPreviewImages()
        // Falls back to the first image when the extra is absent.
        selectedPosition = intent.getIntExtra("selected_image_position", 0)
        if (imagePaths!!.size > 1) {
            multiple = true
        }
        viewPager = findViewById(R.id.viewpager)
        indicator = findViewById(R.id.indicator)
        back = findViewById(R.id.iv_back)
        if (!multiple) {
            indicator.visibility = View.GONE
        }
        // Goes through the normal back handling rather than calling finish directly.
        back.setOnClickListener { onBackPressed() }
    }



    fun setupPager() {
        adapter = ImagePageAdapter(this, imagePaths!!, selectedPosition)
        ImagePicker.instance.setPreviewTarget(null)
        viewPager!!.adapter = adapter
        // The current item is set before the listener is added, so onPageSelected does not fire
        // for the opening page; the indicator text below covers that case.
        viewPager!!.setCurrentItem(selectedPosition)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so with five paths, position 2 shows the arguments 3
                // and 5.
                indicator.text = getString(
                    R.string.indicator,
                    position + 1,
                    imagePaths!!.size
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        indicator!!.text = getString(
            R.string.indicator,
            selectedPosition + 1,
            imagePaths!!.size
        )
    }

    @SuppressLint("NewApi")
    override fun finishAfterTransition() {
        val finalPosition = viewPager!!.currentItem
        val intent = Intent()
        // Lets the caller learn which page was showing when the viewer closed.
        intent.putExtra("extra_exit_position", finalPosition)
        setResult(Activity.RESULT_OK, intent)
        // If the user is still on the starting page, the existing shared-element mapping is kept.
        if (finalPosition != selectedPosition) {
            val adapter = viewPager!!.adapter as ImagePageAdapter?
            setSharedElementCallback(adapter!!.getCurrentView())
        }
        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupPager()
    }

    fun setSharedElementCallback(view: View?) {
        // Replaces the whole mapping with the one given view under its own transition name; the
        // view must be non-null by the time the callback runs.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements:  MutableMap<String, View>
            ) {
                names.clear()
                sharedElements.clear()
                names.add(view!!.transitionName)
                sharedElements[view.transitionName] = view
            }
        })
    }
}
