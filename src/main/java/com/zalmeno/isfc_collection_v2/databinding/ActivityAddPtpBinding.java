/*
 * Holds typed references to the seven child views of the activity_add_ptp layout, whose root must
 * be a RelativeLayout. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and then pass the root to bind. bind looks up each required view by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. A layout change that drops one of these views therefore fails as
 * soon as the screen is inflated.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

public final class ActivityAddPtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDate;

  private ActivityAddPtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtComment, @NonNull RelativeLayout header, @NonNull ImageView imageBack,
      @NonNull LinearLayout llDeposit, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtComment = edtComment;
    this.header = header;
    this.imageBack = imageBack;
    this.llDeposit = llDeposit;
    this.recyclerView = recyclerView;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout parameters from any container.
   */
  @NonNull
  public static ActivityAddPtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView after inflating with false, so the parent still
    // supplies the root's layout parameters while bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_add_ptp, parent, false);
    // Setting attachToParent to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPtpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this block to the throw below, with id still holding the one
    // that failed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAddPtpBinding((RelativeLayout) rootView, btnSave, edtComment, header,
          imageBack, llDeposit, recyclerView, textDate);
    }
    // getResourceName returns the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
