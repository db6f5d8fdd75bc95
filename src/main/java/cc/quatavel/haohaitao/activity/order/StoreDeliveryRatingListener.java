/*
 * Delivery-score listener for the store evaluation screen. Exactly 5.0 stars swaps in
 * deliveryFullRating, any other score keeps deliveryRating shown, and the score is then copied
 * onto deliveryRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreDeliveryRatingListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreDeliveryRatingListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {
		// A 4.0 rating leaves -1.0 here and keeps the partial bar.
		if (star - 5.0 == 0) {
			activity.deliveryRating.setVisibility(View.GONE);
			activity.deliveryFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.deliveryRating.setVisibility(View.VISIBLE);
			activity.deliveryFullRating.setVisibility(View.GONE);
		}
		activity.deliveryRating.setRating(star);
	}
}
