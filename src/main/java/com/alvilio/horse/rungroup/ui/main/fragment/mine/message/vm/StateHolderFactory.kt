/*
 * Each call builds a new MessageRepository, so callers never share one instance.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.message.vm

import message.api.MessageRepository

val StateHolderFactory: () -> MessageRepository = { MessageRepository() }
