/*
 * Runs the screen for creating a run group: the user fills in a name, a city, a join type and an
 * avatar image, and the fragment keeps the join type and image file in fields until submit.
 * Tapping the create button checks each input, disables the button and asks the view model to load
 * existing groups. That reply arrives as CreateRunGroupCondition and decides whether
 * submitCreateRequest sends the create call. A CreateRunGroupAction result then navigates to the
 * success screen, and a bus event on another key makes the screen post its own refresh event and
 * navigate up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.create

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.result2.CreateRunGroupResult
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.AddressDialog
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.getTextViewOrToast
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.bean.request.CreateMyRunGroupRequest
import com.alvilio.horse.rungroup.databinding.FragmentCreateRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.create.vm.CreateRunGroupViewModel
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import java.io.File

/**
 * 创建跑团页面
 */
class CreateRunGroupFragment : BaseFragment<FragmentCreateRunGroupBinding>() {

    private val pickerHelper = ImagePickerLauncher(this)

    /**
     * Stays null until the join-type dialog is used; submitCreateRequest sends "afterauth" only
     * for 1, so null or any other value sends "rightnow".
     */
    private var joinType: Int? = null

    /**
     * Stays null until an image is picked; the create button refuses to continue while it is null.
     */
    private var avatarFile: File? = null

    private val loadingHelper by lazy {
        DialogHelper(mContext)
    }

    private val viewModel: CreateRunGroupViewModel by viewModels()


    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "创建跑团"
    }

    override fun initOther() {
        binding.apply {
            // 选择城市
            lineChooseCity.setOnClickListener {
                AddressDialog.Builder(mContext)
                    .setTitle("请选择城市")
                    .setIgnoreArea()
                    .setListener(object : AddressDialog.OnListener {
                        override fun onSelected(
                            dialog: BaseDialog?,
                            province: String,
                            city: String,
                            area: String
                        ) {
                            // Cuts the city at its first "市", so "杭州市" shows as "省名|杭州"; this
                            // shown text later becomes the request's city field.
                            var nameCity = city
                            if (city.contains("市")) {
                                nameCity = city.substring(0, city.indexOf("市"))
                            }
                            tvCityName.text = province + "|" + nameCity
                        }

                        override fun onCancel(dialog: BaseDialog?) {
                        }
                    })
                    .show()
            }

            // 选择加入方式
            lineJoinType.setOnClickListener {
                // The picked index is stored as is; only 1 is shown as review-based joining, and
                // every other index is shown as unrestricted.
                loadingHelper.showGenderDialog { which ->
                    joinType = which
                    if (which == 1) {
                        tvJoinType.text = "审核加入"
                    } else {
                        tvJoinType.text = "不设限制"
                    }
                }
            }

            // 选择头像
            coilImage.setOnClickListener {
                this@CreateRunGroupFragment.pickImagesFromFragment(
                    pickerHelper,
                    false,
                    enableCrop = true
                ) {
                    // Only the first picked item is used, and one path feeds both the preview and
                    // avatarFile, so they always match.
                    binding.coilImage.loadFile(it?.get(0)?.path ?: "", 8f)
                    avatarFile= File(it?.get(0)?.path ?: "")

                }
            }

            // 创建跑团
            btnCreateRunGroup.setOnClickListener {
                // Checks run in order: name, city, join type, then avatar. A null result ends the
                // click handler before any later check runs.
                etName.getTextOrToast("请输入跑团名称") ?: return@setOnClickListener
                tvCityName.getTextViewOrToast("请选择城市")?: return@setOnClickListener
                tvJoinType.getTextViewOrToast("请选择加入方式")?: return@setOnClickListener

                if (avatarFile == null) {
                    ToastUtils.showToast("请选择跑团头像")
                    return@setOnClickListener
                }

                // Disabled to block repeated taps while requests run; it is turned back on when a
                // check refuses or when the create callback fires.
                btnCreateRunGroup.isEnabled = false
                // Does not create anything itself; its result comes back as
                // CreateRunGroupCondition in observeViewModel, which decides whether to submit.
                viewModel.loadRunGroups()
            }
        }


        // 刷新
        LiveDataBus.instance.with("refreshMineAchievementsData", String::class.java)
            .observe(viewLifecycleOwner) {
                // Passes the refresh on under a different key before leaving, so the screen that
                // listens for that key reloads.
                LiveDataBus.instance
                    .with("refreshMyCreateRunGroup", String::class.java)
                    .postValue("")

                this@CreateRunGroupFragment.findNavControllerForFragment().navigateUp()
            }


        observeViewModel()
    }

    override fun initListener() {
        // The loadState collector in observeViewModel uses this instance to show loading, error
        // and toast states.
        statusViewUtil = LoadingDialog(requireActivity())
    }


    private fun observeViewModel() {
        val loadState = viewModel.loadState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so state changes that arrive while the view is
            // stopped are not shown.
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                    is UiState.Hidden -> statusViewUtil.hide()
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                }
            }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is CreateRunGroupResult.CreateRunGroupCondition -> {
                    // 数据回来,处理业务
                    val list =
                        if (intent.response?.first.isNullOrEmpty()) null else intent.response?.first
                    // Empty lists become null, so the checks below read index 0 only from
                    // non-empty lists.
                    val list2 =
                        if (intent.response?.second.isNullOrEmpty()) null else intent.response?.second
                    if (list != null) {
                        // A "hidden" first entry submits at once and skips both the waiting check
                        // and the 24-hour check.
                        if (list[0].status == "hidden") {
                            submitCreateRequest()
                            return@observeInFragment
                        }
                        if (list[0].setup == "waiting") {
                            binding.btnCreateRunGroup.isEnabled = true
                            ToastUtils.showToast("有跑团处于审核中状态，无法创建")
                            return@observeInFragment
                        }
                    }
                    if (list2 != null) {
                        // updateTime is taken as seconds. Example: if it was 10 hours ago, ms is
                        // 36,000,000, which is at or under 86,400,000, so creation is refused. A
                        // missing time counts as 0, which gives a huge gap and lets creation pass.
                        val ms = System.currentTimeMillis() - (list2[0].updateTime?: 0) * 1000L

                        if (ms <= 1000L * 60 * 60 * 24) {
                            binding.btnCreateRunGroup.isEnabled = true
                            ToastUtils.showToast("创建失败，与最近一次创建失败没有超过24小时")
                            return@observeInFragment
                        }
                    }
                    // Reached only when neither list blocked creation.
                    submitCreateRequest()
                }

                is CreateRunGroupResult.CreateRunGroupAction -> {
                    // The success screen receives its message through the "tipMessage" argument.
                    val bundle = Bundle().apply {
                        putString("tipMessage", "创建成功")
                    }

                    this@CreateRunGroupFragment.findNavControllerForFragment().navigateThrottled(
                        com.alvilio.horse.rungroup.R.id.action_submitSuccessFragment,
                        bundle
                    )
                }
            }
        }
    }

    private fun submitCreateRequest() {
        // Fields are read from the views at submit time; both setup and status are always sent as
        // "waiting".
        viewModel.createRunGroup(
            avatarFile,
            CreateMyRunGroupRequest(
                city = binding.tvCityName.trimTextView(),
                join_in_type = if (joinType == 1) "afterauth" else "rightnow",
                name = binding.etName.trimEditText(),
                setup = "waiting",
                status = "waiting",
                user_id = UserPrefs.userIdProvider.invoke()
            )
        ) {
            // Turns the create button back on when the view model invokes this callback.
            binding.btnCreateRunGroup.isEnabled = true
        }
    }
}
