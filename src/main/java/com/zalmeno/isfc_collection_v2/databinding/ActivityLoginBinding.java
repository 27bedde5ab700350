/*
 * Binds the views of the activity_login layout, including the user name and password fields, to
 * typed final fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the seven child views by id in a fixed order and builds the instance through the private
 * constructor. The first absent view produces a NullPointerException carrying its resource name.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout. A layout whose root element is another class
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under card_login in the layout must be a TextView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cardLogin;

  /**
   * Material TextInputEditText fields. The layout must declare that class, or a subclass, under
   * edt_password and edt_user_name.
   */
  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final RelativeLayout profileTray;

  @NonNull
  public final TextView textUniqueId;

  @NonNull
  public final CardView tray;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardLogin,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtUserName,
      @NonNull ImageView profileImg, @NonNull RelativeLayout profileTray,
      @NonNull TextView textUniqueId, @NonNull CardView tray) {
    this.rootView = rootView;
    this.cardLogin = cardLogin;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.profileImg = profileImg;
    this.profileTray = profileTray;
    this.textUniqueId = textUniqueId;
    this.tray = tray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and still uses the parent for
    // layout params. The attach happens by hand below, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if edt_user_name is missing, the lookups stop after edt_password. The exception
    // then names edt_user_name, even if later views such as tray are also missing.
    missingId: {
      id = R.id.card_login;
      TextView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.profile_img;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profile_tray;
      RelativeLayout profileTray = ViewBindings.findChildViewById(rootView, id);
      if (profileTray == null) {
        break missingId;
      }

      id = R.id.text_unique_id;
      TextView textUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (textUniqueId == null) {
        break missingId;
      }

      id = R.id.tray;
      CardView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, cardLogin, edtPassword, edtUserName,
          profileImg, profileTray, textUniqueId, tray);
    }
    // id holds the id of the view that was not found, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
