/*
 * Holds a list of ExpressResponseItem entries; each override only forwards to ArrayList, so it
 * behaves like a plain ArrayList.
 */
package com.alvilio.horse.baselibrary.bean

/**
 * Extending ArrayList with a fixed type argument records ExpressResponseItem in the class's
 * generic superclass, where reflection can read it.
 */
class ExpressResponse : ArrayList<ExpressResponseItem>(){
    override fun contains(element: ExpressResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ExpressResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ExpressResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override val size: Int
        get() = super.size

    override fun remove(element: ExpressResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ExpressResponseItem {
        return super.removeAt(index)
    }
}
