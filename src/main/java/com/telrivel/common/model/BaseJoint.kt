package com.telrivel.common.model

import java.io.Serializable

/** One joint of a tracker; each symptom is 1 when marked, 0 otherwise. */
data class BaseJoint(
    var pain: Int = 0,
    var stiffness: Int = 0,
    var swelling: Int = 0,
    var warmth: Int = 0
) : Serializable
