/*
 * A private lambda creating a fresh empty Fragment list per call.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import androidx.fragment.app.Fragment

private val ArrayListProvider = { ArrayList<Fragment>() }
