/*
 * Shows a stay-tuned placeholder screen. Its only setup is the base title bar with a transparent
 * toolbar; every other setup hook is empty.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.staytuned

import android.graphics.Color
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentStayTunedBinding

class StayTunedFragment : BaseFragment<FragmentStayTunedBinding>() {
    override fun initData() {
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initObserver() {
    }

    override fun initOther() {
    }

    override fun initListener() {
    }

}
