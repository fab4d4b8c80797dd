package com.example.whatsapp_wallpaper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.wallpaper.whatsappchat.background.hdtheme.R;

/**
 * Activity listing the wallpaper categories as a vertical list, with a native ad loaded on
 * creation.
 */
public class Wallpaper_Categories extends AppCompatActivity {
    //Ads
    public FrameLayout bannerContainer;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd=null;
//    Define String array of category names
    public String categoryName[] = {
            "Neon",
            "Nature",
            "Moody",
            "Flower",
            "Galaxy",
            "Illustrations",
            "Modern",
            "Cat",
    };

    //Define int array of images
    public int[] categoryImage = {
            R.drawable.neonbtn,
            R.drawable.naturebtn,
            R.drawable.moodybtn,
            R.drawable.flowerbtn,
            R.drawable.galaxybtn,
            R.drawable.illustrationsbtn,
            R.drawable.modern,
            R.drawable.catbtn,
    };

    public RecyclerView categoryRecycler;

    /**
     * Empty anonymous implementation passed to the adapter as its callback.
     */
    public CategoryTag categoryTag = new CategoryTag() {
        };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_activity);
        bannerContainer=findViewById(R.id.banner_container);

        categoryRecycler = findViewById(R.id.cat_recycler);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter counts items from categoryName, so a shorter categoryImage would throw on
        // bind.
        CategoryAdapter adapter = new CategoryAdapter(this, categoryName, categoryImage, categoryTag);
        categoryRecycler.setAdapter(adapter);

        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", this);
        nativeAdLoader.setNativeAdListener(new CategoryNativeAdListener(this));
        // The ad unit id given here is passed to the loader as written.
        nativeAdLoader.loadAd();
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }
}
