/*
 * A lazily loaded fragment bound to FragmentMyUploadedBinding. Every lifecycle hook it overrides
 * has an empty body, so it adds no data, observers, views or listeners beyond what
 * BaseLazyFragment does.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.myuploaded

import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.rungroup.databinding.FragmentMyUploadedBinding

class MyUploadedFragment : BaseLazyFragment<FragmentMyUploadedBinding>() {

    companion object {
        /**
         * Takes no arguments, so every instance is created the same way.
         */
        fun newInstance(): MyUploadedFragment {
            return MyUploadedFragment()
        }
    }

    override fun onLazyLoad() {
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }
}
