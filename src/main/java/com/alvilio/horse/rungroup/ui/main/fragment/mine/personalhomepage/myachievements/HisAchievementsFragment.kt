/*
 * Shows one user's race grades, medals and certificates in a lazily loaded fragment.
 * handleArguments picks the user id, initListener attaches horizontal lists to the two adapters,
 * and initOther wires the clicks and starts collecting the view model's load state and result
 * intents. onLazyLoad then asks for marathon grades, and the tab clicks ask again for "half" or
 * "marathon". Tapping a certificate opens a preview dialog. Its delete path asks for confirmation,
 * calls the view model, and on success reloads medals and certificates. The collector calls
 * statusViewUtil, which initListener assigns, so that assignment must happen before loadState
 * emits.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements

import achievementstate.MyAchievementsUiState
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.requestFragmentPermissions
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.HisCertificateAdapter
import com.alvilio.horse.rungroup.adapter.HisMedalAdapter
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentHisAchievementsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.vm.MyAchievementsViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import dialog.MessageDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import app.util.ToastUtils

/**
 * 我的成绩
 */
class HisAchievementsFragment :
    BaseLazyFragment<FragmentHisAchievementsBinding>() {
    companion object {
        /**
         * Bundle key for the user id; newInstance writes it and handleArguments reads it back.
         */
        const val ARG_INFO_ENTITY = "arg_info_entity"
        fun newInstance(userId :Int): HisAchievementsFragment {
            return HisAchievementsFragment().apply {
                val bundle = Bundle().apply {
                    putInt(ARG_INFO_ENTITY, userId)
                }
                arguments = bundle
            }
        }
    }
    /**
     * Stays null until handleArguments runs; navigation sends 0 in that case, while loadGrades and
     * loadMedalsAndCertificates get the nullable value as it is.
     */
    private var userId :Int? = null
    private val viewModel: MyAchievementsViewModel by viewModels()
    /**
     * Shows the certificate preview dialog; being lazy, it reads mContext only on first use.
     */
    private val loadingHelper: DialogHelper by lazy { DialogHelper(mContext) }
    private val medalAdapter by lazy { HisMedalAdapter(mContext) }
    private val certificateAdapter by lazy { HisCertificateAdapter(mContext) }

    override fun initView() {

    }

    // 点击事件处理
    fun navigateToAchievementsList(view: View) {
        // Each destination gets the id under the key "userId", with 0 when userId is unset.
        findNavControllerForFragment().navigateThrottled(
            R.id.action_mineAchievementsListFragment,
            Bundle().apply { putInt("userId", userId ?: 0) }
        )
    }

    fun navigateToMedals(view: View) {
        findNavControllerForFragment().navigateThrottled(
            R.id.action_myMedalFragment,
            Bundle().apply { putInt("userId", userId ?: 0) }
        )
    }

    fun navigateToCertificates(view: View) {
        findNavControllerForFragment().navigateThrottled(
            R.id.action_myCertificateFragment,
            Bundle().apply { putInt("userId", userId ?: 0) }
        )
    }

    fun selectHalfMarathonTab(view: View) {
        // The selected tab is marked by 15f text and the other tab by 12f.
        binding.tvBm.textSize = 15f
        binding.tvQM.textSize = 12f
        requestAchievements("half")
    }

    fun selectMarathonTab(view: View) {
        binding.tvBm.textSize = 12f
        binding.tvQM.textSize = 15f
        requestAchievements("marathon")
    }

    override fun initData() {
        binding.apply {
            // Marks the marathon tab as selected, which matches the "marathon" request that
            // onLazyLoad makes.
            tvBm.textSize = 12f
            tvQM.textSize = 15f
        }

    }

    override fun initObserver() {

    }

    override fun initOther() {
        binding.apply {
            tvCheckMore.setOnClickListener { navigateToAchievementsList(it) }
            tvCheckMoreMedal.setOnClickListener { navigateToMedals(it) }
            tvCheckMoreCer.setOnClickListener { navigateToCertificates(it) }
            tvBm.setOnClickListener { selectHalfMarathonTab(it) }
            tvQM.setOnClickListener { selectMarathonTab(it) }
        }
        // Posts the tapped medal on the "hisCheckMineMedal" bus channel; position indexes items
        // directly, so it must be within the adapter's current list.
        medalAdapter.onItemClickListener = { _, position ->
            LiveDataBus.instance.with("hisCheckMineMedal", UserMedalData::class.java).postValue(position.let { medalAdapter.items[it] })
        }
        // A tap only opens the preview dialog; the certificate is deleted only after the confirm
        // dialog inside deleteCertificate.
        certificateAdapter.onItemClickListener = { _, position ->
            deleteCertificate(position.let { certificateAdapter.items[it] })
        }
        // Starts collecting after the click handlers are wired, so results that arrive are already
        // handled.
        loadAchievementsData()
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // getInt returns 0 when the key is missing, so UserPrefs.userIdProvider() is used only when there
        // is no bundle at all. A bundle without the key gives userId 0.
        userId = bundle?.getInt(ARG_INFO_ENTITY) ?: UserPrefs.userIdProvider()
    }

    override fun initListener() {
        // Must be assigned before loadState emits, because the collector in loadAchievementsData
        // calls it with no null check.
        statusViewUtil = LoadingDialog(requireActivity())

        binding.medalRecyclerView.setupRecyclerView(
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), medalAdapter
        )

        binding.cerRecyclerView.setupRecyclerView(
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), certificateAdapter
        )
    }
    private fun loadAchievementsData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts when the view is started again.
            // This keeps dialog updates off a stopped screen.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(msg = state.messageText)
                        // LoadingState is matched as a single object, while the other cases are
                        // matched by type and read their fields.
                        UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(isExecuteLoad = state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(msg = state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }
        // Handles three result intents: grades, the medal and certificate pair, and delete
        // success.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is MyAchievementsUiState.GradesLoaded -> {
                    // An empty list is treated like null, so both fall to the zero placeholders in
                    // the else branch.
                    val data = intent.data?.takeIf { it.isNotEmpty() }
                    if (data != null) {
                        // Only the first grade entry is shown; any later entries are ignored.
                        binding.tvTotalLC.text = (data[0].km ?: 0).toString()
                        binding.tvTotalTime.text = DateTimeUtils.formatHms((data[0].spend_time ?: 0L).toString())
                        // A null km counts as 0 and takes this branch, which avoids dividing by
                        // zero. Otherwise pace is spend_time divided by km: for spend_time 3600
                        // and km 10, the string "360.0" goes to formatMinutesSeconds.
                        binding.tvPJPS.text = if ((data[0].km ?: 0.0) == 0.0) {
                            DateTimeUtils.formatMinutesSeconds("0")
                        } else {
                            DateTimeUtils.formatMinutesSeconds((data[0].spend_time ?: 0L).toDouble()
                                .div((data[0].km ?: 1.0)).toString())
                        }
                    } else {
                        // These placeholders match the formats of the formatted fields above.
                        binding.tvTotalLC.text = "0"
                        binding.tvTotalTime.text = "00:00:00"
                        binding.tvPJPS.text = "0′0″"
                    }
                }
                is MyAchievementsUiState.MedalsAndCertificatesLoaded -> {
                    // The pair's first item holds the medals and its second holds the
                    // certificates; each adapter's list is replaced as a whole.
                    medalAdapter.replaceItems(intent.data?.first)
                    certificateAdapter.replaceItems(intent.data?.second)
                }

                is MyAchievementsUiState.DeleteSuccess -> {
                    ToastUtils.showToast("删除成功")
                    // After a delete, only medals and certificates are reloaded; the grade summary
                    // is left as it is.
                    viewModel.loadMedalsAndCertificates(userId)
                }
            }
        }
    }
    /**
     * Opens a read-only preview (isEdit = false) whose callbacks handle delete, save and close.
     */
    private fun deleteCertificate(data: UserCertificateData?) {
        loadingHelper.showImagePickerDialog(
            qr_https = data?.images,
            name = data?.name,
            isEdit = false,
            delImageFile = {
                // 点击确认删除
                loadingHelper.dismissDialog()
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要删除该证书吗？")
                    .setListener(object : MessageDialog.DialogListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // data?.id may be null and is passed on without a check.
                            viewModel.deleteAchievement(data?.id)
                        }
                    })
                    .show()
            },
            downImageFile = { mView ->
                // 点击保存
                val permissions = mutableListOf<String>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the media read permissions are requested; older versions request
                    // external storage read and write instead.
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                requestFragmentPermissions(permissions.toTypedArray()) {
                    // The save runs only inside the permission callback, and the loading dialog
                    // closes in the save's completion callback.
                    showLoadingDialog()
                    mView.saveViewAsImage(mContext) {
                        dismissLoadingDialog()
                    }
                }

            },
            changeImageFile = { loadingHelper.dismissDialog() }
        )
    }

    override fun onLazyLoad() {
        // First load when the fragment becomes visible; it asks for marathon grades to match the
        // tab state set in initData.
        requestAchievements(type = "marathon")
    }
    private fun requestAchievements(type: String) {
        // The tab string is sent as game_type, and userId may still be null here.
        viewModel.loadGrades(game_type =type, userId = userId)

    }

}
