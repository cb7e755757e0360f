package at.fensadex.app.events.listener;

import android.view.View;

/**
 * Delegate to react to a click event at the given position
 */
public final class ClickListener implements View.OnClickListener {

  /**
   * Interface to implement to implement actions
   */
  public interface ClickAction {

    void onItemClick(int position, View v);

  }

  final ClickAction owner;

  /**
   * Captured once, so every click reports this position even after the item moves.
   */
  final int position;

  public ClickListener(ClickAction owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    owner.onItemClick(position, v);
  }

}
