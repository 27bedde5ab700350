/*
 * Gives typed access to item_ptp_data_lay: the images image_collect and image_promise_to_pay and
 * the TextViews text_date, text_lan and text_name, all beneath a LinearLayout root. inflate
 * produces the tree, bind resolves the five ids in order, and the private constructor stores the
 * results; the fields cannot be reassigned afterwards.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

/**
 * References to the five id views of item_ptp_data_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemPtpDataLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imagePromiseToPay;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLan;

  @NonNull
  public final TextView textName;

  private ItemPtpDataLayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imagePromiseToPay, @NonNull TextView textDate, @NonNull TextView textLan,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imagePromiseToPay = imagePromiseToPay;
    this.textDate = textDate;
    this.textLan = textLan;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemPtpDataLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPtpDataLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root, which bind must receive; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_ptp_data_lay, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPtpDataLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Both images are checked before the text views; the first lookup that returns null ends the
      // block with id set to that view.
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_promise_to_pay;
      ImageView imagePromiseToPay = ViewBindings.findChildViewById(rootView, id);
      if (imagePromiseToPay == null) {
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemPtpDataLayBinding((LinearLayout) rootView, imageCollect, imagePromiseToPay,
          textDate, textLan, textName);
    }
    // getResourceName turns the int id into its name; a tree missing text_lan, for example, yields
    // a message ending in id/text_lan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
