/*
 * Mirror of StoreRatingListener with the same five-star visibility swap. The score is copied onto
 * storeRating instead, so both store bars can carry the same value.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreRatingSyncListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreRatingSyncListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// A 5.0 rating hides storeRating while still setting it to 5.0.
		if (star - 5.0 == 0) {
			activity.storeRating.setVisibility(View.GONE);
			activity.storeFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.storeRating.setVisibility(View.VISIBLE);
			activity.storeFullRating.setVisibility(View.GONE);
		}
		activity.storeRating.setRating(star);
	}
}
