/*
 * Builds a list dialog of text rows whose picks live in a sorted set of positions. Rows are made
 * in createContentView. Each tap goes through toggle, which updates the set and recolours every
 * row. Confirm turns the set into a position-to-text map for the listener. Any selection given
 * before the rows exist is re-applied once they are made, and confirming with nothing picked does
 * nothing.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog

/**
 * List dialog: pick one item (single select) or several. The listener gets the picked items,
 * position to text.
 */
class ChoiceDialog {

    interface ChoiceDialogListener<T> {
        /**
         * By default this forwards to onConfirm, so a listener may override either one; overriding
         * onSelected skips onConfirm.
         */
        fun onSelected(dialog: BaseDialog?, data: HashMap<Int, T>) {
            onConfirm(dialog, data)
        }

        fun onConfirm(dialog: BaseDialog?, data: HashMap<Int, T>) {}

        fun onCancel(dialog: BaseDialog?) {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val items = ArrayList<String>()
        /**
         * Sorted ascending, so the lowest position comes first and a repeated position is kept
         * once.
         */
        private val selected = sortedSetOf<Int>()
        private var single = false
        /**
         * Stored under Any? whatever its type; the values it receives are always the item strings.
         */
        private var listener: ChoiceDialogListener<Any?>? = null
        private val itemViews = ArrayList<TextView>()

        fun setList(vararg items: String): Builder = setList(items.toList())

        fun setList(items: List<String>): Builder = also {
            this.items.clear()
            this.items.addAll(items)
        }

        fun setItems(vararg items: String): Builder = setList(items.toList())

        fun setSingleSelect(): Builder = also { single = true }

        fun setSingleChoice(): Builder = setSingleSelect()

        fun setSingle(): Builder = setSingleSelect()

        fun setSelect(position: Int): Builder = setSelect(intArrayOf(position))

        /**
         * Replaces any earlier selection. Out-of-range positions are kept here but ignored by
         * toggle and selection.
         */
        fun setSelect(positions: IntArray): Builder = also {
            selected.clear()
            positions.forEach { selected.add(it) }
        }

        fun setDefaultIndex(position: Int): Builder = setSelect(position)

        @Suppress("UNCHECKED_CAST")
        fun <T> setListener(listener: ChoiceDialogListener<T>?): Builder =
            also { this.listener = listener as ChoiceDialogListener<Any?>? }

        /** Picks or unpicks the item at [position] as a tap on it does. */
        fun toggle(position: Int) {
            if (position !in items.indices) return
            if (single) {
                selected.clear()
                selected.add(position)
            } else if (!selected.remove(position)) {
                selected.add(position)
            }
            itemViews.forEachIndexed { index, view ->
                view.isSelected = index in selected
                view.setTextColor(if (index in selected) Color.parseColor("#165EE9") else Color.DKGRAY)
            }
        }

        /** The picked items, position to text. */
        fun selection(): HashMap<Int, String> {
            val data = HashMap<Int, String>()
            // Positions outside the list are skipped, e.g. a pick of 5 with three items adds
            // nothing.
            for (position in selected) if (position in items.indices) data[position] = items[position]
            return data
        }

        override fun createContentView(): View {
            val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            itemViews.clear()
            items.forEachIndexed { index, item ->
                val view = TextView(context).apply {
                    text = item
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    minHeight = dp(44f).toInt()
                    setOnClickListener { toggle(index) }
                }
                itemViews.add(view)
                list.addView(view)
            }
            selected.firstOrNull()?.let { first ->
                // Re-applies the picks so the views show them.
                val picks = selected.toList()
                selected.clear()
                if (single) toggle(first) else picks.forEach { toggle(it) }
            }
            return list
        }

        override fun onConfirm(dialog: BaseDialog): Boolean {
            val data = selection()
            // Nothing picked keeps the dialog open.
            if (data.isEmpty()) return false
            @Suppress("UNCHECKED_CAST")
            listener?.onSelected(dialog, data as HashMap<Int, Any?>)
            return true
        }

        override fun onCancel(dialog: BaseDialog) {
            listener?.onCancel(dialog)
        }
    }
}
