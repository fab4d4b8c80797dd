package com.example.whatsapp_wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wallpaper.whatsappchat.background.hdtheme.R;

/**
 * Binds parallel name and image arrays into category rows.
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] names;
    public int[] images;
    public CategoryTag callback;


    public CategoryAdapter(Context context, String[] names, int[] images, CategoryTag callback) {
        this.context = context;
        this.names = names;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Item count comes only from names; images must be at least as long.
        return names.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe cast only because onCreateViewHolder always returns a CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        String category = names[position];
        categoryHolder.titleView.setText(names[position]);
        // Each row's image is set as the layout background, not on an ImageView.
        categoryHolder.imageLayout.setBackground(ContextCompat.getDrawable(context, images[position]));

        // A new click listener is attached on every bind so a recycled row reports its current
        // category.
        categoryHolder.imageLayout.setOnClickListener(new CategoryItemClickListener(this, category));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.categories_singlerow, parent, false);
        return new CategoryViewHolder(view);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RelativeLayout imageLayout;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.categoryImage_layout);
            titleView = itemView.findViewById(R.id.tv_categoryTitle);

        }

    }
}
