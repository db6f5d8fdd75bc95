/*
 * Mirror of StoreServiceRatingListener with the same five-star swap. It copies the score onto
 * serviceFullRating instead, so the full-score bar keeps the latest value.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreServiceRatingSyncListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreServiceRatingSyncListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// The float rating is widened to double, and 5.0 gives exactly zero.
		if (star - 5.0 == 0) {
			activity.serviceRating.setVisibility(View.GONE);
			activity.serviceFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.serviceRating.setVisibility(View.VISIBLE);
			activity.serviceFullRating.setVisibility(View.GONE);
		}
		activity.serviceFullRating.setRating(star);
	}
}
