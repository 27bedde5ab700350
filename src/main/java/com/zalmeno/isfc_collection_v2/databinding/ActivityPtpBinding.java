/*
 * Gives typed access to the back image, profile image and RecyclerView of the activity_ptp layout.
 * inflate builds the tree and passes it to bind, which resolves the three ids in order and either
 * constructs the binding or throws naming the first absent view.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * References to the three id views of activity_ptp under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ActivityPtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull CircleImageView imageUserProfile, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageUserProfile = imageUserProfile;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params in the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ptp, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate, so bind still receives the layout root and
      // not the parent; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the current lookup so the code after the block can report it.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPtpBinding((LinearLayout) rootView, imageBack, imageUserProfile,
          recyclerView);
    }
    // getResourceName turns the int id into a readable name, so a tree lacking recycler_view fails
    // with a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
