/*
 * Loads insights for the attached view. `getInsights` shows progress, calls the API on the IO
 * scheduler and delivers the result on the Android main thread. On success it passes the response
 * plus a gender-based flag to `initView`; on error it shows a connection toast, and both paths
 * hide progress first. The subscription joins `mDisposable`.
 */
package com.telrivel.psmonitor.ui.insights

import com.telrivel.common.db.UserDao
import com.telrivel.common.ui.insights.InsightsPresenterAbs
import com.telrivel.common.utils.BaseObserver
import com.telrivel.psmonitor.R
import com.telrivel.psmonitor.network.PmApi
import com.telrivel.psmonitor.network.entity.InsightResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InsightsPresenter @Inject constructor(dao: UserDao, private val api: PmApi)
    : InsightsPresenterAbs() {

    /**
     * The current user is read once at construction, so later changes to it are not seen by this
     * presenter.
     */
    private val mUser = dao.getCurrentUser()

    override fun getInsights() {
        ifViewAttached { it.showProgress(true) }

        val observer = api.getInsight()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<InsightResponse>() {
                    override fun onNext(result: InsightResponse) {
                        super.onNext(result)

                        // The flag is true only when the user's gender string equals "2". A null
                        // user gives false.
                        val isFemale = mUser?.gender == "2"

                        ifViewAttached {
                            it.showProgress(false)
                            it.initView(result, isFemale)
                        }
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)

                        ifViewAttached {
                            it.showProgress(false)
                            it.toast(R.string.check_internet_connection)
                        }
                    }
                })
        // Adding the observer to `mDisposable` ties the request's lifetime to that container.
        mDisposable?.add(observer)
    }
}
