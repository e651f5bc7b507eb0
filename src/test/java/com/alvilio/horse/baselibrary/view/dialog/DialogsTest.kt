/*
 * Robolectric tests that build the base library's dialogs under an AppCompat theme. They press the
 * dialogs' buttons or drag their wheels and check what the listeners receive. A further test
 * checks how LoadingDialog switches between loading, content and error. Every click is followed by
 * idling the main looper, so work the click posts, such as dismissing or calling a listener, has
 * run before the asserts.
 */
package com.alvilio.horse.baselibrary.view.dialog

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.LoadingDialog
import app.popup.InputDialog
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.view.RegexEditText
import com.alvilio.horse.baselibrary.view.wheel.WheelView
import dialog.ChoiceDialog
import dialog.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The dialogs the screens build: their results, input rule and load-state switching. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)

    /**
     * Shows the builder's dialog and returns it. The !! fails the test if show left the builder
     * without a dialog.
     */
    private fun <B : BaseDialog.Builder<B>> B.shown(): BaseDialog {
        show()
        return dialog!!
    }

    /**
     * Clicks the view with this id, then runs whatever is queued on the main looper.
     */
    private fun BaseDialog.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun messageDialogReportsConfirmAndCancel() {
        val calls = ArrayList<String>()
        val listener = object : MessageDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) { calls.add("confirm") }
            override fun onCancel(dialog: BaseDialog?) { calls.add("cancel") }
        }
        val confirmed = MessageDialog.Builder(context).setTitle("t").setMessage("m").setListener(listener).shown()
        confirmed.click(R.id.tv_ui_confirm)
        // Confirming also dismisses the dialog.
        assertFalse(confirmed.isShowing)
        val cancelled = MessageDialog.Builder(context).setMessage("m").setListener(listener).shown()
        cancelled.click(R.id.tv_ui_cancel)
        // One listener call per dialog, in the order the buttons were pressed.
        assertEquals(listOf("confirm", "cancel"), calls)
        // The notice hides its cancel button by id.
        val notice = MessageDialog.Builder(context).setViewVisibility(R.id.tv_ui_cancel, View.GONE).shown()
        assertEquals(View.GONE, notice.findViewById<View>(R.id.tv_ui_cancel)!!.visibility)
    }

    @Test
    fun regexInputKeepsOnlyMatchingText() {
        var result: String? = null
        val builder = InputDialog.Builder(context).setInputRegex(RegexEditText.REGEX_MOBILE).setMaxLength(20)
            .setListener(object : InputDialog.InputDialogListener {
                override fun onConfirm(dialog: BaseDialog?, content: String) { result = content }
            })
        val dialog = builder.shown()
        val edit = builder.editText!!
        edit.append("2")
        // The mobile rule refuses a number starting with 2, so the field stays empty.
        assertEquals("", edit.text.toString())
        edit.append("1380013800")
        edit.append("0")
        edit.append("9")
        // The 9 would be a twelfth digit and is dropped, leaving the 11 digits typed before it.
        assertEquals("13800138000", edit.text.toString())
        edit.append("a")
        assertEquals("13800138000", edit.text.toString())
        // Deleting is always allowed, even down to an empty field.
        edit.text!!.delete(0, edit.length())
        assertEquals("", edit.text.toString())
        // An incomplete number is still accepted. Confirm hands the field's current text, 15, to
        // the listener.
        edit.append("15")
        dialog.click(R.id.tv_ui_confirm)
        assertEquals("15", result)
    }

    @Test
    fun datePickerReportsTheChosenDay() {
        val picked = ArrayList<List<Int>>()
        val listener = object : DateDialog.OnDateSetListener {
            override fun onDateSet(dialog: BaseDialog?, year: Int, month: Int, day: Int) { picked.add(listOf(year, month, day)) }
        }
        // Years range over 2014 to 2034. A dashed date within range is reported as given, with the
        // month counted from 1.
        DateDialog.Builder(context, 2014, 2034).setDate("2024-03-07").setListener(listener).shown()
            .click(R.id.tv_ui_confirm)
        // A day past the month's end becomes its last day; a year out of range its nearest.
        DateDialog.Builder(context, 2014, 2034).setDate("2023.2.31").create().setListener(listener)
            .apply { show() }.click(R.id.tv_ui_confirm)
        // The compact 20500115 gives year 2050, clamped to 2034, with January the 15th. The drag
        // below then moves the month on by one.
        DateDialog.Builder(context, 2014, 2034).setDate("20500115").shown().let { dialog ->
            (dialog as DateDialog).setListener(listener)
            // Dragging the month wheel up by one row picks February; the 15th stays.
            val row = (dialog.findViewById<LinearLayout>(R.id.ll_ui_container)!!).getChildAt(1) as LinearLayout
            val monthWheel = row.getChildAt(1) as WheelView
            // The wheel is measured 300 px wide with free height and laid out, so it has a real
            // height to drag across.
            monthWheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            monthWheel.layout(0, 0, 300, monthWheel.measuredHeight)
            // One row is taken as a fifth of the wheel's height. Dragging 1.2 rows upward settles
            // on the next row.
            val rowHeight = monthWheel.measuredHeight / 5f
            drag(monthWheel, -rowHeight * 1.2f)
            dialog.click(R.id.tv_ui_confirm)
        }
        // One report per confirm, in order: the dashed date; February 31 of 2023 cut to the 28th;
        // and the clamped year with the dragged month.
        assertEquals(listOf(listOf(2024, 3, 7), listOf(2023, 2, 28), listOf(2034, 2, 15)), picked)
    }

    @Test
    fun choiceDialogReportsThePickedItems() {
        val picked = ArrayList<Map<Int, String>>()
        val listener = object : ChoiceDialog.ChoiceDialogListener<String> {
            override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) { picked.add(HashMap(data)) }
        }
        // The items are the children of the container's second child, one per item in list order.
        fun items(dialog: BaseDialog) = (dialog.findViewById<LinearLayout>(R.id.ll_ui_container)!!).getChildAt(1) as LinearLayout
        // Single select: a tap moves the pick from the preset item to the tapped one.
        val single = ChoiceDialog.Builder(context).setList("男", "女").setSingleSelect().setSelect(0).setListener(listener).shown()
        // Tapping index 1 moves the single pick away from the preset index 0.
        items(single).getChildAt(1).performClick()
        single.click(R.id.tv_ui_confirm)
        // Several: taps add and remove picks; with none picked the dialog stays open.
        val several = ChoiceDialog.Builder(context).setItems("a", "b", "c").setListener(listener).shown()
        items(several).getChildAt(2).performClick()
        // A second tap on the same item removes it again, so nothing is picked and the confirm
        // below reports nothing.
        items(several).getChildAt(2).performClick()
        several.click(R.id.tv_ui_confirm)
        assertTrue(several.isShowing)
        items(several).getChildAt(0).performClick()
        items(several).getChildAt(2).performClick()
        several.click(R.id.tv_ui_confirm)
        // Picks are keyed by item index. The empty confirm added no entry.
        assertEquals(listOf(mapOf(1 to "女"), mapOf(0 to "a", 2 to "c")), picked)
    }

    /**
     * Sends a down, a move and an up event at x 10, starting from the view's vertical middle and
     * moving by dy, 10 ms apart. A negative dy drags upward.
     */
    private fun drag(view: View, dy: Float) {
        val y = view.height / 2f
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10f, y + dy, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 10f, y + dy, 0))
    }

    @Test
    fun addressPickerReportsTheChosenRegion() {
        val picked = ArrayList<List<String>>()
        val listener = object : AddressDialog.OnAddressSelectedListener {
            override fun onSelected(dialog: BaseDialog?, province: String, city: String, area: String) {
                picked.add(listOf(province, city, area))
            }
        }
        // With only the province and city set, the reported area is that city's first district.
        AddressDialog.Builder(context).setProvince("广东省").setCity("深圳市").setOnAddressSelectedListener(listener)
            .shown().click(R.id.tv_ui_confirm)
        // Turning the province wheel to the next province starts its city and district lists over.
        AddressDialog.Builder(context).setProvince("广东省").setCity("深圳市").setIgnoreArea().setListener(listener)
            .shown().let { dialog ->
                val row = (dialog.findViewById<LinearLayout>(R.id.ll_ui_container)!!).getChildAt(1) as LinearLayout
                val provinceWheel = row.getChildAt(0) as WheelView
                provinceWheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
                provinceWheel.layout(0, 0, 300, provinceWheel.measuredHeight)
                // A drag of one row and a fifth upward turns to the next province.
                drag(provinceWheel, -provinceWheel.measuredHeight / 5f * 1.2f)
                dialog.click(R.id.tv_ui_confirm)
            }
        // setIgnoreArea makes the area come back as an empty string. The city falls back to the
        // first city of the new province.
        assertEquals(listOf(listOf("广东省", "深圳市", "福田区"), listOf("浙江省", "杭州市", "")), picked)
    }

    /** Stands for a refresh layout: it counts the finish calls the load state makes. */
    class CountingRefreshLayout(context: android.content.Context) : LinearLayout(context) {
        /**
         * Each finishRefresh or finishLoadMore call adds one.
         */
        var finished = 0
        fun finishRefresh() { finished++ }
        fun finishLoadMore() { finished++ }
    }

    @Test
    fun loadStateSwitchesBetweenLoadingContentAndError() {
        val refresh = CountingRefreshLayout(context)
        // The load state is given the layout whose refresh and load-more it finishes.
        val state = LoadingDialog(context, refresh)
        state.showLoading()
        assertTrue(state.isShowing)
        assertEquals(LoadingDialog.State.LOADING, state.state)
        state.showLoadingState()
        assertFalse(state.isShowing)
        assertEquals(LoadingDialog.State.CONTENT, state.state)
        // Leaving the loading state made two finish calls on the layout.
        assertEquals(2, refresh.finished)
        state.setLoading(true)
        // An error hides the dialog and shows its message as a toast.
        state.showError("网络异常")
        assertFalse(state.isShowing)
        assertEquals(LoadingDialog.State.ERROR, state.state)
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        state.showLoading(false)
        // showLoading(false) leaves the error state in place.
        assertEquals(LoadingDialog.State.ERROR, state.state)
    }
}
