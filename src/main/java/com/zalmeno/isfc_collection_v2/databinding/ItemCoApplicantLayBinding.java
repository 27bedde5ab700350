/*
 * Gives typed access to the four TextViews of item_co_applicant_lay: status_a, tv_co_add,
 * tv_co_mobile and tv_co_name. inflate creates a row tree and passes it to bind, which finds each
 * id beneath the root and builds the binding, or throws naming the first one not found.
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
 * References to the four id views of item_co_applicant_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemCoApplicantLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusA;

  @NonNull
  public final TextView tvCoAdd;

  @NonNull
  public final TextView tvCoMobile;

  @NonNull
  public final TextView tvCoName;

  private ItemCoApplicantLayBinding(@NonNull LinearLayout rootView, @NonNull TextView statusA,
      @NonNull TextView tvCoAdd, @NonNull TextView tvCoMobile, @NonNull TextView tvCoName) {
    this.rootView = rootView;
    this.statusA = statusA;
    this.tvCoAdd = tvCoAdd;
    this.tvCoMobile = tvCoMobile;
    this.tvCoName = tvCoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoApplicantLayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoApplicantLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row the parent's layout params without
    // adding it; attach is never passed to inflate, so bind always gets the row root.
    View root = inflater.inflate(R.layout.item_co_applicant_lay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoApplicantLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The searches skip rootView itself and look only at its descendants, so none of these ids
      // may be on the root.
      id = R.id.status_a;
      TextView statusA = ViewBindings.findChildViewById(rootView, id);
      if (statusA == null) {
        break missingId;
      }

      id = R.id.tv_co_add;
      TextView tvCoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAdd == null) {
        break missingId;
      }

      id = R.id.tv_co_mobile;
      TextView tvCoMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCoMobile == null) {
        break missingId;
      }

      id = R.id.tv_co_name;
      TextView tvCoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root even after all four
      // views were found.
      return new ItemCoApplicantLayBinding((LinearLayout) rootView, statusA, tvCoAdd, tvCoMobile,
          tvCoName);
    }
    // Example: a row missing only tv_co_mobile reports a name ending in id/tv_co_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
