/*
 * Twin of GoodStarRatingListener with the same five-star visibility swap, but it copies the rating
 * onto fullStarRating. Whichever bar is shown therefore holds the current score.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class GoodStarRatingSyncListener implements RatingBar.OnRatingBarChangeListener {

	final OrderGoodEvaluationActivity activity;

	GoodStarRatingSyncListener(final OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// 5.0f minus 5.0 is exactly zero; a rating of 4.5 leaves 0.5 and keeps the partial bar.
		if (star - 5.0 == 0) {
			activity.starRating.setVisibility(View.GONE);
			activity.fullStarRating.setVisibility(View.VISIBLE);
		} else {
			activity.starRating.setVisibility(View.VISIBLE);
			activity.fullStarRating.setVisibility(View.GONE);
		}
		activity.fullStarRating.setRating(star);
	}
}
