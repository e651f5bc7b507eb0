/*
 * Lets the user pick which kind of run group activity to publish and opens the matching screen.
 * The run group id arrives in the arguments and is kept in runGroupId. It is forwarded under the
 * same key to either destination. A String posted on the finishToRunGroup bus channel closes this
 * page.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.releaseactivity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentReleaseActivityBinding
import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled

/**
 * <p>发布跑团活动，选择活动类型</p>
 * 跳转到具体的完善活动页面
 */
class ReleaseActivityFragment :
    BaseFragment<FragmentReleaseActivityBinding>() {
    /**
     * Stays 0 when there are no arguments or no runGroupId key.
     */
    private var runGroupId: Int = 0

    override fun initOther() {
        binding.apply {

            // 跳转到打卡跑页面
            fun Fragment.navigateToClockRun(view: View) {
                // The Bundle is built when the click happens, so it carries whatever runGroupId
                // holds at that moment.
                findNavControllerForFragment()
                    .navigateThrottled(R.id.action_clockRunFragment,
                        Bundle().apply {
                            putInt("runGroupId", this@ReleaseActivityFragment.runGroupId)
                        }
                    )
            }
            //打卡跑
            lineDKYP.setOnClickListener { navigateToClockRun(it) }

            // 跳转到创建PK战页面
            fun Fragment.navigateToCreatePk(view: View){
                findNavControllerForFragment()
                    .navigateThrottled(R.id.action_createPKGameFragment,
                        Bundle().apply {
                            putInt("runGroupId", this@ReleaseActivityFragment.runGroupId)
                        }
                    )

            }
            //创建PK赛
            linePKS.setOnClickListener { navigateToCreatePk(it) }


            // 返回到跑团页面
            fun Fragment.onFinishToRunGroup(activityAction: String){
                // Pops this page off the back stack; the posted action string does not change
                // where it goes.
                findNavControllerForFragment().navigateUp()
            }
            //发布跑团活动完成,关闭当前页面，跳转到跑团页面
            fun Fragment.observeFinishToRunGroup(){
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
                // a later post cannot navigate from a page without a view.
                LiveDataBus.instance.with(
                    "finishToRunGroup",
                    String::class.java
                )
                    .observe(viewLifecycleOwner) { action: String -> onFinishToRunGroup(action) }

            }

            observeFinishToRunGroup()
        }
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)

    }


    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // Example: args holding runGroupId 12 store 12, while null args store 0.
        runGroupId = args?.getInt("runGroupId") ?: 0
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initListener() {

    }
}
