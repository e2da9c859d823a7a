package com.telrivel.common.model

import android.widget.ImageView
import android.widget.TextView

/** One joint dot on a figure: the count shown over it and its icon. */
open class FingerPoint(val textView: TextView?, val imageView: ImageView?)
