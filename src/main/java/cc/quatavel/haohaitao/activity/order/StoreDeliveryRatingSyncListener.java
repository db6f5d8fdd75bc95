/*
 * Counterpart to StoreDeliveryRatingListener with the same five-star swap. It copies the score
 * onto deliveryFullRating instead, so the full-score bar tracks the partial one.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreDeliveryRatingSyncListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreDeliveryRatingSyncListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// Only an exact 5.0 counts; 4.5 still shows deliveryRating.
		if (star - 5.0 == 0) {
			activity.deliveryRating.setVisibility(View.GONE);
			activity.deliveryFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.deliveryRating.setVisibility(View.VISIBLE);
			activity.deliveryFullRating.setVisibility(View.GONE);
		}
		activity.deliveryFullRating.setRating(star);
	}
}
