/*
 * Shows the details of one run record taken from the fragment arguments and lets the user share
 * it. handleArguments stores the record, and initListener fills the views from it; initListener
 * does nothing while the record is null. Indoor records use a separate image view and label from
 * outdoor ones. The share button builds a PathRecord from the same record, takes the pace from the
 * text already on screen, and opens ShareRunActivity.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.sportsrecord.item.run.detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.PathRecord
import com.alvilio.horse.rungroup.bean.response.RunItemData
import com.alvilio.horse.rungroup.databinding.FragmentSportsRecordDetailBinding
import com.alvilio.horse.rungroup.ui.main.activity.running.share.ShareRunActivity
import app.navigation2.findNavControllerForFragment
import app.util.DateTimeUtils
import java.math.RoundingMode
import java.text.DecimalFormat

class SportsRecordDetailFragment : BaseFragment<FragmentSportsRecordDetailBinding>() {

    /**
     * This stays null when the arguments lack "runItemData". In that case no views are filled, and
     * sharing falls back to zero values.
     */
    private var runItem: RunItemData? = null

    /**
     * FLOOR rounding to two decimals cuts the distance off rather than rounding it. For example,
     * 3.458 becomes "3.45" and 0.004 becomes "0.00".
     */
    private object DecimalFormatFactory : Function0<DecimalFormat> {
        override fun invoke() = DecimalFormat("0.00").apply {
            roundingMode = RoundingMode.FLOOR
        }
    }

    private val decimalFormat by lazy(DecimalFormatFactory)

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        runItem = arguments?.getParcelable("runItemData")
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initListener() {
        runItem?.let { runItemData ->
            if (runItemData.type == "indoor") {
                binding.coverImage.hideView()
                binding.indoorImage.showView()
                binding.indoorImage.loadWithNoOpCallback(
                    url = runItemData.image,
                    placeholder = R.mipmap.icon_indoor_run_back,
                    radius = 8f
                )
                binding.tipNameText.text = "警马·室内跑"
            } else {
                binding.coverImage.showView()
                binding.indoorImage.hideView()
                binding.coverImage.loadWithNoOpCallbackDefault(runItemData.image, 2131558573)
                binding.tipNameText.text = "警马·户外跑"
            }

            binding.headImage.loadCircleImage(
                mContext,
                runItemData.user?.avatar,
                com.alvilio.horse.baselibrary.R.mipmap.head_pic
            )
            binding.nameText.text = runItemData.user?.nickname
            binding.distanceText.text = runItemData.mileage
            // createTime is multiplied by 1000 before formatting. A missing createTime becomes 0.
            binding.endTimeText.text = DateTimeUtils.formatTime(
                (runItemData.createTime?.toLong() ?: 0) * 1000L,
                "MM/dd HH:mm"
            )

            //配速
            runItemData.mileage?.takeIf { it.isNotEmpty() }?.let { distance ->
                if (decimalFormat.format(distance.toDouble()).toDouble() == 0.0) {
                    binding.pjpsText.text =
                        DateTimeUtils.formatMinutesSeconds("0")
                } else {
                    val totalSeconds = (runItemData.spendtime ?: "0").toDouble()
                    val validDistance =
                        decimalFormat.format(distance.toDouble()).toDouble()
                    binding.pjpsText.text =
                        DateTimeUtils.formatMinutesSeconds(
                            (totalSeconds / validDistance).toString()
                        ).toString()
                }
            } ?: run {
                binding.pjpsText.text = "0′0″"
            }

            // When spendtime is null, the Int 0 is used, so formatHms receives "0".
            binding.timeText.text =
                DateTimeUtils.formatHms((runItemData.spendtime ?: 0).toString())
            binding.kilocalorieText.text = runItemData.cal
            binding.buNumberText.text = runItemData.step.toString()
            binding.buPinText.text = runItemData.frequency.toString()
            binding.buFuText.text = runItemData.stride.toString()
        }

    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
        binding.backButton.setOnClickListener(::onBackClick)
        // Missing fields fall back to "0" or 0. averagePace is read from pjpsText, so the shared
        // pace matches the pace on screen, including the zero cases. endTime uses the same ×1000
        // scaling as the end time shown on screen.
        binding.shareButton.setOnClickListener {
            val intent = Intent(mContext, ShareRunActivity::class.java)
            intent.putExtra("indoor", true)
            intent.putExtra("img", runItem?.image)
            val record = PathRecord()
            // A mileage, spendtime or cal that is not a number makes the conversion throw here,
            // and the share screen does not open.
            record.distance = (runItem?.mileage ?: "0").toDouble()
            record.averagePace = binding.pjpsText.trimTextView()
            record.duration = (runItem?.spendtime ?: "0").toLong()
            record.calorie = (runItem?.cal ?: "0").toDouble()
            record.setStepCount(runItem?.step?.toInt() ?: 0)
            record.cadence = runItem?.frequency?.toInt() ?: 0
            record.stride = runItem?.stride?.toInt() ?: 0
            record.endTime = (runItem?.createTime?.toLong() ?: 0) * 1000L
            intent.putExtra("record", record)
            startActivity(intent)
        }
    }

    /**
     * Navigates up in the navigation graph, back to the screen this one was opened from.
     */
    private fun onBackClick(view: View) {
        findNavControllerForFragment().navigateUp()
    }
}
