package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the auto image slider's view: shows its adapter's current slide and, once d() is
 * called, moves to the next one every CYCLE_MS, wrapping around. No indicator or transition.
 */
public class SliderView extends FrameLayout {
    public static final long CYCLE_MS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    @SuppressWarnings("rawtypes")
    private e adapter;
    private e.b holder;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (holder != null && adapter.getCount() > 0) {
                bind((position + 1) % adapter.getCount());
            }
            handler.postDelayed(this, CYCLE_MS);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows slide 0 of the adapter. */
    public void setSliderAdapter(e<?> adapter) {
        removeAllViews();
        this.adapter = adapter;
        holder = null;
        position = 0;
        if (adapter.getCount() > 0) {
            holder = adapter.onCreateViewHolder(this);
            bind(0);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(int position) {
        this.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    /**
     * Empty here, so the type is dropped; the library's slider animates its page indicator with
     * the chosen type.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** Cycling always goes forward here. */
    public void setAutoCycleDirection(int direction) {
    }

    /**
     * Empty here, so the argument is ignored; the library's slider applies the chosen page
     * transformer when moving between slides.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Starts cycling. */
    public void d() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, CYCLE_MS);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
