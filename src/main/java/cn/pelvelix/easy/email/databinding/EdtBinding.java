/*
 * Wraps a layout whose root is itself an AppCompatEditText, so there are no child views to look
 * up: bind only checks for null and casts.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.email.R;

import java.util.Objects;

/**
 * A view binding for the {@code edt.xml} layout file.
 */
public final class EdtBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  private EdtBinding(@NonNull AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.edt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdtBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", not with a less clear error at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not an AppCompatEditText.
    return new EdtBinding((AppCompatEditText) rootView);
  }
}
