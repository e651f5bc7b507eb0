/*
 * Runs the customer service screen, which shows a contact phone number and a question list that
 * can be refreshed and paged. Loading the phone numbers starts the chain, and the phone result
 * then triggers the first question load. Pull-to-refresh and load-more go through loadData to the
 * ViewModel. Results come back on two channels: loadState drives the loading, error and toast
 * overlay, and the action stream fills the phone label and replaces the list. Tapping an item
 * passes it to the details destination. Tapping the contact row opens a confirm dialog that dials
 * the stored number.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.CustomerAction
import app.datastore.reader.UiState
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.ToastUtils
import dialog.MessageDialog
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.CustomerQuestionAdapter
import com.alvilio.horse.rungroup.databinding.FragmentCustomerServiceBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.vm.CustomerViewModel
import kotlinx.coroutines.launch

/**
 * 我的客服界面
 */
class CustomerServiceFragment : BaseFragment<FragmentCustomerServiceBinding>() {

    private val viewModel: CustomerViewModel by viewModels()
    /**
     * This is null until a phone action arrives. It then holds the first number from the list,
     * which the contact click checks before dialing.
     */
    private var phone: String? = null
    /**
     * The adapter is created on first access, which is the setupRecyclerView call in initListener.
     */
    private val adapter by lazy { CustomerQuestionAdapter(mContext) }
    override fun initData() {

    }

    override fun initObserver() {
        // The phone result handler calls loadData(), so this call also loads the first page of
        // questions.
        viewModel.loadPhones()
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "客服"
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // This wraps the refresh layout. Every loadState emission is routed to it in
        // observeViewModel.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.setupRecyclerView(layoutManager, adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener { loadData() }
            setOnLoadMoreListener { loadData(refresh = false) }
            configureRefreshLayout()
        }


    }

    /**
     * 加载数据，refresh为true表示刷新，false表示加载更多
     */
    fun loadData(refresh: Boolean = true) {
        // Pull-to-refresh uses the default true, while load-more passes false.
        if (refresh) {
            viewModel.loadQuestions()
        } else {
            viewModel.loadMoreQuestions()
        }
    }

    override fun initOther() {

        binding.linlxKf.setOnClickListener {
            // This covers both the case where no phone action has arrived yet and an empty number
            // string.
            if (phone.isNullOrEmpty()){
                ToastUtils.showToast("暂无客服电话")
                return@setOnClickListener
            }
            MessageDialog.Builder(requireActivity()).setTitle("联系客服").setMessage("客服电话：${phone}")
                .setListener(object : MessageDialog.ButtonListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // 请注意这里使用了 tel 作为 URI 的 scheme
                        val intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in;
                        // the user still has to place the call.
                        val data = Uri.parse("tel:$phone")
                        intent.data = data
                        startActivity(intent)
                    }

                    // This only defers to the dialog's default cancel handling.
                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                    }
                }).show()
        }

        // The position indexes adapter.items directly. The details screen must read the item back
        // under the "CustomerQuestionData" key.
        adapter.onItemClickListener = { _, position ->

            this@CustomerServiceFragment.findNavControllerForFragment().navigateThrottled(
                R.id.action_customerServiceDetailsFragment,
                Bundle().apply {
                    putParcelable(
                        "CustomerQuestionData",
                        adapter.items[position]
                    )
                })
        }
        // Observation is registered after the adapter and status view are set up, because the
        // handlers use both.
        observeViewModel()
    }

    fun observeViewModel() {
        // 观察加载状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view lifecycle drops below STARTED and resumes on return,
            // so the UI is not touched while the screen is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            val message = state.messageText
                            statusViewUtil.showError(message)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.setLoading(state.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                    }
                    // This runs after every state, whichever branch matched.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        viewModel.observeInFragment(this) { customerIntent ->
            when (customerIntent) {
                is CustomerAction.CustomerPhoneAction -> {
                    // takeIf maps an empty list to null, so null and empty both fall into the else
                    // branch. For example, if items is empty, the label shows "暂无" and phone keeps
                    // its previous value.
                    val customerPhoneDataList =
                        customerIntent.items?.takeIf { it.isNotEmpty() }
                    if (customerPhoneDataList != null) {
                        phone = customerPhoneDataList[0].phone
                        binding.tvPhone.text =
                            "客服电话：${customerPhoneDataList[0].phone}"

                    } else {
                        binding.tvPhone.text = "客服电话：暂无"
                    }
                    // This is called in both branches, so the questions load even when no phone
                    // number exists.
                    loadData()
                }

                is CustomerAction.CustomerQuestionAction -> {
                    // 处理提问列表数据
                    binding.smartRefresh.resetRefreshOffsets()
                    // The whole list is replaced with the action's items, for both refresh and
                    // load-more.
                    adapter.replaceItems(customerIntent.items)
                }

                else -> {}
            }
        }
    }
}
