/*
 * Gives typed access to the nine required views of the activity_oa_article_detail layout, under a
 * LinearLayout root: six TextViews, one AppCompatImageView and two RecyclerViews. bind resolves
 * them in the order they are listed. It builds the holder only when all nine are present;
 * otherwise it throws a NullPointerException that names the first id it could not find.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ActivityOaArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView fileLabel;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ActivityOaArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView department, @NonNull TextView fileLabel, @NonNull RecyclerView fileRv,
      @NonNull AppCompatImageView imageIcon, @NonNull TextView readCount,
      @NonNull RecyclerView tagRv, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.department = department;
    this.fileLabel = fileLabel;
    this.fileRv = fileRv;
    this.imageIcon = imageIcon;
    this.readCount = readCount;
    this.tagRv = tagRv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOaArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOaArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which is then added to parent
    // only on request. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_oa_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOaArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it was looking for,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.file_label;
      TextView fileLabel = ViewBindings.findChildViewById(rootView, id);
      if (fileLabel == null) {
        break missingId;
      }

      id = R.id.file_rv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityOaArticleDetailBinding((LinearLayout) rootView, content, department,
          fileLabel, fileRv, imageIcon, readCount, tagRv, time, title);
    }
    // Example: if content is found but department is not, the block breaks with id equal to
    // R.id.department, and the message names that id rather than any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
