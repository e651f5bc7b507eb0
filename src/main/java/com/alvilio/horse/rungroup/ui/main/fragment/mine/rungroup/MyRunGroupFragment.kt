/*
 * Shows a screen with a transparent title bar and two entries that open the create and join
 * run-group screens. Listeners are bound in initOther. Each tap goes through a private companion
 * helper, which gets the fragment's NavController and calls navigateThrottled with a fixed action
 * id.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup

import android.graphics.Color
import android.view.View
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentMyRunGroupBinding

class MyRunGroupFragment: BaseFragment<FragmentMyRunGroupBinding>() {

    override fun initView() {
        initTitleBar()
        // Runs after initTitleBar, so this colour wins over any background set during that setup.
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
        binding.lineCreatePt.setOnClickListener { view -> navigateToCreate(this, view) }
        binding.lineJoinPt.setOnClickListener { view -> navigateToJoin(this, view) }
    }

    companion object {
        private fun navigateToCreate(fragment: MyRunGroupFragment, view: View) {

            val nav = fragment.findNavControllerForFragment()

            nav.navigateThrottled(
                R.id.action_myCreateRunGroupFragment
            )
        }

        private fun navigateToJoin(fragment: MyRunGroupFragment, view: View) {

            val nav = fragment.findNavControllerForFragment()

            nav.navigateThrottled(
                R.id.action_myJoinRunGroupFragment
            )
        }
    }
}
