/*
 * Turns a tap on a category row into an explicit intent for SubCategories_Activity that carries
 * the row's title, launched from the adapter's context.
 */
package com.example.whatsapp_wallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Opens SubCategories_Activity for the tapped category row.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public final String category;

    public CategoryItemClickListener(CategoryAdapter adapter, String category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, SubCategories_Activity.class);
        // The key must match the one the subcategory screen reads; BrowseTest opens that screen
        // with the same key.
        intent.putExtra("categoryTitle", category);
        CategoryClickListener.startActivityFromContext(adapter.context, intent);
    }
}
