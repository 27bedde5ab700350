/*
 * Gives typed access to the CheckBox and the four TextViews of the item_wallet_data_lay layout.
 * The inflate overloads build the layout and pass its root to bind, and callers that already hold
 * an inflated root use bind directly. bind finds the five ids below that root in order, and it
 * builds the binding through the private constructor only when none of them is missing. One
 * instance belongs to one view tree, and its fields never change after construction.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

/**
 * References to the five id views of item_wallet_data_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemWalletDataLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLan;

  @NonNull
  public final TextView textName;

  private ItemWalletDataLayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textLan,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textLan = textLan;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDataLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDataLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams, while false leaves the attaching to the addView
    // below, so a true attachToParent adds the root exactly once.
    View root = inflater.inflate(R.layout.item_wallet_data_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDataLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Assigning the result to CheckBox casts the found view. A view with this id of any other
      // type therefore throws ClassCastException rather than the missing-view error.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_lan;
      TextView textLan = ViewBindings.findChildViewById(rootView, id);
      if (textLan == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which is the type getRoot
      // returns.
      return new ItemWalletDataLayBinding((LinearLayout) rootView, checkbox, textAmount, textDate,
          textLan, textName);
    }
    // id holds the lookup that failed. A root that has checkbox and text_amount but lacks
    // text_date yields text_date's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
