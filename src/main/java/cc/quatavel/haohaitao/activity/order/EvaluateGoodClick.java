/*
 * Click listener for one row of the evaluation list that opens the goods evaluation screen with
 * that row's position in the "good.index" extra.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

class EvaluateGoodClick implements View.OnClickListener {

	final EvaluationGoodsAdapter owner;

	private final int position;

	EvaluateGoodClick(final EvaluationGoodsAdapter owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(owner.activity.context,
				OrderGoodEvaluationActivity.class);
		// Only the position is passed, not the goods themselves.
		intent.putExtra("cc.quatavel.haohaitaogood.index", position);
		owner.activity.startActivity(intent);
	}
}
