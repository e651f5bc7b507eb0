/*
 * A list type for GoodsValuesItem entries built on ArrayList; each override shown here simply
 * hands the call to the ArrayList version.
 */
package com.alvilio.horse.baselibrary.bean

/**
 * 商品规格pop的data类
 */
class GoodsSKUValues : ArrayList<GoodsValuesItem>(){
	override val size: Int get() = super.size

	/**
	 * Returns the removed entry; an index outside the list throws, as in ArrayList.
	 */
	override fun removeAt(index: Int): GoodsValuesItem {
		return super.removeAt(index)
	}

	override fun remove(element: GoodsValuesItem): Boolean {
		return super.remove(element)
	}

	override fun indexOf(element: GoodsValuesItem): Int {
		return super.indexOf(element)
	}

	override fun lastIndexOf(element: GoodsValuesItem): Int {
		return super.lastIndexOf(element)
	}

	override fun contains(element: GoodsValuesItem): Boolean {
		return super.contains(element)
	}

}
