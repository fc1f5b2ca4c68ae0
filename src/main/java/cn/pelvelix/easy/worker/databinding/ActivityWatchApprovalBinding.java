/*
 * View binding for the activity_watch_approval layout, whose root is a LoadingRefreshLayout.
 * inflate builds the tree. bind then checks the required children by id in alphabetical order, all
 * except refreshView, which is the root itself. The private constructor stores each child in a
 * final field. getRoot and refreshView return the same root object, while the public rootView
 * field is a separate child LinearLayout with the id root_view. If any id is not found, bind
 * throws a NullPointerException naming it.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;
import cn.pelvelix.material.widget.LoadingRefreshLayout;

public final class ActivityWatchApprovalBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind passes the same object as refreshView.
   */
  @NonNull
  private final LoadingRefreshLayout rootView_;

  @NonNull
  public final TextView approvalAgainCommit;

  @NonNull
  public final TextView approvalAgree;

  @NonNull
  public final TextView approvalCancel;

  @NonNull
  public final TextView approvalRefuse;

  @NonNull
  public final TextView approvalRenewCommit;

  @NonNull
  public final TextView approvalReturn;

  @NonNull
  public final TextView approvalTrans;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout otherApproval;

  @NonNull
  public final TextView pageTitle;

  /**
   * Not looked up by id; bind casts the root view itself, so this and getRoot() refer to one view.
   */
  @NonNull
  public final LoadingRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlAddComment;

  /**
   * The child LinearLayout with the id root_view, unrelated to getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final RelativeLayout selfApproval;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvCommentTitle;

  /**
   * Typed as a plain View, so any view class with the id view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageFilterView watermark;

  /**
   * Arguments are positional and many share the TextView type, so if bind's argument order ever
   * diverged from this list, views would land in the wrong fields without a compile error.
   */
  private ActivityWatchApprovalBinding(@NonNull LoadingRefreshLayout rootView_,
      @NonNull TextView approvalAgainCommit, @NonNull TextView approvalAgree,
      @NonNull TextView approvalCancel, @NonNull TextView approvalRefuse,
      @NonNull TextView approvalRenewCommit, @NonNull TextView approvalReturn,
      @NonNull TextView approvalTrans, @NonNull FrameLayout bottomView,
      @NonNull ConstraintLayout clComment, @NonNull ImageView ivHeader, @NonNull ImageView ivPrint,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout otherApproval, @NonNull TextView pageTitle,
      @NonNull LoadingRefreshLayout refreshView, @NonNull RelativeLayout rlAddComment,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvComment, @NonNull ScrollView scrollLayout,
      @NonNull RelativeLayout selfApproval, @NonNull Button submitBtn, @NonNull TextView tvAddComment,
      @NonNull TextView tvCommentTitle, @NonNull View viewLine, @NonNull ImageFilterView watermark) {
    this.rootView_ = rootView_;
    this.approvalAgainCommit = approvalAgainCommit;
    this.approvalAgree = approvalAgree;
    this.approvalCancel = approvalCancel;
    this.approvalRefuse = approvalRefuse;
    this.approvalRenewCommit = approvalRenewCommit;
    this.approvalReturn = approvalReturn;
    this.approvalTrans = approvalTrans;
    this.bottomView = bottomView;
    this.clComment = clComment;
    this.ivHeader = ivHeader;
    this.ivPrint = ivPrint;
    this.llTitle = llTitle;
    this.otherApproval = otherApproval;
    this.pageTitle = pageTitle;
    this.refreshView = refreshView;
    this.rlAddComment = rlAddComment;
    this.rootView = rootView;
    this.rvComment = rvComment;
    this.scrollLayout = scrollLayout;
    this.selfApproval = selfApproval;
    this.submitBtn = submitBtn;
    this.tvAddComment = tvAddComment;
    this.tvCommentTitle = tvCommentTitle;
    this.viewLine = viewLine;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public LoadingRefreshLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWatchApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when asked. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_watch_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a LoadingRefreshLayout for bind to succeed.
    return bind(root);
  }

  @NonNull
  public static ActivityWatchApprovalBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up so the throw after the block can report it.
    int id;
    // A break jumps past the return straight to the throw. Only the first missing id in this order
    // is reported, even if several are absent.
    missingId: {
      id = R.id.approval_again_commit;
      // The result is cast to the local's declared type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      TextView approvalAgainCommit = ViewBindings.findChildViewById(rootView, id);
      if (approvalAgainCommit == null) {
        break missingId;
      }

      id = R.id.approval_agree;
      TextView approvalAgree = ViewBindings.findChildViewById(rootView, id);
      if (approvalAgree == null) {
        break missingId;
      }

      id = R.id.approval_cancel;
      TextView approvalCancel = ViewBindings.findChildViewById(rootView, id);
      if (approvalCancel == null) {
        break missingId;
      }

      id = R.id.approval_refuse;
      TextView approvalRefuse = ViewBindings.findChildViewById(rootView, id);
      if (approvalRefuse == null) {
        break missingId;
      }

      id = R.id.approval_renew_commit;
      TextView approvalRenewCommit = ViewBindings.findChildViewById(rootView, id);
      if (approvalRenewCommit == null) {
        break missingId;
      }

      id = R.id.approval_return;
      TextView approvalReturn = ViewBindings.findChildViewById(rootView, id);
      if (approvalReturn == null) {
        break missingId;
      }

      // Unlike the activity_test layout, this one also requires approval_trans.
      id = R.id.approval_trans;
      TextView approvalTrans = ViewBindings.findChildViewById(rootView, id);
      if (approvalTrans == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.other_approval;
      LinearLayout otherApproval = ViewBindings.findChildViewById(rootView, id);
      if (otherApproval == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Cast with no id check. A root of any other class throws ClassCastException here, before
      // the lookups after it run.
      LoadingRefreshLayout refreshView = (LoadingRefreshLayout) rootView;

      id = R.id.rl_add_comment;
      RelativeLayout rlAddComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddComment == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local is the child LinearLayout and fills the rootView field. The real root goes in
      // rootView_ through the cast at the end.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.self_approval;
      RelativeLayout selfApproval = ViewBindings.findChildViewById(rootView, id);
      if (selfApproval == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view type satisfies this lookup because the local is a plain View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.watermark;
      // ImageFilterView comes from the ConstraintLayout utils package, so that library must be on
      // the classpath.
      ImageFilterView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Casts rootView again for the root field. Since refreshView came from the same cast, both
      // fields hold one object.
      return new ActivityWatchApprovalBinding((LoadingRefreshLayout) rootView, approvalAgainCommit,
          approvalAgree, approvalCancel, approvalRefuse, approvalRenewCommit, approvalReturn,
          approvalTrans, bottomView, clComment, ivHeader, ivPrint, llTitle, otherApproval,
          pageTitle, refreshView, rlAddComment, rootView_, rvComment, scrollLayout, selfApproval,
          submitBtn, tvAddComment, tvCommentTitle, viewLine, watermark);
    }
    // getResourceName maps the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
