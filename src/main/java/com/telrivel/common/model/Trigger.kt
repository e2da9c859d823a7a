package com.telrivel.common.model

/** A named symptom that can be ticked. */
class Trigger(val name: String)
