/*
 * Plays a looping frame animation on a white background. Frames are loaded once from resource IDs.
 * draw shows the current frame scaled to the canvas width, and a Handler-posted tick advances the
 * index and invalidates the drawable. Drawing is what starts the tick loop, and the loop stops
 * itself once the drawable is no longer visible. The two factories supply fixed frame sets.
 */
package at.fensadex.app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import at.fensadex.app.R;

public class FrameAnimationDrawable extends Drawable {
    /**
     * Frames are kept in argument order. frameIndex starts at 0 and the tick's modulo keeps it
     * below this array's length.
     */
    private final Drawable[] frames;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the constructing
     * thread, which must have one; ticks run on that thread.
     */
    private Handler handler = new Handler();

    private int frameIndex = 0;
    /**
     * Keeps repeated draws from rescheduling the timer; only the tick sets it back to false.
     */
    private boolean running = false;
    /**
     * Each tick advances and wraps the index, reposts itself and redraws. Removing callbacks
     * before posting keeps at most one tick pending. Once its view hides the drawable (hidden,
     * detached or its screen closed) the loop stops, and the next draw starts it again.
     */
    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isVisible()) {
                running = false;
                return;
            }
            frameIndex++;
            frameIndex = frameIndex % frames.length;

            handler.removeCallbacks(frameRunnable);
            handler.postDelayed(frameRunnable, frameDuration);

            invalidateSelf();
        }
    };
    /**
     * 33 is replaced in the constructor by 1000 / frame count, which spreads one cycle over about
     * a second.
     */
    private int frameDuration = 33;

    /**
     * With 13 frames, integer division gives 1000 / 13 = 76 ms per frame.
     */
    public static FrameAnimationDrawable createEuromillion(Context context)
    {
        return new FrameAnimationDrawable(
                context,
                R.drawable.progress_euromillion_indeterminate_bar1,
                R.drawable.progress_euromillion_indeterminate_bar2,
                R.drawable.progress_euromillion_indeterminate_bar3,
                R.drawable.progress_euromillion_indeterminate_bar4,
                R.drawable.progress_euromillion_indeterminate_bar5,
                R.drawable.progress_euromillion_indeterminate_bar6,
                R.drawable.progress_euromillion_indeterminate_bar7,
                R.drawable.progress_euromillion_indeterminate_bar8,
                R.drawable.progress_euromillion_indeterminate_bar9,
                R.drawable.progress_euromillion_indeterminate_bar10,
                R.drawable.progress_euromillion_indeterminate_bar11,
                R.drawable.progress_euromillion_indeterminate_bar12,
                R.drawable.progress_euromillion_indeterminate_bar13
        );
    }

    /**
     * With 7 frames, each frame lasts 1000 / 7 = 142 ms.
     */
    public static FrameAnimationDrawable createLotto(Context context)
    {
        return new FrameAnimationDrawable(
                context,
                R.drawable.progress_lotto_indeterminate_pig1,
                R.drawable.progress_lotto_indeterminate_pig2,
                R.drawable.progress_lotto_indeterminate_pig3,
                R.drawable.progress_lotto_indeterminate_pig4,
                R.drawable.progress_lotto_indeterminate_pig5,
                R.drawable.progress_lotto_indeterminate_pig6,
                R.drawable.progress_lotto_indeterminate_pig7
        );
    }

    public FrameAnimationDrawable(Context context, int... resIds) {
        Resources r = context.getResources();

        frames = new Drawable[resIds.length];

        for(int i = 0; i < resIds.length; i++)
            frames[i] = r.getDrawable(resIds[i]);

        // Zero IDs would divide by zero and throw ArithmeticException. More than 1000 IDs would
        // give a delay of 0.
        frameDuration = 1000 / resIds.length;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable frame = frames[frameIndex];

        // background
        canvas.drawColor(Color.WHITE);

        // Scaling uses width only and keeps the aspect ratio. A 100x40 frame on a 200x300 canvas
        // gets factor 2 and size 200x80, with left 0 and top (300 - 80) / 2 = 110.
        float scaleFactor =
                ((float)canvas.getWidth()) / frame.getIntrinsicWidth();

        int w = (int)(frame.getIntrinsicWidth() * scaleFactor);
        int h = (int)(frame.getIntrinsicHeight() * scaleFactor);

        Rect bounds = new Rect();
        bounds.left =
                (canvas.getWidth() - w) / 2;
        bounds.right =
                bounds.left + w;
        bounds.top =
                (canvas.getHeight() - h) / 2;
        bounds.bottom =
                bounds.top + h;

        frame.setBounds(bounds);

        frame.draw(canvas);

        // The first draw, or the first one after the tick found the drawable hidden, schedules the
        // next tick one frame duration later.
        if(!running)
        {
            running = true;
            handler.removeCallbacks(frameRunnable);
            handler.postDelayed(frameRunnable, frameDuration);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 1;
    }
}
