/*
 * Store-score listener. Exactly 5.0 stars shows storeFullRating and hides storeRating, and lower
 * scores reverse that. The score is then copied onto storeFullRating, the bar that is hidden below
 * five.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreRatingListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreRatingListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		if (star - 5.0 == 0) {
			activity.storeRating.setVisibility(View.GONE);
			activity.storeFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.storeRating.setVisibility(View.VISIBLE);
			activity.storeFullRating.setVisibility(View.GONE);
		}
		// At 3.5 stars, storeFullRating is hidden yet still updated to 3.5.
		activity.storeFullRating.setRating(star);
	}
}
