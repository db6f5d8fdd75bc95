/*
 * Rating listener for a good's score that swaps between two bars. Exactly 5.0 stars shows
 * fullStarRating and hides starRating, any lower score does the reverse, and the value is then
 * copied onto starRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class GoodStarRatingListener implements RatingBar.OnRatingBarChangeListener {

	final OrderGoodEvaluationActivity activity;

	GoodStarRatingListener(final OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// the full-score bar is shown only at five stars
		if (star - 5.0 == 0) {
			activity.starRating.setVisibility(View.GONE);
			activity.fullStarRating.setVisibility(View.VISIBLE);
		} else {
			activity.starRating.setVisibility(View.VISIBLE);
			activity.fullStarRating.setVisibility(View.GONE);
		}
		// At 4.5 stars, for example, starRating stays visible and is set to 4.5.
		activity.starRating.setRating(star);
	}
}
