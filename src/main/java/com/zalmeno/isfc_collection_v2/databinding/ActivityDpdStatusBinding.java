/*
 * Binds the views of the activity_dpd_status layout: the header, a back image, a profile image and
 * a RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the four views by id in order and creates the instance only when all are present. Otherwise
 * it throws a NullPointerException naming the first absent view.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDpdStatusBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDpdStatusBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView imageBack, @NonNull CircleImageView imageUserProfile,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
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
  public static ActivityDpdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The
    // optional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dpd_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpdStatusBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if only recycler_view is absent, the first three lookups succeed and the break
    // runs with id equal to R.id.recycler_view.
    missingId: {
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

      return new ActivityDpdStatusBinding((LinearLayout) rootView, header, imageBack,
          imageUserProfile, recyclerView);
    }
    // This point is reached only by a break, so id identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
