/*
 * Supplies the row layout for a list of ApprovalHeader items to BaseEmptyAdapter, which holds the
 * data and calls getViewBinding to build each row and onHolder to bind it.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.AdapterApprovalBinding
import cn.pelvelix.easy.worker.net.bean.ApprovalHeader

class ApprovalAdapter(var context: Context) :BaseEmptyAdapter<ApprovalHeader, AdapterApprovalBinding>(context){
    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return AdapterApprovalBinding.inflate(LayoutInflater.from(context))
    }

    override fun onHolder(holder: AdapterHolder?, position: Int, itemData: ApprovalHeader?) {

    }
}
