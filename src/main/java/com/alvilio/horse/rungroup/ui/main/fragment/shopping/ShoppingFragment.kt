/*
 * Shows a screen with no data, listeners or observers of its own. It calls setSystemInvadeBlack
 * when its view is first set up and again each time it becomes visible after being hidden.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.shopping

import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentShoppingBinding

class ShoppingFragment : BaseFragment<FragmentShoppingBinding>() {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setSystemInvadeBlack()
        }
    }
    override fun initView() {
        setSystemInvadeBlack()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object{
        fun newInstance():ShoppingFragment{
            return ShoppingFragment()
        }
    }

    override fun initOther() {
    }

    override fun initObserver() {
    }

}
