/*
 * Service-score listener. Exactly 5.0 stars shows serviceFullRating and hides serviceRating, and
 * other scores reverse that. The score is then copied onto serviceRating.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;
import android.widget.RatingBar;

class StoreServiceRatingListener implements RatingBar.OnRatingBarChangeListener {

	final OrderStoreEvaluationActivity activity;

	StoreServiceRatingListener(final OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(final RatingBar rating, final float star,
			final boolean fromUser) {

		// 2.0 stars leaves -3.0 here, so serviceRating stays visible.
		if (star - 5.0 == 0) {
			activity.serviceRating.setVisibility(View.GONE);
			activity.serviceFullRating.setVisibility(View.VISIBLE);
		} else {
			activity.serviceRating.setVisibility(View.VISIBLE);
			activity.serviceFullRating.setVisibility(View.GONE);
		}
		activity.serviceRating.setRating(star);
	}
}
