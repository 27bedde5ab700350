/*
 * Gives typed access to the text_comment and text_date TextViews of item_previous_ptp_lay. Both
 * inflate overloads inflate the layout and call bind, which checks both ids before building the
 * binding.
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
 * References to the two id views of item_previous_ptp_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemPreviousPtpLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textDate;

  private ItemPreviousPtpLayBinding(@NonNull LinearLayout rootView, @NonNull TextView textComment,
      @NonNull TextView textDate) {
    this.rootView = rootView;
    this.textComment = textComment;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousPtpLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousPtpLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the row root rather than the parent; addView below attaches
    // it when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_previous_ptp_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousPtpLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // text_comment is searched first, so a tree missing both ids reports text_comment.
      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemPreviousPtpLayBinding((LinearLayout) rootView, textComment, textDate);
    }
    // Example: a root with text_comment but no text_date throws with a message ending in
    // id/text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
