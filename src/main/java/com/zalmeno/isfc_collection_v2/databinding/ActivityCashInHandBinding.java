/*
 * Binds the views of the activity_cash_in_hand layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the seventeen child views by id, then calls the private constructor.
 * bind can also be called on a tree the caller inflated some other way. A failed lookup ends in an
 * exception, so a half-filled binding is never returned.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCashInHandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to
   * CoordinatorLayout, so a layout whose root is any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final EditText edtIfsc;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageBack;

  /**
   * findChildViewById returns a generic type, so the cast happens at the assignment in bind. If
   * the layout puts a different view class under image_user_profile, that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final LinearLayout llBankDetailTray;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinBank;

  @NonNull
  public final Spinner spinType;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textBranchName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMicr;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null. That is what makes each public field non-null; the constructor itself only stores
   * references.
   */
  private ActivityCashInHandBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnDeposit,
      @NonNull EditText edtIfsc, @NonNull RelativeLayout header, @NonNull ImageView imageBack,
      @NonNull CircleImageView imageUserProfile, @NonNull LinearLayout llBankDetailTray,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeposit, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinBank, @NonNull Spinner spinType,
      @NonNull TextView textAmount, @NonNull TextView textBankName, @NonNull TextView textBranchName,
      @NonNull TextView textDate, @NonNull TextView textMicr) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.edtIfsc = edtIfsc;
    this.header = header;
    this.imageBack = imageBack;
    this.imageUserProfile = imageUserProfile;
    this.llBankDetailTray = llBankDetailTray;
    this.llBottom = llBottom;
    this.llDeposit = llDeposit;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.spinBank = spinBank;
    this.spinType = spinType;
    this.textAmount = textAmount;
    this.textBankName = textBankName;
    this.textBranchName = textBranchName;
    this.textDate = textDate;
    this.textMicr = textMicr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashInHandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere, so the
    // caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashInHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent still lets
    // LayoutInflater build layout params for the root. Attaching by hand below keeps the returned
    // view as the layout root; asking the inflater to attach would return the parent, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_cash_in_hand, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashInHandBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, and only the first missing view is reported. For example,
    // if both edt_ifsc and text_micr are absent, the break runs with id equal to R.id.edt_ifsc.
    missingId: {
      id = R.id.btn_deposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.edt_ifsc;
      EditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (edtIfsc == null) {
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

      id = R.id.image_user_profile;
      CircleImageView imageUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_bank_detail_tray;
      LinearLayout llBankDetailTray = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetailTray == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spin_bank;
      Spinner spinBank = ViewBindings.findChildViewById(rootView, id);
      if (spinBank == null) {
        break missingId;
      }

      id = R.id.spin_type;
      Spinner spinType = ViewBindings.findChildViewById(rootView, id);
      if (spinType == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_branch_name;
      TextView textBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textBranchName == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_micr;
      TextView textMicr = ViewBindings.findChildViewById(rootView, id);
      if (textMicr == null) {
        break missingId;
      }

      return new ActivityCashInHandBinding((CoordinatorLayout) rootView, btnDeposit, edtIfsc,
          header, imageBack, imageUserProfile, llBankDetailTray, llBottom, llDeposit, llTop,
          recyclerView, spinBank, spinType, textAmount, textBankName, textBranchName, textDate,
          textMicr);
    }
    // This line is reached only through a break, so id names the missing view. getResourceName
    // turns it into the full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
