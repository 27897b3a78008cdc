/*
 * Wraps one content view in a padded FrameLayout centred in its parent. The only control item is
 * the background border, which setControlItemsHidden removes or sets.
 */
package app.editor.sticker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import alnelia.newyearphotoframe.R;

/**
 * One sticker on the picture, a text or an image, with its control items: a border, hidden at first.
 */
public class StickerItem extends FrameLayout {

  public StickerItem(Context context, View content) {
    super(context);
    // WRAP_CONTENT with Gravity.CENTER puts every new sticker at the middle of its FrameLayout
    // parent, so new stickers stack there.
    setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // Pixel padding leaves room around the content for the border.
    setPadding(8, 8, 8, 8);
    addView(content);
  }

  public void setControlItemsHidden(boolean hidden) {
    if (hidden) {
      setBackground(null);
    } else {
      setBackgroundResource(R.drawable.sticker_border);
    }
  }
}
