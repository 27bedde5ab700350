/*
 * Gives typed access to the custom_popup_dialog_lay layout: the TextViews text_title, text_msg and
 * text_btn and the LinearLayout ll_button, all under a LinearLayout root. inflate builds the tree
 * and bind resolves the four ids, constructing the binding only if every one is present.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

/**
 * References to the four id views of custom_popup_dialog_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class CustomPopupDialogLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout from rootView; the child lookup in bind does not consider the root
   * itself, so ll_button must sit on a descendant.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTitle;

  private CustomPopupDialogLayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView textBtn, @NonNull TextView textMsg,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.textBtn = textBtn;
    this.textMsg = textMsg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupDialogLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupDialogLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the layout root, not the parent, comes back for bind; the
    // parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.custom_popup_dialog_lay, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupDialogLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is ll_button, text_btn, text_msg, text_title; id records each before its
      // search so a break leaves the missing one.
      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomPopupDialogLayBinding((LinearLayout) rootView, llButton, textBtn, textMsg,
          textTitle);
    }
    // For example, a tree without text_msg fails here with a message ending in id/text_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
