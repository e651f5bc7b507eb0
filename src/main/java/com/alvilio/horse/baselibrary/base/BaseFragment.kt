/*
 * Base fragment for ViewBinding screens: onCreateView creates the binding, onViewCreated then
 * calls initView, initListener, initData, initObserver and initOther in that order, and
 * onDestroyView drops the binding. onAttach stores the host activity in mContext, registers with
 * FragmentStackManager and sets screen density; onDetach unregisters. The title-bar setters and
 * init need their views looked up first, so a subclass must call initTitleBar or init after the
 * view exists. A single loading dialog and a time picker are offered as shared helpers.
 */
package com.alvilio.horse.baselibrary.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingInflater
import com.lhaolin.magiclib.magicindicator.MagicIndicator
import com.alvilio.horse.baselibrary.R
import app.dialog.LoadingDialog
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.util.CallerLogger
import app.util.ColorUtils
import app.util.DateTimeUtils
import util.FragmentStackManager
import util.StatusBarHelper
import java.util.Calendar

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Set in onAttach to the host activity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    lateinit var statusViewUtil: LoadingDialog

    lateinit var magicIndicator: MagicIndicator

    /**
     * These four title-bar fields are set only by initTitleBar; using them before that call
     * throws.
     */
    lateinit var titleBar_back_tv: TextView

    lateinit var titleBar_more_tv: TextView

    lateinit var titleBar_title_tv: TextView

    lateinit var toolbar: Toolbar

    /**
     * Created on the first showLoadingDialog and set back to null after a dismiss.
     */
    private var loadingDialog: LoadingDialog? = null

    /** The context of the attached host, for helpers that take the fragment. */
    val context2: Context get() = requireContext()

    /** The host activity, for helpers that need one. */
    val activity2: androidx.fragment.app.FragmentActivity get() = requireActivity()
    val mActivity: androidx.fragment.app.FragmentActivity get() = requireActivity()

    /** The binding under the name some screens read it by. */
    val viewBinding: VB get() = binding

    /**
     * Date-and-time picker (to the minute); the callback gets the shown text and epoch seconds.
     * type is kept for the callers' form only.
     */
    fun showTimePicker(type: Int = 0, timeCallbackBlock: (String?, Int?) -> Unit) {
        // The six flags show year, month, day, hour and minute and hide seconds; timeLaterCount
        // stays 0, so the earliest pick is the current minute.
        showDatePickerDialog("yyyy-MM-dd HH:mm", listOf(true, true, true, true, true, false)) { text, seconds ->
            timeCallbackBlock(text, seconds)
        }
    }

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    open fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): VB {
        // The inflater argument is ignored; the fragment's own layoutInflater is passed, with
        // attach set to false.
        return ViewBindingInflater.inflateWithGeneric(this, layoutInflater, container, false)
    }

    open fun onExtraSetup() {}

    abstract fun initData()

    abstract fun initView()

    abstract fun initListener()

    abstract fun initObserver()

    abstract fun initOther()

    /**
     * Called from onCreate, and only when arguments are non-null and hold at least one entry.
     */
    open fun handleArguments(bundle: Bundle?) {
    }


    fun setStatusColor(colorValue: String = "#ffffff") {
        StatusBarHelper.setStatusBarColor(
            requireActivity(),
            ColorUtils.parseColor(colorValue)
        )
    }

    open fun setSystemInvadeBlack(systemInvadeBlack: Boolean = true) {
        // The second argument is always true; only the third is left to the caller.
        StatusBarHelper.setStatusBarMode(requireActivity(), true, systemInvadeBlack)
    }

    fun init() {
        // Throws if the layout has no R.id.magic_indicator view.
        magicIndicator = binding.root.findViewById<MagicIndicator>(R.id.magic_indicator)!!
    }


    open fun getTitleBarView(): View? {
        return null
    }

    fun setBackIcon(@DrawableRes icon: Int) {
        // Icon 0 clears the drawable. setCompoundDrawables draws nothing without bounds, so the
        // bounds are set to the drawable's minimum size and it goes on the left.
        if (icon == 0) titleBar_back_tv.setCompoundDrawables(null, null, null, null)
        else {
            val drawable = ResourcesCompat.getDrawable(resources, icon, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            titleBar_back_tv.setCompoundDrawables(drawable, null, null, null)
        }
    }

    fun setMoreRightIcon(@DrawableRes icon: Int) {
        // Makes the view visible even when icon is 0 and only clears the drawable.
        titleBar_more_tv.visibility = View.VISIBLE
        if (icon == 0) titleBar_more_tv.setCompoundDrawables(null, null, null, null)
        else {
            val drawable = ResourcesCompat.getDrawable(resources, icon, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            titleBar_more_tv.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * The default view is read at call time, so initTitleBar must have run; the icon goes on the
     * right, 5 px from the text.
     */
    fun setTitleBarMoreRightIcon(@DrawableRes icon: Int, view: TextView = titleBar_more_tv) {
        view.visibility = View.VISIBLE
        if (icon == 0) view.setCompoundDrawables(null, null, null, null)
        else {
            val drawable = ResourcesCompat.getDrawable(resources, icon, null)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            view.compoundDrawablePadding = 5
            view.setCompoundDrawables(null, null, drawable, null)
        }
    }

    fun initTitleBar() {
        // Each lookup ends in !!, so a layout without any one of these ids throws here.
        toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar_title)!!
        titleBar_back_tv = binding.root.findViewById<TextView>(R.id.titleBar_back_tv)!!
        titleBar_back_tv.setOnClickListener {
            onBackClicked()
        }
        titleBar_title_tv = binding.root.findViewById<TextView>(R.id.titleBar_title_tv)!!
        titleBar_more_tv = binding.root.findViewById<TextView>(R.id.titleBar_more_tv)!!
    }

    private fun onBackClicked() {
        // The keyboard is closed first so it does not stay open over the destination reached by
        // navigateUp.
        hideKeyboard()
        findNavController().navigateUp()
    }

    fun showDatePickerDialog(
        dataFormat: String = "yyyy-MM-dd HH:mm:ss",
        elements: List<Boolean> = arrayOf(true, true, true, true, true, true).toList(),
        timeLaterCount: Int = 0,
        timeCallBack: (String, Int) -> Unit
    ) {
        //时间选择器
        val selectedDate: Calendar = Calendar.getInstance()
        // The range runs from now plus timeLaterCount hours up to the same calendar day 100 years
        // later, at midnight, since endDate is cleared and given no time.
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        // clear() zeroes seconds and milliseconds, so the start falls on a minute; Calendar is
        // lenient, so 23:40 with timeLaterCount 2 rolls over to 01:40 on the next day.
        startDate.clear()
        endDate.clear()
        startDate.set(
            Calendar.getInstance().get(Calendar.YEAR), //年
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + timeLaterCount,
            Calendar.getInstance().get(Calendar.MINUTE)
        )

        endDate.set(
            Calendar.getInstance().get(Calendar.YEAR) + 100,
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )

        // The picked date goes to the callback as text in dataFormat and as whole epoch seconds,
        // e.g. 1500999 ms becomes 1500.
        val pvTime =
            TimePickerBuilder(
                mContext
            ) { date, _ ->
                val result = DateTimeUtils.formatTime(date.time, dataFormat)
                val timeStamp = date.time.div(1000L).toInt()

                timeCallBack.invoke(result, timeStamp)
            }
                .setType(
                    booleanArrayOf(
                        elements[0],
                        elements[1],
                        elements[2],
                        elements[3],
                        elements[4],
                        elements[5]
                    )
                )
                .setCancelText("\u53d6\u6d88")
                .setSubmitText("\u786e\u5b9a")
                .setTitleSize(20)
                .setTitleText("\u9009\u62e9\u65f6\u95f4")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(0)
                .setBgColor(Color.WHITE)
                .setSubmitColor(Color.parseColor("#165EE9"))
                .setCancelColor(Color.parseColor("#E5999999"))
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build()

        when {
            // A new picker is built on each call, and it is shown only if it is not already
            // showing.
            pvTime!!.isShowing() -> {

            }

            else -> pvTime.show()
        }
    }

    /**
     * 显示软键盘
     */
    fun showSoftInput(editText: View?) {
        if (editText == null) {
            return
        }
        // The view gets focus first, because the input method shows for the focused view.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * A single LoadingDialog is reused. The message is updated even while it is showing, and
     * show() is called only if it is hidden.
     */
    open fun showLoadingDialog(msg: String = "\u8bf7\u7a0d\u540e...") {
        if (loadingDialog == null) {
            // mContext must already be set, so this works only once onAttach has run.
            loadingDialog = LoadingDialog(mContext)
        }
        val isShow = loadingDialog?.isShowing!!
        loadingDialog?.setMessage(msg)
        if (!isShow) {
            loadingDialog!!.show()
        }
    }

    open fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            // A dialog that is not showing is kept for reuse, and only a dismissed one is dropped.
            if (loadingDialog?.isShowing!!) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    fun hideKeyboard() {
        // With no focused view in the activity, nothing is hidden.
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputManager: InputMethodManager =
                mContext.getSystemService(InputMethodManager::class.java)!!
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = requireActivity()
        FragmentStackManager.getInstance()?.register(this)
        // A smallest width of 600dp or more counts as a tablet: 720 scales by height against a
        // 785dp design, and 411 uses the global width-based scaling.
        adaptScreen(resources.configuration.smallestScreenWidthDp >= 600)
        CallerLogger.logLong("\u5f53\u524d\u9875\u9762\uff1a${javaClass.simpleName}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adaptScreen(newConfig.smallestScreenWidthDp >= 600)

    }

    fun adaptScreen(isTablet: Boolean) {
        // The screen size is read again on each call, so after rotation the width and height match
        // the new orientation before density is set.
        AutoSizeConfig.getInstance()
            .screenWidth = ScreenUtils.getScreenSize(requireContext())[0]
        AutoSizeConfig.getInstance()
            .screenHeight = ScreenUtils.getScreenSize(requireContext())[1]
        if (isTablet) {
            // 指定 785dp 的设计图，按高度适配
            AutoSize.autoConvertDensityBaseOnHeight(requireActivity(), 785f)
        } else {
            // 默认按宽度适配
            AutoSize.autoConvertDensityOfGlobal(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        if (null != bundle && bundle.size() > 0) {
            handleArguments(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        // This soft-input mode applies to the whole host window, not just this fragment, and is
        // set again each time a view is created.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding its views after they are destroyed.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        FragmentStackManager.getInstance()?.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
        initObserver()
        initOther()
    }
}
