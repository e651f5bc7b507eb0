/*
 * Shows a form that either creates a new delivery address or edits one passed in the "addressData"
 * argument, and which one depends on whether that argument is present. The argument fills the
 * title, the fields and the stored province, city and district, and the area picker dialog can
 * later replace those three. Save checks each field, builds an AddressData and hands it to
 * AddressManageViewModel's add or update call, while delete asks for confirmation first. Results
 * come back two ways: loadState drives the loading, toast and error dialogs, and the add, update
 * and delete events broadcast a refresh on the "refreshAddress" bus and navigate up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.address.edit

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import dialog.MessageDialog
import event.AddressUiEvent
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.datastore.reader.UiState
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.AddressDialog
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.checkPhoneNumber
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.getTextViewOrToast
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.bean.request.AddressRefreshAction
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.databinding.FragmentAddressActionBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.address.vm.AddressManageViewModel
import kotlinx.coroutines.launch

/**
 * 收货地址管理
 */
class AddressActionFragment : BaseFragment<FragmentAddressActionBinding>() {

    /**
     * Shared by the save, delete and observer code below; the fragment only calls it and reacts to
     * what it emits.
     */
    private val viewModel: AddressManageViewModel by viewModels()

    /**
     * Null means add mode and non-null means edit mode, which decides the title, whether the
     * delete button shows and which view model call save makes.
     */
    private var address: AddressData? = null

    /**
     * Sent with every save. These are filled from the loaded address or overwritten by the area
     * picker, and stay null for a new address until an area is picked.
     */
    private var province : String?= null
    private var city : String?= null
    private var district : String?= null

    override fun initView() {
        initTitleBar()
        // Reads address, so the title shows edit mode only if handleArguments has already stored
        // the argument.
        titleBar_title_tv.text = if(address!=null) "修改收货地址" else "添加收货地址"
    }

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        address = args?.getParcelable("addressData")
    }

    override fun initListener() {
        // Every UiState branch in observeViewModel goes through this dialog, so it has to be
        // assigned before loadState emits anything.
        statusViewUtil = LoadingDialog(requireActivity())
        // Local copy so Kotlin can smart-cast the mutable property to non-null.
        val address = this.address
        if (address != null) {
            binding.apply {
                btnDeleteAddress.showView()
                // The switch takes a boolean here: isDefault 1 turns it on and any other value
                // turns it off.
                switchMRAddress.setState(address.isDefault == 1)
                etName.setText(address.name)
                etPhoneNumber.setText(address.mobile)
                // The area text starts as the stored city value, while province, city and district
                // are taken from p, c and d.
                tvArea.text = address.city
                etAddress.setText(address.address)
                province = address.p
                city = address.c
                district = address.d
            }
        } else {
            binding.btnDeleteAddress.hideView()
        }
    }

    override fun initData() {

    }

    override fun initOther() {
        binding.apply {
            btnSave.setOnClickListener {
                // Each check returns null when the input fails, and a null ends the click without
                // saving; once one field fails, the fields after it are not checked.
                etName.getTextOrToast("请输入收件人姓名") ?: return@setOnClickListener
                etPhoneNumber.trimEditText().checkPhoneNumber() ?: return@setOnClickListener
                tvArea.getTextViewOrToast("请选择所在地区") ?: return@setOnClickListener
                etAddress.getTextOrToast("请输入街道门牌、楼层房间号等信息") ?: return@setOnClickListener
                // Only switch state 4 counts as default and gives isDefault 1; any other state
                // gives 0.
                val isDefault = if(switchMRAddress.state==4) 1 else 0
                //判断是添加地址还是修改地址
                val address = this@AddressActionFragment.address
                // Edit mode keeps the original id so the update targets the same record; the
                // fields are read again and trimmed when the object is built.
                if (address!=null) {
                    viewModel.updateAddress(
                        AddressData(
                            etAddress.trimEditText(),
                            tvArea.trimTextView(),
                            province,
                            city,
                            district,
                            id = address.id,
                            isDefault = isDefault,
                            mobile = etPhoneNumber.trimEditText(),
                            name = etName.trimEditText()
                        )
                    )
                } else {
                    // Add mode builds the same object but sends no id.
                    viewModel.addAddress(
                        AddressData(
                            etAddress.trimEditText(),
                            tvArea.trimTextView(),
                            province,
                            city,
                            district,
                            isDefault = isDefault,
                            mobile = etPhoneNumber.trimEditText(),
                            name = etName.trimEditText()
                        )
                    )
                }
            }
            tvArea.setOnClickListener {
                // The picker opens preset to the current province and city; cancelling leaves the
                // text and all three fields unchanged.
                AddressDialog.Builder(mContext)
                    .setTitle("请选择所在地区")
                    .setProvince(province)
                    .setCity(city)
                    .setOnAddressSelectedListener(object : AddressDialog.OnAddressSelectedListener{
                        override fun onSelected(
                            dialog: BaseDialog?,
                            province: String,
                            city: String,
                            area: String
                        ) {
                            // The area text becomes the three names joined with no separator, so
                            // picking "A", "B" and "C" shows "ABC", and the three fields are
                            // replaced to match.
                            tvArea.text = province + city + area
                            this@AddressActionFragment.province = province
                            this@AddressActionFragment.city = city
                            this@AddressActionFragment.district = area
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                            
                        }
                    })
                    .show()
            }
            btnDeleteAddress.setOnClickListener {
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要删除该地址吗？")
                    .setOnConfirmListener(object : MessageDialog.OnConfirmListener{
                        override fun onConfirm(dialog: BaseDialog?) {
                            // Reads the fragment's address field. The button is only shown in edit
                            // mode, so this is the loaded address's id.
                            viewModel.deleteAddress(address?.id)
                        }
                    })
                    .show()
            }
            // Registers both observers, once each time initOther runs.
            observeViewModel()
        }

    }

    private fun observeViewModel(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and restarts when it is
            // started again.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect{
                when (it) {
                    //消息
                    is UiState.ShowToast -> {
                        statusViewUtil.showToast(it.messageText)
                    }
                    // 显示loading弹框
                    is UiState.Loading -> {
                        statusViewUtil.showLoading(it.showFlag)
                    }
                    // 弹出loadingDialog
                    is UiState.LoadingState -> {
                        statusViewUtil.showDialog()
                    }
                    // 隐藏loadingDialog
                    is UiState.Hidden -> {
                        statusViewUtil.hideDialog()
                    }
                    // 展示错误弹框
                    is UiState.Error -> {
                        statusViewUtil.showError(it.messageText)
                    }
                }
            }
        }

        // Each success event shows a toast, posts an AddressRefreshAction on the "refreshAddress"
        // bus and pops this screen; the first argument is 1 for add, 2 for update and 3 for
        // delete.
        viewModel.observeInFragment(this){ state ->
            when(state){
                is AddressUiEvent.AddressAdded->{
                    ToastUtils.showToast("地址添加成功")
                    // The default flag is read from the switch again when the event arrives, using
                    // the same state 4 rule as saving.
                    LiveDataBus.instance.with("refreshAddress", AddressRefreshAction::class.java)
                        .postValue(AddressRefreshAction(1, null,
                            binding.switchMRAddress.state==4))
                    findNavControllerForFragment().navigateUp()
                }
                is AddressUiEvent.AddressUpdated->{
                    ToastUtils.showToast("地址修改成功")
                    // Update also passes the edited address's id, while delete passes neither an
                    // id nor a default flag.
                    LiveDataBus.instance.with("refreshAddress", AddressRefreshAction::class.java)
                        .postValue(AddressRefreshAction(2,
                            address?.id, binding.switchMRAddress.state==4))
                    findNavControllerForFragment().navigateUp()
                }
                is AddressUiEvent.AddressDeleted->{
                    ToastUtils.showToast("地址删除成功")
                    LiveDataBus.instance.with("refreshAddress", AddressRefreshAction::class.java)
                        .postValue(AddressRefreshAction(3, null, null))
                    findNavControllerForFragment().navigateUp()
                }
            }
        }


    }

    /**
     * Left empty because the observers are set up in observeViewModel, called from initOther.
     */
    override fun initObserver() {
    }
}
