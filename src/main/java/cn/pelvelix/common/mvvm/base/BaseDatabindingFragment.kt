/*
 * Base fragment that inflates its data-binding layout in onCreateView, caches its context, host
 * activity and arguments, obtains a view model, then calls initView and initData before returning
 * the root view.
 */
package cn.pelvelix.common.mvvm.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
  ViewDataBinding  Xml对应的viewModelget
 *
 *      Fragment
 *          BaseDatabindingFragment
 *              BaseXXXActivityViewDataBinding
 *          BaseDatabindingFragment
 *          ViewDataBinding  Xml
 *          getViewModelclass  XxxViewModel
 *
 */
@SuppressLint("NewApi")
abstract class BaseDatabindingFragment<VBD : ViewDataBinding, BVM : BaseViewModel> : Fragment() {
    lateinit var binding: VBD
        protected set
    lateinit var viewModel: BVM
        protected set

    protected lateinit var mContext: Context
    protected lateinit var mRootView: View
    protected lateinit var mFragment: Fragment

    protected lateinit var mActivity: AppCompatActivity  //当前Fragment所属的activity

    var mBundle: Bundle? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be positive: otherwise binding is never set and reading binding.root throws.
        val layoutResID = getLayoutId()   //父类 get
        if (layoutResID > 0) {
            binding = DataBindingUtil.inflate(inflater,layoutResID,container,false)
        }

        mRootView = binding.root

        mBundle = arguments
        mContext = requireContext()
        // The cast throws if the host activity is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity
        mFragment = this@BaseDatabindingFragment

        getViewModel()?.let {
            // Scoped to the host activity, so fragments of that activity asking for the same class
            // share one instance with it.
            viewModel = ViewModelProvider(mActivity).get(it)
        }

        initView()
        initData()
       return mRootView
    }

    abstract fun initData()

    abstract fun initView()



    protected abstract fun getLayoutId(): Int

    abstract fun getViewModel(): Class<BVM>?


    fun finish() {activity?.finish()}

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * If the fragment is detached, activity is null and the callback is silently dropped.
     */
    fun runOnUIThread(callback: () -> Unit){
        activity?.runOnUiThread{
            callback()
        }
    }


}
