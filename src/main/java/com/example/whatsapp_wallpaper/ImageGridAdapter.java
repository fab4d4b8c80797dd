/*
 * Binds an array of drawable resource ids to RecyclerView grid cells. Each bind sets the cell's
 * image from images[position] and attaches a CategoryClickListener that holds this adapter and
 * that position. The arrays are kept by reference, so a change to them shows only when a cell is
 * next bound.
 */
package com.example.whatsapp_wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallpaper.whatsappchat.background.hdtheme.R;

/**
 * Binds a category's drawable ids into grid cells; a tap opens ImageDisplay at that position.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    public Context context;
    public int[] images;
    public String[] names;

    public ImageGridAdapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // Item count comes only from images; names may be longer.
        return images.length;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Positions run from 0 to images.length - 1 because getItemCount reads the same array, so
        // this index stays in range.
        holder.imageView.setImageResource(images[position]);
        // A new listener is set on every bind, so a recycled holder never keeps the position of
        // the row it showed before.
        holder.imageView.setOnClickListener(new CategoryClickListener(this, position));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image_grid_item layout must hold an img_grid view, or imageView is null and the
            // first bind throws.
            imageView = itemView.findViewById(R.id.img_grid);
        }
    }
}
