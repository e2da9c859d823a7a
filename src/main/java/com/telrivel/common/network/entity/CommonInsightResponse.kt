package com.telrivel.common.network.entity

open class CommonInsightResponse
