/*
 * Evaluates a whole order. It loads the order detail by the id in the intent, and
 * EvaluationOrderCallback handles the reply. A goods list lets each good open its own evaluation,
 * and three pairs of rating bars are kept in sync by their listeners. Submitting sends the store,
 * delivery and service scores, and StoreCommentCallback closes the screen. The same order id extra
 * is read again at submit, so it must stay in the intent.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.OrderDetail;
import cc.quatavel.haohaitaop.R;

/**
 * Evaluates an order: lists its goods, each opening its own evaluation, and rates the store.
 */
public class OrderStoreEvaluationActivity extends BaseActivity {

	/**
	 * Each score lives in a pair of bars; only the first bar of each pair is read on submit.
	 */
	RatingBar storeRating;
	RatingBar storeFullRating;
	RatingBar deliveryRating;
	RatingBar deliveryFullRating;
	RatingBar serviceRating;
	RatingBar serviceFullRating;
	/**
	 * The comment order's goods; EvaluationSavedCallback marks them commented.
	 */
	GoodsArray[] goods = new GoodsArray[0];
	EvaluationGoodsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_store_evaluation);
		setTitle("评价");
		storeRating = (RatingBar) findViewById(R.id.rb_store);
		storeFullRating = (RatingBar) findViewById(R.id.rb_store_full);
		deliveryRating = (RatingBar) findViewById(R.id.rb_delivery);
		deliveryFullRating = (RatingBar) findViewById(R.id.rb_delivery_full);
		serviceRating = (RatingBar) findViewById(R.id.rb_service);
		serviceFullRating = (RatingBar) findViewById(R.id.rb_service_full);
		// Each listener copies into the other bar of its pair.
		storeRating.setOnRatingBarChangeListener(new StoreRatingListener(this));
		storeFullRating.setOnRatingBarChangeListener(new StoreRatingSyncListener(this));
		deliveryRating.setOnRatingBarChangeListener(new StoreDeliveryRatingSyncListener(this));
		deliveryFullRating.setOnRatingBarChangeListener(new StoreDeliveryRatingListener(this));
		serviceRating.setOnRatingBarChangeListener(new StoreServiceRatingSyncListener(this));
		serviceFullRating.setOnRatingBarChangeListener(new StoreServiceRatingListener(this));
		// The adapter is attached before the detail request is sent, so the list already exists
		// when the reply arrives.
		adapter = new EvaluationGoodsAdapter(this);
		((ListView) findViewById(R.id.lv_goods)).setAdapter(adapter);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		param = getBasicParam();
		param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		progressDialogShow();
		ajax("mobileMember!orderDetail.do", param, true, OrderDetail.class,
				new EvaluationOrderCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// a good evaluated meanwhile now shows as such
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_submit) {
			param = getBasicParam();
			param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
			// Each score is truncated to an int, so 4.5 stars is sent as 4.
			param.put("storeScore", (int) storeRating.getRating());
			param.put("deliveryScore", (int) deliveryRating.getRating());
			param.put("serviceScore", (int) serviceRating.getRating());
			progressDialogShow();
			ajax("mobileMember!saveStoreComment.do", param, true, GenralParam.class,
					new StoreCommentCallback(this));
		}
	}
}
