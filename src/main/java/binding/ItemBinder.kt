package binding

// A generic interface for binding an item at a position
interface ItemBinder<T> {
    /**
     * The position is passed with the item so binding can vary by index.
     */
    fun bindItem(item: T, position: Int)
}
