/*
 * Shows a pull-to-refresh, load-more list of addresses with default entries placed first, and lets
 * the user add or edit an address or, when opened with the "chooseAddress" flag, pick one and
 * return it. Refresh gestures call into the view model, whose load state drives the status view
 * and whose AddressListLoaded event refills the adapter. A "refreshAddress" bus message either
 * reloads the list or asks the view model to clear other defaults, and the resulting
 * OtherDefaultsCleared event reloads. The collector in observeLoadState uses statusViewUtil, which
 * initListener assigns.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.address

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.AddressManageAdapter
import com.alvilio.horse.rungroup.bean.request.AddressRefreshAction
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.databinding.FragmentAddressManageBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.address.vm.AddressManageViewModel
import app.dialog.LoadingDialog
import event.AddressUiEvent
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.datastore.reader.UiState

class AddressManageFragment : BaseFragment<FragmentAddressManageBinding>() {

    /**
     * Read from the arguments; only when true does tapping a row post that address and leave the
     * screen.
     */
    private var chooseAddress = false

    private val addressAdapter by lazy { AddressManageAdapter(mContext) }

    private val viewModel: AddressManageViewModel by viewModels()

    /**
     * Pull-to-refresh passes the default true and reloads through loadAddresses; load-more passes
     * false and calls loadMoreAddresses.
     */
    fun refreshAddresses(reset: Boolean = true) {
        if (reset) viewModel.loadAddresses() else viewModel.loadMoreAddresses()
    }
    fun observeLoadState(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the view lifecycle is below STARTED, so states
            // arriving then are not shown until it restarts.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.LoadingState -> {
                        statusViewUtil.showLoadingState()
                    }

                    is UiState.Loading -> {
                        statusViewUtil.showLoading(it.showFlag)
                    }

                    is UiState.Error -> {
                        statusViewUtil.showError(it.messageText)
                    }

                    is UiState.ShowToast -> {
                        statusViewUtil.showToast(it.messageText)
                    }

                    is UiState.Hidden -> {
                        statusViewUtil.hide()
                    }

                }
                // Runs after every state, whichever branch handled it.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) { intent ->
            if (intent is AddressUiEvent.AddressListLoaded) {
                binding.smartRefresh.resetRefreshOffsets()
                // default addresses first, then the rest
                addressAdapter.replaceItems(
                    intent.data?.partition { it.isDefault == 1 }?.toList()?.flatten()
                )
            } else if (intent is AddressUiEvent.OtherDefaultsCleared) {
                // Reloads so the list shows the updated default flags.
                refreshAddresses()
            }
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "地址管理"
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A null bundle or a missing key both give false.
        chooseAddress = bundle?.getBoolean("chooseAddress") ?: false
    }

    override fun initListener()  {
        //加载中

        statusViewUtil = LoadingDialog(requireActivity(),binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), addressAdapter)
        binding.smartRefresh.apply {
            setOnRefreshListener { refreshAddresses() }
            setOnLoadMoreListener { refreshAddresses(false) }
            configureRefreshLayout()
        }


    }

    override fun initData() {
    }

    override fun initOther() {
        addressAdapter.onItemClickListener = { _, position ->
            if (chooseAddress) {
                // Posts the tapped address under the "AddressData" key before navigating up, so
                // the previous screen can receive it.
                LiveDataBus.instance
                    .with("AddressData", AddressData::class.java)
                    .postValue(addressAdapter.items[position])
                findNavControllerForFragment().navigateUp()
            }
        }
        addressAdapter.setOnItemEditClickListener(object : AddressManageAdapter.AddressEditListener {
            override fun onItemEdit(position: Int, addressData: AddressData) {
                // Editing passes the address as a parcelable under "addressData"; the add row
                // below opens the same destination with no arguments.
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_addressActionFragment,
                    Bundle().apply { putParcelable("addressData", addressData) }
                )
            }
        })
        binding.lineAddress.setOnClickListener {
            findNavControllerForFragment().navigateThrottled(R.id.action_addressActionFragment)
        }
        observeLoadState()
        LiveDataBus.instance
            .with("refreshAddress", AddressRefreshAction::class.java)
            .observe(viewLifecycleOwner) {
                if (it != null ) {
                    // A type of 3 only reloads; otherwise the default flag decides.
                    if (it.type == 3) {
                        // 刷新
                        refreshAddresses()
                    } else if (it.isDefault == true) {
                       // Gathers every loaded address except the one with the message's id; if
                       // none remain there is nothing to clear, so it just reloads.
                       val list = ArrayList<AddressData>()
                       viewModel.addressList.forEach {  item ->
                            if (it.id != item.id) list.add(item)
                        }
                       if (list.isNotEmpty()) viewModel.clearOtherDefaults(list) else refreshAddresses()
                    } else refreshAddresses()
                }
            }
    }

    override fun initObserver() {
        // First load of the list when observers are set up.
        refreshAddresses()
    }
}
