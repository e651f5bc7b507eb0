/*
 * A shared callback that accepts any value, including null, and ignores it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

val NoOpConsumerK: (Any?) -> Unit = {}
