/*
 * Lets the user edit a run group's name. The name passed in the arguments pre-fills the text
 * field. On commit, a non-empty trimmed name is posted on the "setRunGroupName" bus channel, and
 * the screen then navigates back.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.changename

import android.os.Bundle
import app.bus.LiveDataBus
import app.navigation2.findNavControllerForFragment
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.databinding.FragmentChangeRunGroupNameBinding

/**
 * 修改跑团名字
 */
class ChangeRunGroupNameFragment : BaseFragment<FragmentChangeRunGroupNameBinding>() {

    private var runGroupName: String? = null

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        // A missing bundle or key becomes an empty string, so the field starts blank rather than
        // holding null.
        runGroupName = arguments?.getString("runGroupName") ?: ""
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initView() {
        initTitleBar()
    }

    override fun initOther() {
        binding.commitButton.setOnClickListener {
            val name = binding.runGroupNameEditText.getTextOrToast("请输入跑团名字")
            // When getTextOrToast yields null the click ends here, so nothing is posted and the
            // screen stays open.
            name ?: return@setOnClickListener
            // The value posted is the trimmed text read from the field again, not the name
            // variable checked just above.
            LiveDataBus.instance.with("setRunGroupName", String::class.java).postValue(binding.runGroupNameEditText.trimEditText())
            findNavControllerForFragment().navigateUp()
        }
    }

    override fun initListener() {
        // This fills the field with the name kept by handleArguments.
        binding.runGroupNameEditText.setText(runGroupName)
    }
}
