/*
 * Timer task that adds one to the fragment's elapsedSeconds on each run; bindViews schedules it
 * once per second.
 */
package cc.quatavel.haohaitao.activity.order;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {
  final OrderListFragment fragment;

  ElapsedTimerTask(OrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.elapsedSeconds += 1;
  }
}
