/*
 * Shows the user's achievement counts and links to three detail screens. On each resume the
 * fragment asks MineAchievementsListViewModel to load the counts. observeStatistics, started from
 * initOther, sends that view model's load state to the loading dialog and writes the count results
 * into three text views. Each of the three rows navigates with the current user id in a Bundle
 * under the key "userId".
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.grade.action.GradeAction
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentMineAchievementsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.vm.MineAchievementsListViewModel
import kotlinx.coroutines.launch

class MineAchievementsFragment :
    BaseFragment<FragmentMineAchievementsBinding>() {
    private val listViewModel by viewModels<MineAchievementsListViewModel>()

    override fun initObserver() {
    }

    private fun observeStatistics() {
        // Collection runs only while the view lifecycle is at least STARTED, and it is tied to the
        // view rather than the fragment, so a stopped view gets no dialog updates.
        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }
        // Only GradeCountAction is handled; every other action is ignored.
        listViewModel.observeInFragment(this@MineAchievementsFragment) { intent ->
            when (intent) {
                is GradeAction.GradeCountAction -> {
                     // The response is read by position: index 0 fills tvCompleteCompetition, 1
                     // fills tvHalf and 2 fills tvMarathon, so it must hold at least three
                     // entries.
                     val num = intent.response
                     binding.tvCompleteCompetition.text = num[0].toString()
                     binding.tvHalf.text = num[1].toString()
                     binding.tvMarathon.text = num[2].toString()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here refreshes the counts each time the fragment resumes, including when the
        // user returns from a detail screen.
        listViewModel.loadAchievementCounts()
    }

    override fun initView() {
        initTitleBar()
        // The toolbar is made transparent so the fragment's own background shows behind the title
        // bar.
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initData() {
    }

    override fun initListener() {
        // This dialog is the statusViewUtil that observeStatistics drives, so it has to exist
        // before any load state is collected.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initOther() {
        // Each listener builds a fresh Bundle and reads the user id at click time, not when the
        // listener is set.
        binding.lineMyBestAchievement.setOnClickListener {
            val navController = findNavControllerForFragment()
            val inputInfo = Bundle()
            inputInfo.putInt("userId", UserPrefs.userIdProvider())
            navController.navigateThrottled(
                R.id.action_mineAchievementsListFragment,
                inputInfo
            )
        }
        binding.lineMyMedal.setOnClickListener {
            val navController = findNavControllerForFragment()
            val inputInfo = Bundle()
            inputInfo.putInt("userId", UserPrefs.userIdProvider())
            navController.navigateThrottled(
                R.id.action_myMedalFragment,
                inputInfo
            )
        }
        binding.lineMyCertificate.setOnClickListener {
            val navController = findNavControllerForFragment()
            val inputInfo = Bundle()
            inputInfo.putInt("userId", UserPrefs.userIdProvider())
            navController.navigateThrottled(
                R.id.action_myCertificateFragment,
                inputInfo
            )
        }
        observeStatistics()
    }
}
