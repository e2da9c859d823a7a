package com.telrivel.common.model

import android.widget.ImageView
import android.widget.TextView
import com.telrivel.common.view.SelectableTrigger

/** A large joint's dot with the symptoms ticked for it. */
class FigurePoint(textView: TextView?, imageView: ImageView?, var symptomsList: List<SelectableTrigger>) :
    FingerPoint(textView, imageView)
