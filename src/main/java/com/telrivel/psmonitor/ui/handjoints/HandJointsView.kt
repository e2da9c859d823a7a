package com.telrivel.psmonitor.ui.handjoints

import com.telrivel.psmonitor.ui.footjoints.FootJointsView

/** The hand screen answers the same calls as the foot screen. */
interface HandJointsView : FootJointsView
