/*
 * Pairs fixed content text with a mutable selection flag.
 */
package com.alvilio.horse.baselibrary.bean

data class Item(
	val content: String,
	var isSelected: Boolean
)
