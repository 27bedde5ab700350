/*
 * Holds typed references to seventeen child views of the activity_applicant_detail layout, whose
 * root must be a NestedScrollView; one is a CircleImageView from the hdodenhof circleimageview
 * library and one is a RecyclerView. Callers get a binding from inflate, which inflates the layout
 * unattached, adds it to a parent only when asked and then calls bind, or from bind directly on an
 * already inflated root. bind checks every required id in a fixed order and throws on the first
 * one absent, so all seventeen fields are non-null in any binding that is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityApplicantDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageBack;

  /**
   * Typed as CircleImageView, so the layout must declare that class for this id or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final TextView miniStatement;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textBalAmount;

  @NonNull
  public final TextView textBounceCharge;

  @NonNull
  public final TextView textEmiDue;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textInstallmentAmt;

  @NonNull
  public final TextView textInterestDuePrinciple;

  @NonNull
  public final TextView textNoOfEmiDue;

  @NonNull
  public final TextView textPenalInterest;

  @NonNull
  public final TextView textTotalDue;

  @NonNull
  public final TextView textUnapprovedCol;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists.
   */
  private ActivityApplicantDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOne, @NonNull RelativeLayout header, @NonNull ImageView imageBack,
      @NonNull CircleImageView imageUserProfile, @NonNull TextView miniStatement,
      @NonNull RecyclerView recyclerView, @NonNull TextView text, @NonNull TextView textBalAmount,
      @NonNull TextView textBounceCharge, @NonNull TextView textEmiDue,
      @NonNull TextView textHeading, @NonNull TextView textInstallmentAmt,
      @NonNull TextView textInterestDuePrinciple, @NonNull TextView textNoOfEmiDue,
      @NonNull TextView textPenalInterest, @NonNull TextView textTotalDue,
      @NonNull TextView textUnapprovedCol) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.header = header;
    this.imageBack = imageBack;
    this.imageUserProfile = imageUserProfile;
    this.miniStatement = miniStatement;
    this.recyclerView = recyclerView;
    this.text = text;
    this.textBalAmount = textBalAmount;
    this.textBounceCharge = textBounceCharge;
    this.textEmiDue = textEmiDue;
    this.textHeading = textHeading;
    this.textInstallmentAmt = textInstallmentAmt;
    this.textInterestDuePrinciple = textInterestDuePrinciple;
    this.textNoOfEmiDue = textNoOfEmiDue;
    this.textPenalInterest = textPenalInterest;
    this.textTotalDue = textTotalDue;
    this.textUnapprovedCol = textUnapprovedCol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityApplicantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the layout root as the value handed to
    // bind, while the parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_applicant_detail, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only roots produced by inflate here.
   */
  @NonNull
  public static ActivityApplicantDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Reaching the end of this block means every lookup succeeded; any break skips the return and
    // reaches the throw with id set to the failed lookup.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // of them, card_one before header and so on.
      id = R.id.card_one;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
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

      id = R.id.mini_statement;
      TextView miniStatement = ViewBindings.findChildViewById(rootView, id);
      if (miniStatement == null) {
        break missingId;
      }

      // recycler_view is the same id name the add-ptp binding looks up; each binding searches only
      // under its own root, so the shared name does not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_bal_amount;
      TextView textBalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBalAmount == null) {
        break missingId;
      }

      id = R.id.text_bounce_charge;
      TextView textBounceCharge = ViewBindings.findChildViewById(rootView, id);
      if (textBounceCharge == null) {
        break missingId;
      }

      id = R.id.text_emi_due;
      TextView textEmiDue = ViewBindings.findChildViewById(rootView, id);
      if (textEmiDue == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_installment_amt;
      TextView textInstallmentAmt = ViewBindings.findChildViewById(rootView, id);
      if (textInstallmentAmt == null) {
        break missingId;
      }

      id = R.id.text_interest_due_principle;
      TextView textInterestDuePrinciple = ViewBindings.findChildViewById(rootView, id);
      if (textInterestDuePrinciple == null) {
        break missingId;
      }

      id = R.id.text_no_of_emi_due;
      TextView textNoOfEmiDue = ViewBindings.findChildViewById(rootView, id);
      if (textNoOfEmiDue == null) {
        break missingId;
      }

      id = R.id.text_penal_interest;
      TextView textPenalInterest = ViewBindings.findChildViewById(rootView, id);
      if (textPenalInterest == null) {
        break missingId;
      }

      id = R.id.text_total_due;
      TextView textTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDue == null) {
        break missingId;
      }

      id = R.id.text_unapproved_col;
      TextView textUnapprovedCol = ViewBindings.findChildViewById(rootView, id);
      if (textUnapprovedCol == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityApplicantDetailBinding((NestedScrollView) rootView, cardOne, header,
          imageBack, imageUserProfile, miniStatement, recyclerView, text, textBalAmount,
          textBounceCharge, textEmiDue, textHeading, textInstallmentAmt, textInterestDuePrinciple,
          textNoOfEmiDue, textPenalInterest, textTotalDue, textUnapprovedCol);
    }
    // Only reached after a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking text_total_due makes bind throw with a message ending in
    // id/text_total_due.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
