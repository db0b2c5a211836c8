/*
 * Draws a full-height vertical divider at progress percent of the width, with a thumb drawable at
 * its centre, and lets the user drag it. A touch near the thumb, or any move, converts x to a
 * clamped percent and sets progress. setProgress redraws and passes the new value to the progress
 * listener. The touch listener learns when a drag is active and when it stops.
 */
package com.belbetor.presets.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belbetor.presets.R;

import app.listeners.TouchInProcessListener;

public class LightroomSeekBar extends View {

  public Drawable thumb;
  public float thumbWidth;
  public float touchRadius;

  public Paint paint;
  public int progress;
  public TouchInProcessListener touchInProcessListener;
  public OnProgressChangedListener onProgressChangedListener;

  public LightroomSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    thumb = context.getResources().getDrawable(R.drawable.thumb);
    // Sizes are converted from dp with densityDpi / 160: at 480 dpi, thumbWidth is 3 px (1 dp) and
    // touchRadius is 96 px (32 dp).
    thumbWidth = context.getResources().getDisplayMetrics().densityDpi / 160f * 1;
    touchRadius = context.getResources().getDisplayMetrics().densityDpi / 160f * 32;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor( "#4DFFFFFF"));
    paint.setStyle(Paint.Style.FILL);

    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(
          attrs, R.styleable.LightroomSeekBar, 0, 0
      );

      try {
        // Defaults to 100 (far right) when the attribute is missing; with no attrs, progress stays
        // 0.
        progress = a.getInt(R.styleable.LightroomSeekBar_lightroom_progress, 100);
      } finally {
        a.recycle();
      }
    }
  }

  private float getPointerX() {
    // Maps percent to pixels: width 400 and progress 50 give x 200.
    return (float) getWidth() * progress / 100f;
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int pointerX = (int) getPointerX();
    float thumbWidthHalf = thumbWidth / 2;
    // The thumb is a square touchRadius wide; the two dashes stop at its edges, so the line shows
    // a gap exactly as tall as the thumb.
    int touchRadiusHalf = (int) (touchRadius / 2);
    int centerY = getHeight() / 2;

    // dash above
    canvas.drawRect(pointerX - thumbWidthHalf, 0, pointerX + thumbWidthHalf, centerY - touchRadiusHalf, paint);
    // dash below
    canvas.drawRect(pointerX - thumbWidthHalf, centerY + touchRadiusHalf, pointerX + thumbWidthHalf, getHeight(), paint);
    // Thumb
    thumb.setBounds(
        pointerX - touchRadiusHalf,
        centerY - touchRadiusHalf,
        pointerX + touchRadiusHalf,
        centerY + touchRadiusHalf
    );
    thumb.draw(canvas);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Hit testing checks x only, with the full touchRadius on each side, twice the drawn
    // half-width. A move belongs to a touch that began on the thumb, so the thumb follows it.
    boolean touchedThumb = event.getAction() == MotionEvent.ACTION_MOVE || event.getX() >= getPointerX() - touchRadius && event.getX() <= getPointerX() + touchRadius;
    // A press or a move moves the pointer; up and cancel events end the touch and change nothing.
    boolean touchInProcess = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;

    // The listener hears true both before and after the change, so it stays in the dragging state
    // while progress listeners run.
    if (touchInProcess && touchedThumb) {
      if (touchInProcessListener != null) {
        touchInProcessListener.onTouchInProcess(true);
      }

      // Converts x to a percent and clamps it: with width 400, x 450 gives 112 and then 100, and x
      // -20 gives -5 and then 0.
      setProgress(Math.min(100, Math.max(0, (int)(event.getX() / getWidth() * 100))));

      if (touchInProcessListener != null) {
        touchInProcessListener.onTouchInProcess(true);
      }

      return true;
    } else if (!touchInProcess) {
      if (touchInProcessListener != null) {
        touchInProcessListener.onTouchInProcess(false);
      }

      return true;
    } else {
      if (touchInProcessListener != null) {
        touchInProcessListener.onTouchInProcess(false);
      }

      return false;
    }
  }

  public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
    this.onProgressChangedListener = onProgressChangedListener;
  }

  /**
   * No clamping happens here, and listeners are told on every call, including programmatic ones
   * and calls that leave the value unchanged.
   */
  public void setProgress(int progress) {
    this.progress = progress;

    invalidate();

    if (onProgressChangedListener != null) {
      onProgressChangedListener.onProgressChanged(this.progress);
    }
  }

  public void setTouchInProcessListener(TouchInProcessListener touchInProcessListener) {
    this.touchInProcessListener = touchInProcessListener;
  }

  /**
   * Receives the progress after each setProgress, drag or programmatic.
   */
  public interface OnProgressChangedListener {

    void onProgressChanged(int progress);
  }
}
