/*
 * Order list fixed to the to-evaluate status. orderStatus is set before the parent onCreateView
 * runs, because on first creation that method builds the views and picks the empty text from the
 * status.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.define.Constant.OrderStatus;

public class ToEvaluateFragment extends OrderListFragment {
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    orderStatus = OrderStatus.TOEVALUATION.getCode();
    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
