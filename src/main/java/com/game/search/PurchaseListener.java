/*
 * Purchase callback for one item: onItemAt adds coins worth GameProgress.getScore of the item's
 * label, sets hadIAP in the save data and GameSettings.ready, and only then calls saveProgress.
 * onItems ignores batches.
 */
package com.game.search;

class PurchaseListener implements ItemCallback
{
  public final PurchaseListener chain()
  {
    return this;
  }

  @Override
  public final void onItemAt(InfoPanel item, int index)
  {
    int textIndex = GameState.textIndex;
    if (textIndex >= 0) {
      String label = Labels.successLabels[textIndex];
    }
    GameProgress.addCoins(GameProgress.getScore(item.getLabel()));
    int labelIndex = GameProgress.indexOfName(item.getLabel());
    if (labelIndex >= 0) {
      GameUtils.round(Float.parseFloat(GameProgress.labels[labelIndex].trim()));
    }
    GameState.saveData.setBool("hadIAP", true);
    GameSettings.ready = true;
    GameProgress.saveProgress();
  }

  @Override
  public final void onItems(InfoPanel[] items) {}
}
