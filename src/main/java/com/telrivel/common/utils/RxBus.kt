package com.telrivel.common.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide event bus: events sent from any thread reach the subscribers of toObservable(). */
class RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) = bus.onNext(event)

    fun toObservable(): Observable<Any> = bus
}
