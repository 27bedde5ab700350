/*
 * Gives typed access to the views of the activity_profile layout. Both inflate overloads build the
 * view tree and end in bind, which looks up every required child by id and hands them to the
 * private constructor, so each instance is checked the same way whichever entry point made it.
 * After construction nothing changes: the public final fields and getRoot keep pointing at the one
 * tree that was bound.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * References to the eight id views of activity_profile under a LinearLayout root. Only bind
 * constructs it, and only when all of them are found.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textEmployeeCode;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull CircleImageView imageUserProfile, @NonNull TextView textContact,
      @NonNull TextView textEmail, @NonNull TextView textEmployeeCode, @NonNull TextView textGender,
      @NonNull TextView textLogin, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageUserProfile = imageUserProfile;
    this.textContact = textContact;
    this.textEmail = textEmail;
    this.textEmployeeCode = textEmployeeCode;
    this.textGender = textGender;
    this.textLogin = textLogin;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout's root, and bind needs the root; the parent still supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break it names the view that was absent;
      // lookups run in this fixed order, so when several are missing only the first is reported.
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

      id = R.id.text_contact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_employee_code;
      TextView textEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (textEmployeeCode == null) {
        break missingId;
      }

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, imageBack, imageUserProfile,
          textContact, textEmail, textEmployeeCode, textGender, textLogin, textName);
    }
    // Example: if image_back and image_user_profile exist but text_contact does not, id holds
    // R.id.text_contact and the message ends with its full resource name, of the form
    // package:id/text_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
