/*
 * Shows a bottom sheet that lists the user's folders under a leading "new folder" entry and passes
 * the user's choice to the activity-scoped MemoViewModel. Each personFolderLiveData emission gets
 * that entry prefixed before it reaches FolderListAdapter. Picking a real folder calls resumeMemo
 * with the stored memo ids. The leading entry opens a name prompt that calls editMemo. Each
 * editMemoIdLiveData emission calls getFolderList to request the folders again.
 */
package cn.pelvelix.easy.message.view.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.easy.message.R
import cn.pelvelix.easy.message.databinding.DialogMemoChooseFolderBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.view.adapter.FolderListAdapter
import cn.pelvelix.easy.message.view.viewModel.MemoViewModel
import cn.pelvelix.material.widget.CustomDialog
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.utils.ScreenUtil

/**
 * Bottom sheet for moving the memos in ids out of folder parentId into another folder, or for
 * creating a new folder. Both are kept in the arguments, so a sheet that the fragment manager
 * re-creates moves the same memos.
 */
class ChooseFolderDialog() : DialogFragment(),
    View.OnClickListener {

    /**
     * The ids are copied into an ArrayList because Bundle.putIntegerArrayList only accepts an
     * ArrayList.
     */
    constructor(parentId: Int, ids: List<Int>) : this() {
        arguments = Bundle().apply {
            putInt("parentId", parentId)
            putIntegerArrayList("ids", ArrayList(ids))
        }
    }

    /**
     * Both values are read from the arguments on each access rather than cached; requireArguments
     * throws if no arguments were set, and the !! throws if "ids" is absent.
     */
    val parentId: Int get() = requireArguments().getInt("parentId")
    val ids: List<Int> get() = requireArguments().getIntegerArrayList("ids")!!

    private lateinit var binding: DialogMemoChooseFolderBinding
    private lateinit var viewModel: MemoViewModel
    private lateinit var adapter: FolderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so R.style.Dialog and the layout decide
        // the look.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_memo_choose_folder,container,false)
        return binding.root
    }

    /**
     * The window is sized here because it exists by onResume; the sheet is pinned to the bottom at
     * full width and 603dp tall, converted to pixels.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context,603f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.click = this
        // Taking the view model from the activity means this sheet shares one MemoViewModel
        // instance with anything else scoped to that activity.
        viewModel = ViewModelProvider(requireActivity()).get(MemoViewModel::class.java)

        // Position 0 is the "new folder" entry; any other position moves the memos there
        adapter = FolderListAdapter(requireActivity()) {
            if (it == 0) {
                showNewFolderDialog()
            } else {
                // Choosing the folder the memos already sit in skips the move, but the sheet still
                // closes.
                if (parentId != adapter.getItem(it).id) {
                    Log.d(
                        "test",
                        "===startId==$parentId===desId===${adapter.getItem(it).id}===desName==${adapter.getItem(
                            it
                        ).title}"
                    )
                    viewModel.resumeMemo(adapter.getItem(it).id, ids)
                }
                dismiss()
            }
        }

        // Each emission rebuilds the list with a new MemoBean at index 0, so position 0 is always
        // the new-folder entry and position n is element n-1 of the emitted list.
        viewModel.personFolderLiveData.observe(viewLifecycleOwner, Observer {
            val list = mutableListOf<MemoBean>()
            list.add(0, MemoBean(title = getString(R.string.memo_new_folder)))
            list.addAll(it)
            adapter.updateItems(list)
        })

        // The emitted value is ignored; any edit, including the folder created in
        // showNewFolderDialog, triggers a fresh folder request.
        viewModel.editMemoIdLiveData.observe(viewLifecycleOwner, Observer {
            viewModel.getFolderList()
        })

        binding.rvFolderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFolderList.adapter = adapter
    }


    /**
     * Clicks reach this through binding.click, and only tv_cancel is handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> dismiss()
        }
    }

    private fun showNewFolderDialog() {
        val renameFolderView = View.inflate(context,R.layout.dialog_rename_folder,null)
        val tvTitle = renameFolderView.findViewById<TextView>(R.id.tv_title)
        val tvCancel = renameFolderView.findViewById<TextView>(R.id.tv_dialog_cancel)
        val tvEnter = renameFolderView.findViewById<TextView>(R.id.tv_dialog_enter)
        val edtName = renameFolderView.findViewById<EditText>(R.id.et_name)
        tvTitle.text = getString(R.string.memo_new_folder)

        // The prompt is a separate CustomDialog, and the sheet stays open behind it.
        val renameDialog = CustomDialog.Builder(requireContext())
            .setView(renameFolderView)
            .create()
        tvCancel.setOnClickListener {
            renameDialog.dismiss()
        }
        tvEnter.setOnClickListener {
            val msg = edtName.text.toString().trim()
            // The name is trimmed first, so "   " counts as empty, and a nine-character name such
            // as "ABCDEFGHI" is refused; both cases keep the prompt open.
            if (msg.isEmpty()) {
                ToastUtils.showShort(getString(R.string.memo_input_folder_name))
                return@setOnClickListener
            }else if (msg.length > 8){
                ToastUtils.showShort(getString(R.string.memo_folder_name_limit))
                return@setOnClickListener
            }

            val memoBean = MemoBean(title = msg, type = 1)
            viewModel.editMemo(memoBean, false)
            // Only the prompt is dismissed, so the user can pick the new folder from the sheet
            // afterwards.
            renameDialog.dismiss()
        }

        renameDialog.show()
    }

}
