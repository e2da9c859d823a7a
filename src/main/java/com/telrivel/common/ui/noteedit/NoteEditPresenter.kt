package com.telrivel.common.ui.noteedit

import com.telrivel.common.R
import com.telrivel.common.base.BaseRxPresenter
import com.telrivel.common.model.PointNote
import com.telrivel.common.network.CommonApi
import com.telrivel.common.utils.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NoteEditPresenter(private val api: CommonApi) : BaseRxPresenter<NoteEditView>() {

    /** Sends the edited note to url; the view closes once the server has it. */
    fun saveNote(url: String, note: PointNote) {
        ifViewAttached { it.showProgress(true) }
        mDisposable?.add(api.sendPointNote(url, note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<PointNote>() {
                override fun onNext(saved: PointNote?) = ifViewAttached {
                    it.showProgress(false)
                    it.noteSaved()
                }

                override fun onError(e: Throwable) = ifViewAttached {
                    it.showProgress(false)
                    it.toast(R.string.check_internet_connection)
                }
            }))
    }
}
