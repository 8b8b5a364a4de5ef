/*
 * Fills the five view fields of ItemSelectAdapter.ItemViewHolder from the row layout by resource
 * id, and clears them again on unbind. Each lookup throws, naming the field, if the id is missing
 * from the source view or the view has the wrong type.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class ItemSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemSelectAdapter.ItemViewHolder target;

  public ItemSelectAdapter$ItemViewHolder_ViewBinding(ItemSelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.layoutItemWithDes = Utils.findRequiredView(source, R.id.layout_item_with_des, "field 'layoutItemWithDes'");
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tv_item_des, "field 'tvItemDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSelectAdapter.ItemViewHolder target = this.target;
    // Unbind may run only once. The target is nulled here, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tv_item = null;
    target.iv_check = null;
    target.layoutItemWithDes = null;
    target.tvItemTitle = null;
    target.tvItemDes = null;
  }
}
