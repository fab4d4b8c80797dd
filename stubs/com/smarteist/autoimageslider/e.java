package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the auto image slider's adapter base (shrunk name e): creates and binds slides. */
public abstract class e<VH extends e.b> {
    /** Holds one slide's view. */
    public static class b {
        public final View itemView;

        public b(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);
}
