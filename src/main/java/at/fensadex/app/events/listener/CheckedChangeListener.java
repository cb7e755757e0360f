package at.fensadex.app.events.listener;

import android.widget.CompoundButton;

/**
 * Delegate to react to a checkbox toggle switch
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Interface to implement to implement actions
   */
  public interface CheckedAction {

    void onItemChecked(int position, CompoundButton v, boolean isChecked);

  }

  final CheckedAction owner;

  /**
   * Fixed at construction. If the row moves, the old position is still reported unless a new
   * listener replaces this one.
   */
  final int position;

  public CheckedChangeListener(CheckedAction owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    owner.onItemChecked(position, buttonView, isChecked);
  }

}
