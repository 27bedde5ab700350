/*
 * Binds the views of the activity_dashboard layout, including six ElasticCardView cards, the
 * header, the profile tray and several text views, to typed final fields. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves all seventeen child views by id in a
 * fixed order. Once every lookup succeeds, it builds the instance through the private constructor.
 * The first absent view ends the lookups with a NullPointerException naming it, so a returned
 * binding always has every field set.
 */
package com.zalmeno.isfc_collection_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmeno.isfc_collection_v2.R;
import com.skydoves.elasticviews.ElasticCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout. If the layout's root element is another class,
   * binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card fields use ElasticCardView from the skydoves library. The layout must declare that
   * class under each card id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ElasticCardView cardCashInHand;

  @NonNull
  public final ElasticCardView cardCollection;

  @NonNull
  public final ElasticCardView cardDpd;

  @NonNull
  public final ElasticCardView cardPtp;

  @NonNull
  public final ElasticCardView cardReports;

  @NonNull
  public final ElasticCardView cardUnapproved;

  /**
   * chartLay and the other container fields are typed as the layout classes FrameLayout,
   * LinearLayout and RelativeLayout. Changing an element's class in the XML needs the matching
   * change here and in bind.
   */
  @NonNull
  public final FrameLayout chartLay;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CircleImageView imageUserProfile;

  @NonNull
  public final LinearLayout llProfileTray;

  @NonNull
  public final RelativeLayout profileTray;

  @NonNull
  public final TextView textAllocated;

  @NonNull
  public final TextView textCollected;

  @NonNull
  public final TextView textDues;

  @NonNull
  public final TextView textUserName;

  /**
   * Declared as androidx CardView. This differs from the card fields, which use ElasticCardView,
   * so the two cannot be swapped in the layout without changing the types here.
   */
  @NonNull
  public final CardView tray;

  /**
   * Private, and reached only from bind after every argument has been checked for null.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ElasticCardView cardCashInHand, @NonNull ElasticCardView cardCollection,
      @NonNull ElasticCardView cardDpd, @NonNull ElasticCardView cardPtp,
      @NonNull ElasticCardView cardReports, @NonNull ElasticCardView cardUnapproved,
      @NonNull FrameLayout chartLay, @NonNull LinearLayout footer, @NonNull RelativeLayout header,
      @NonNull CircleImageView imageUserProfile, @NonNull LinearLayout llProfileTray,
      @NonNull RelativeLayout profileTray, @NonNull TextView textAllocated,
      @NonNull TextView textCollected, @NonNull TextView textDues, @NonNull TextView textUserName,
      @NonNull CardView tray) {
    this.rootView = rootView;
    this.cardCashInHand = cardCashInHand;
    this.cardCollection = cardCollection;
    this.cardDpd = cardDpd;
    this.cardPtp = cardPtp;
    this.cardReports = cardReports;
    this.cardUnapproved = cardUnapproved;
    this.chartLay = chartLay;
    this.footer = footer;
    this.header = header;
    this.imageUserProfile = imageUserProfile;
    this.llProfileTray = llProfileTray;
    this.profileTray = profileTray;
    this.textAllocated = textAllocated;
    this.textCollected = textCollected;
    this.textDues = textDues;
    this.textUserName = textUserName;
    this.tray = tray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can create layout params for the root. Attaching
    // is left to the next step, which keeps the layout root as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order decides which id is reported. For example, with both card_dpd and tray absent, the
    // break comes at card_dpd and tray is never searched.
    missingId: {
      id = R.id.card_cash_in_hand;
      ElasticCardView cardCashInHand = ViewBindings.findChildViewById(rootView, id);
      if (cardCashInHand == null) {
        break missingId;
      }

      id = R.id.card_collection;
      ElasticCardView cardCollection = ViewBindings.findChildViewById(rootView, id);
      if (cardCollection == null) {
        break missingId;
      }

      id = R.id.card_dpd;
      ElasticCardView cardDpd = ViewBindings.findChildViewById(rootView, id);
      if (cardDpd == null) {
        break missingId;
      }

      id = R.id.card_ptp;
      ElasticCardView cardPtp = ViewBindings.findChildViewById(rootView, id);
      if (cardPtp == null) {
        break missingId;
      }

      id = R.id.card_reports;
      ElasticCardView cardReports = ViewBindings.findChildViewById(rootView, id);
      if (cardReports == null) {
        break missingId;
      }

      id = R.id.card_unapproved;
      ElasticCardView cardUnapproved = ViewBindings.findChildViewById(rootView, id);
      if (cardUnapproved == null) {
        break missingId;
      }

      id = R.id.chart_lay;
      FrameLayout chartLay = ViewBindings.findChildViewById(rootView, id);
      if (chartLay == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_user_profile;
      CircleImageView imageUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageUserProfile == null) {
        break missingId;
      }

      id = R.id.ll_profile_tray;
      LinearLayout llProfileTray = ViewBindings.findChildViewById(rootView, id);
      if (llProfileTray == null) {
        break missingId;
      }

      id = R.id.profile_tray;
      RelativeLayout profileTray = ViewBindings.findChildViewById(rootView, id);
      if (profileTray == null) {
        break missingId;
      }

      id = R.id.text_allocated;
      TextView textAllocated = ViewBindings.findChildViewById(rootView, id);
      if (textAllocated == null) {
        break missingId;
      }

      id = R.id.text_collected;
      TextView textCollected = ViewBindings.findChildViewById(rootView, id);
      if (textCollected == null) {
        break missingId;
      }

      id = R.id.text_dues;
      TextView textDues = ViewBindings.findChildViewById(rootView, id);
      if (textDues == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tray;
      CardView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((RelativeLayout) rootView, cardCashInHand, cardCollection,
          cardDpd, cardPtp, cardReports, cardUnapproved, chartLay, footer, header, imageUserProfile,
          llProfileTray, profileTray, textAllocated, textCollected, textDues, textUserName, tray);
    }
    // id still holds the last id assigned before the break, which is the missing view's id.
    // getResourceName resolves it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
