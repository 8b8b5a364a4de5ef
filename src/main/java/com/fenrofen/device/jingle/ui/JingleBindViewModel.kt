/*
 * Empty view model that only inherits BaseViewModel for the bind screen.
 */
package com.fenrofen.device.jingle.ui

import com.fenrofen.base.base.BaseViewModel

class JingleBindViewModel  : BaseViewModel()
