package com.example.whatsapp_wallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import java.util.Objects;

/**
 * Opens ImageDisplay for the tapped grid item at the stored position.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context,ImageDisplay.class);
        // The drawable id for this position plus the full id and name arrays are passed so the
        // display can page through them.
        intent.putExtra("picture",adapter.images[position]);
        intent.putExtra("position",position);
        intent.putExtra("numbers",adapter.images);
        intent.putExtra("names",adapter.names);
        startActivityFromContext(adapter.context, intent);

    }

    public CategoryClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Logs the call, then starts the activity; a null intent is ignored.
     */
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
