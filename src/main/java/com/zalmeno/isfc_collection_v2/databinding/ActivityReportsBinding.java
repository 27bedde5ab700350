/*
 * Gives typed access to five views of the activity_reports layout: two images, a RecyclerView and
 * the text views text_empty and total_amount. The inflate overloads create the tree and delegate
 * to bind, which checks the five ids one after another; the constructor therefore only ever
 * receives views that were found, matching the @NonNull marks on the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * References to the five id views of activity_reports under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView totalAmount;

  private ActivityReportsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull CircleImageView imageUserProfile, @NonNull RecyclerView recyclerView,
      @NonNull TextView textEmpty, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageUserProfile = imageUserProfile;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, not any parent it was later added to.
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to obtain layout params; attach stays false so the returned view
    // is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_user_profile;
      CircleImageView imageUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageUserProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // text_empty is looked up before total_amount, so a tree missing both reports text_empty.
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // All five are non-null at this point; the root cast throws ClassCastException if the layout
      // root is some other view type.
      return new ActivityReportsBinding((LinearLayout) rootView, imageBack, imageUserProfile,
          recyclerView, textEmpty, totalAmount);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
