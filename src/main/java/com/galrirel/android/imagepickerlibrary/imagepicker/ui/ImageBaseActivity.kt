package com.galrirel.android.imagepickerlibrary.imagepicker.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * The picker's screens: each shows the layout that getLayoutId() names.
 */
abstract class ImageBaseActivity : FragmentActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /** The picker's layouts hold every view its screens look up. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
