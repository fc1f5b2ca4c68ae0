/*
 * getStatisticStatus has an empty body, so calling it sends no request and leaves the view
 * untouched.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import cn.pelvelix.easy.worker.net.mvp.contract.StatisticContract
import cn.pelvelix.material.mvp.BasePresenterBrief

class StatisticPresenter : BasePresenterBrief<StatisticContract.View>(),
    StatisticContract.Presenter {
    override fun getStatisticStatus() {
    }

}
