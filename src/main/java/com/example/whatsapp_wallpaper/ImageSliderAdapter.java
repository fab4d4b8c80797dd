package com.example.whatsapp_wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wallpaper.whatsappchat.background.hdtheme.R;

/**
 * Slider adapter whose page count is the length of the given drawable array.
 */
public class ImageSliderAdapter extends com.smarteist.autoimageslider.e<ImageSliderAdapter.ImageSliderViewHolder>{

    // int array of images
    public int[] images;

    // constructor
    public ImageSliderAdapter(int[] images) {
        this.images = images;
    }

    // returns number of items in array
    @Override
    public int getCount() {
        return images.length;
    }

    // inflates one slide
    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false);
        return new ImageSliderViewHolder(view);
    }

    // shows the image of this position
    @Override
    public void onBindViewHolder(ImageSliderViewHolder viewHolder, int position) {
        viewHolder.imageView.setImageResource(images[position]);
    }


    // inner class of viewHolder
    public class ImageSliderViewHolder extends com.smarteist.autoimageslider.e.b {

        // single view of image
        public ImageView imageView;

        // constructor of image view holder class
        public ImageSliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
