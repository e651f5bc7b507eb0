/*
 * A private lambda that returns a new Holder each call.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import app.util.Holder

private val DefaultHolderProvider = { Holder() }
