/*
 * Has only the inflation constructor, unlike the library class.
 */
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for the elasticviews library's ElasticCardView, which no registry serves: a plain
 * CardView that a layout can inflate, without the library's press animation.
 */
public class ElasticCardView extends CardView {
  public ElasticCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
