/*
 * Gives typed access to the six TextViews of the item_today_collection_lay layout, so callers need
 * no lookups of their own. Both inflate overloads build the layout and hand its root to bind, and
 * a caller whose root is already inflated calls bind directly. bind finds each id below that root
 * in a fixed order. Only when all six are present does it pass them, with the root, to the private
 * constructor, so every field of one binding points into the same view tree.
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
 * References to the six id views of item_today_collection_lay under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ItemTodayCollectionLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datei;

  @NonNull
  public final TextView lan;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvTvCustName;

  private ItemTodayCollectionLayBinding(@NonNull LinearLayout rootView, @NonNull TextView datei,
      @NonNull TextView lan, @NonNull TextView mode, @NonNull TextView status,
      @NonNull TextView tvAmt, @NonNull TextView tvTvCustName) {
    this.rootView = rootView;
    this.datei = datei;
    this.lan = lan;
    this.mode = mode;
    this.status = status;
    this.tvAmt = tvAmt;
    this.tvTvCustName = tvTvCustName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayCollectionLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so the root's
    // layout_width and layout_height attributes are dropped; a container that adds it later gives
    // it default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayCollectionLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's LayoutParams. Passing false stops the inflater from
    // attaching the root, and the addView below does that when attachToParent is true, so the root
    // is attached once at most.
    View root = inflater.inflate(R.layout.item_today_collection_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayCollectionLayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.datei;
      TextView datei = ViewBindings.findChildViewById(rootView, id);
      if (datei == null) {
        break missingId;
      }

      id = R.id.lan;
      TextView lan = ViewBindings.findChildViewById(rootView, id);
      if (lan == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_tv_cust_name;
      TextView tvTvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvCustName == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast needs the layout's root to be
      // a LinearLayout; any other type throws ClassCastException and no binding is made.
      return new ItemTodayCollectionLayBinding((LinearLayout) rootView, datei, lan, mode, status,
          tvAmt, tvTvCustName);
    }
    // id still holds the lookup that failed. For a root that has datei but lacks lan, the message
    // ends with the full resource name of lan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
