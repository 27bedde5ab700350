/*
 * Gives typed access to three TextViews and one plain View of the itemview_dpd layout. The inflate
 * overloads create the layout and pass its root to bind, which also serves callers that hold an
 * inflated root. bind looks up the four ids below that root in order, and it builds the binding
 * through the private constructor only when all of them exist.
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
 * References to the four id views of itemview_dpd under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemviewDpdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * This field is typed as View, so bind accepts any view type under the vu id, whereas the other
   * three fields need TextViews.
   */
  @NonNull
  public final View vu;

  private ItemviewDpdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull View vu) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vu = vu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewDpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewDpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still supplies its
    // LayoutParams; the addView below attaches the root once when asked.
    View root = inflater.inflate(R.layout.itemview_dpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewDpdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vu;
      View vu = ViewBindings.findChildViewById(rootView, id);
      if (vu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemviewDpdBinding((LinearLayout) rootView, tvAmount, tvCount, tvName, vu);
    }
    // The message carries the full resource name of the first id not found, for example tv_count
    // when tv_amount exists but tv_count does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
