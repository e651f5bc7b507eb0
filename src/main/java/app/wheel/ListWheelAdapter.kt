package app.wheel

/**
 * Items of a WheelView, shown as their text.
 */
class ListWheelAdapter(private val items: MutableList<String>) {

    fun getItemsCount(): Int = items.size

    fun getItem(index: Int): String = items[index]

    fun indexOf(item: String): Int = items.indexOf(item)
}
