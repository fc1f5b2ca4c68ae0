package cn.pelvelix.easy.email.view.fragment

import cn.pelvelix.easy.email.room.entity.Email

class MarkDialogCallback(
    private val dialogList: List<String>,
    private val fragment: EmailFragment,
    private val emails: List<Email>,
) : (Int) -> Unit {
    override fun invoke(dialogIndex: Int) {
        if (dialogList.isEmpty()) {
            return
        }
        // Only the first label decides, dialogIndex is ignored, and any other label does nothing.
        when (dialogList[0]) {
            "已读" -> {
                // Throws if no account is currently selected.
                fragment.viewModel.setIsRead(fragment.viewModel.currentEmailAccount!!,fragment.currentFolder, emails, true)
            }

            "未读" -> {
                fragment.viewModel.setIsRead(fragment.viewModel.currentEmailAccount!!,fragment.currentFolder, emails, false)
            }
        }
    }
}
