/*
 * Shows one customer-service question with its answer. handleArguments pulls the parcelable
 * question out of the arguments, and initListener writes its q and a into the two text views. If
 * the bundle or the key is missing, question stays null and both views keep their layout text.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.details

import android.os.Bundle
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData
import com.alvilio.horse.rungroup.databinding.FragmentCustomerServiceDetailsBinding

/*
* 客服详情
* */
class CustomerServiceDetailsFragment :
    BaseFragment<FragmentCustomerServiceDetailsBinding>() {
    var question: CustomerQuestionData? = null

    /**
     * 处理参数
     */
    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // The key must match the one used when the arguments are built, or the question is null.
        question = bundle?.getParcelable("CustomerQuestionData")
    }
    override fun initView() {
        initTitleBar()
    }

    override fun initListener() {
        question?.apply {
            binding.tvQuestion.text = q
            binding.tvAnswer.text = a
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
    }
}
