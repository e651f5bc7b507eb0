/*
 * The Builder reads the region tree from the raw resource on first use and shows three wheels side
 * by side for province, city and district. The selection is kept as three indices into that tree,
 * and a pick at one level resets the lower indices to 0 and refills the lower wheels from the new
 * subtree. On confirm the indices become names, with an empty string wherever an index finds no
 * region, and those names go to the listener.
 */
package com.alvilio.horse.baselibrary.view.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.wheel.ListWheelAdapter
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.view.wheel.WheelView
import org.json.JSONArray

/**
 * Region picker: province, city and district wheels fed by res/raw/province.json, a JSON array
 * of provinces `{"name": "…", "city": [{"name": "…", "area": ["…", …]}, …]}`.
 */
class AddressDialog {

    interface OnListener {
        fun onSelected(dialog: BaseDialog?, province: String, city: String, area: String)

        /**
         * Has an empty default, so an implementer needs only onSelected.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * Adds no members to OnListener.
     */
    interface OnAddressSelectedListener : OnListener

    /**
     * A district is a Region with an empty children list.
     */
    class Region(val name: String, val children: List<Region>)

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Read and parsed on first access (setProvince, setCity or createContentView), not when
         * the builder is made.
         */
        private val provinces: List<Region> by lazy {
            context.resources.openRawResource(R.raw.province).use { parse(it.reader().readText()) }
        }
        private var listener: OnListener? = null
        private var ignoreArea = false
        private var provinceIndex = 0
        private var cityIndex = 0
        private var areaIndex = 0
        /**
         * Kept so a pick above can refill these wheels; they stay null until createContentView
         * runs.
         */
        private var cityWheel: WheelView? = null
        private var areaWheel: WheelView? = null

        fun setListener(listener: OnListener?): Builder = also { this.listener = listener }

        fun setOnAddressSelectedListener(listener: OnListener?): Builder = setListener(listener)

        /** Reports an empty district and hides its wheel. */
        fun setIgnoreArea(): Builder = also { ignoreArea = true }

        /** Opens on this province when it is in the list. */
        fun setProvince(name: String?): Builder = also {
            // A null or unknown name gives -1, which leaves the current selection unchanged.
            val index = provinces.indexOfFirst { it.name == name }
            if (index >= 0) {
                provinceIndex = index
                // The old city and district indices may not exist in the new province, so both
                // start again at 0.
                cityIndex = 0
                areaIndex = 0
            }
        }

        /** Opens on this city of the chosen province when it is there. */
        fun setCity(name: String?): Builder = also {
            // Searches the cities of the current provinceIndex, so setProvince has to come before
            // setCity.
            val index = cities().indexOfFirst { it.name == name }
            if (index >= 0) {
                cityIndex = index
                areaIndex = 0
            }
        }

        /**
         * getOrNull turns an index outside the list, or an empty tree, into an empty list instead
         * of an exception.
         */
        private fun cities() = provinces.getOrNull(provinceIndex)?.children ?: emptyList()

        private fun areas() = cities().getOrNull(cityIndex)?.children ?: emptyList()

        override fun createContentView(): View {
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            // Only the province wheel is not stored, since no other pick refills it.
            wheel(row, provinces, provinceIndex) {
                provinceIndex = it
                cityIndex = 0
                areaIndex = 0
                // The order matters: the indices are reset before the refills, so areas() already
                // reads city 0 of the new province.
                cityWheel?.let { wheel -> fill(wheel, cities(), 0) }
                areaWheel?.let { wheel -> fill(wheel, areas(), 0) }
            }
            cityWheel = wheel(row, cities(), cityIndex) {
                cityIndex = it
                areaIndex = 0
                areaWheel?.let { wheel -> fill(wheel, areas(), 0) }
            }
            // The district wheel is built even with ignoreArea set; it is only hidden.
            areaWheel = wheel(row, areas(), areaIndex) { areaIndex = it }
            if (ignoreArea) areaWheel?.visibility = View.GONE
            return row
        }

        private fun wheel(row: LinearLayout, items: List<Region>, current: Int, onPick: (Int) -> Unit) =
            WheelView(context).also { wheel ->
                fill(wheel, items, current)
                wheel.setOnItemSelectedListener { onPick(it) }
                row.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }

        private fun fill(wheel: WheelView, items: List<Region>, current: Int) {
            // The wheels show names only, so a wheel position is also the index into items.
            wheel.setAdapter(ListWheelAdapter(items.map { it.name }.toMutableList()))
            wheel.currentItem = current
        }

        override fun onConfirm(dialog: BaseDialog): Boolean {
            val province = provinces.getOrNull(provinceIndex)?.name ?: ""
            val city = cities().getOrNull(cityIndex)?.name ?: ""
            // With ignoreArea the district is always an empty string; otherwise a missing district
            // also becomes an empty string.
            val area = if (ignoreArea) "" else areas().getOrNull(areaIndex)?.name ?: ""
            listener?.onSelected(dialog, province, city, area)
            // Returning true leaves the closing to BaseDialog's autoDismiss setting.
            return true
        }

        override fun onCancel(dialog: BaseDialog) {
            listener?.onCancel(dialog)
        }
    }

    companion object {
        /** Reads the province list; a district is a region without children. */
        fun parse(json: String): List<Region> {
            // Blank text reads as an empty list; text that is not a JSON array makes JSONArray
            // throw JSONException.
            val provinces = JSONArray(json.ifBlank { "[]" })
            return (0 until provinces.length()).map { i ->
                val province = provinces.getJSONObject(i)
                // A missing city or area array gives no children, and a missing name gives an
                // empty string.
                val cities = province.optJSONArray("city") ?: JSONArray()
                Region(province.optString("name"), (0 until cities.length()).map { j ->
                    val city = cities.getJSONObject(j)
                    val areas = city.optJSONArray("area") ?: JSONArray()
                    // District entries are plain strings, not objects.
                    Region(city.optString("name"), (0 until areas.length()).map { Region(areas.getString(it), emptyList()) })
                })
            }
        }
    }
}
