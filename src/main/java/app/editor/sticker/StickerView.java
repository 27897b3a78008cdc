/*
 * A FrameLayout that holds StickerItem children and switches all their borders at once, as save
 * does before capturing the picture.
 */
package app.editor.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer of stickers over the picture.
 */
public class StickerView extends FrameLayout {

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows or hides the control items of every sticker on it. */
  public void setControlsHidden(boolean hidden) {
    // Every child is cast, so anything added to this layer must be a StickerItem.
    for (int i = 0; i < getChildCount(); i++) {
      ((StickerItem) getChildAt(i)).setControlItemsHidden(hidden);
    }
  }
}
