/*
 * Binds the views of the activity_collection_list layout to typed final fields. Each inflate
 * overload inflates the layout and passes the root to bind. bind finds the six child views by id
 * in a fixed order and builds the instance through the private constructor. It throws on the first
 * absent view instead of returning a partial binding.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCollectionListBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root class fails with
   * ClassCastException before any field is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after checking every view is non-null.
   */
  private ActivityCollectionListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull RelativeLayout header, @NonNull ImageView imageBack, @NonNull ImageView imageSearch,
      @NonNull CircleImageView imageUserProfile, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.header = header;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageUserProfile = imageUserProfile;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view while the parent still supplies its layout
    // params. The manual addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if image_search is the first absent view, the break runs with id holding
    // R.id.image_search. The views after it are never looked up.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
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

      return new ActivityCollectionListBinding((LinearLayout) rootView, edtSearch, header, imageBack,
          imageSearch, imageUserProfile, recyclerView);
    }
    // id always holds the id of the view whose lookup failed, so the exception message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
