/*
 * Clips its children so that only the strip from the left edge to progress percent of the width is
 * drawn. setProgress requests a layout, onLayout rebuilds the clip rectangle, and dispatchDraw
 * applies it before the children draw.
 */
package com.belbetor.presets.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belbetor.presets.R;

public class LightroomMaskedLayout extends FrameLayout {

  public Path maskPath = new Path();
  public int progress;

  public LightroomMaskedLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(
          attrs, R.styleable.LightroomSeekBar, 0, 0
      );

      try {
        // If the attribute is missing, the default of 100 leaves the whole layout visible; without
        // attrs, progress starts at 0.
        progress = a.getInt(R.styleable.LightroomSeekBar_lightroom_progress, 100);
      } finally {
        a.recycle();
      }
    }
  }

  @Override public void dispatchDraw(Canvas canvas) {
    // The clip must be set before super draws the children, or it would not apply to them.
    canvas.clipPath(maskPath);

    super.dispatchDraw(canvas);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Width 400 with progress 25 gives pointerX 100, so children stay visible only in x 0 to 100.
    float pointerX = getWidth() * progress / 100f;

    // Only the part left of the progress position stays visible
    maskPath.reset();
    maskPath.addRect(0, 0, pointerX, getHeight(), Path.Direction.CW);
  }

  public void setProgress(int progress) {
    this.progress = progress;
    // A layout pass is requested rather than a plain redraw, because the path is rebuilt only in
    // onLayout.
    requestLayout();
  }
}
