/*
 * Shows one wallpaper category as a three-column grid with a banner ad. The categoryTitle intent
 * extra is both displayed as the title and matched against fixed names to pick one image array and
 * one name array for ImageGridAdapter. The banner is a Facebook AdView when AdConfig has a
 * non-empty Facebook banner id. Otherwise it is an auto-refreshing AppLovin MAX banner, which
 * onDestroy stops and destroys.
 */
package com.example.whatsapp_wallpaper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.example.whatsapp_wallpaper.Ads.AdConfig;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.wallpaper.whatsappchat.background.hdtheme.R;

public class SubCategories_Activity extends AppCompatActivity {

    /**
     * Laid out three columns wide in onCreate and filled by the adapter that categoryTitle
     * selects.
     */
    public RecyclerView detailsRecyclerView;
    /**
     * Stays null when categoryTitle matches none of the eight names, so the grid gets no adapter
     * and shows nothing.
     */
    public ImageGridAdapter adapter;

    /**
     * Read once from the launching intent; it must be non-null because equals is called on it
     * directly.
     */
    public String categoryTitle;

    /**
     * Only one of the two banners is created per screen, chosen by the Facebook banner id.
     */
    public AdView fbBannerView;
    public MaxAdView maxBannerView;

    /**
     * Receives the banner view from whichever network supplies it.
     */
    public FrameLayout bannerContainer;


    /**
     * Each category's images are drawable ids in display order; onCreate passes them to
     * ImageGridAdapter paired with that category's name array.
     */
    public int[] catImages={R.drawable.cat1, R.drawable.cat2, R.drawable.cat3, R.drawable.cat4,
            R.drawable.cat5, R.drawable.cat6, R.drawable.cat7, R.drawable.cat8, R.drawable.cat9,
            R.drawable.cat10, R.drawable.cat11, R.drawable.cat12, R.drawable.cat13,
            R.drawable.cat14, R.drawable.cat15, R.drawable.cat16, R.drawable.cat17,
            R.drawable.cat18, R.drawable.cat19, R.drawable.cat20 , R.drawable.cat21,
            R.drawable.cat22
    };

    /**
     * Paired with galaxyNames for the title Galaxy.
     */
    public int[] galaxyImages={R.drawable.galaxy1, R.drawable.galaxy2, R.drawable.galaxy3, R.drawable.galaxy4,
            R.drawable.galaxy5, R.drawable.galaxy6, R.drawable.galaxy7, R.drawable.galaxy8, R.drawable.galaxy9,
            R.drawable.galaxy10, R.drawable.galaxy11, R.drawable.galaxy12, R.drawable.galaxy13,
            R.drawable.galaxy14, R.drawable.galaxy15, R.drawable.galaxy6, R.drawable.galaxy17,
            R.drawable.galaxy18, R.drawable.galaxy19, R.drawable.galaxy20 , R.drawable.galaxy21,
            R.drawable.galaxy22,R.drawable.galaxy23,R.drawable.galaxy24,R.drawable.galaxy25
    };
    /**
     * Paired with illustrationNames; the title must be the plural Illustrations to select it.
     */
    public int[] illustrationImages={R.drawable.illustration1, R.drawable.illustration2,
            R.drawable.illustration3, R.drawable.illustration4, R.drawable.illustration5,
            R.drawable.illustration6, R.drawable.illustration7, R.drawable.illustration8,
            R.drawable.illustration9, R.drawable.illustration10
            , R.drawable.illustration11, R.drawable.illustration12,
            R.drawable.illustration13, R.drawable.illustration14, R.drawable.illustration5,
            R.drawable.illustration6, R.drawable.illustration17,
            R.drawable.illustration18, R.drawable.illustration19, R.drawable.illustration20 ,
            R.drawable.illustration21,R.drawable.illustration22,
            };
     /**
      * neon1 to neon19, lined up with neonNames: 19 images against 24 names.
      */
     public int[] neonImages={ R.drawable.neon1, R.drawable.neon2,
            R.drawable.neon3, R.drawable.neon4, R.drawable.neon5,
            R.drawable.neon6, R.drawable.neon7, R.drawable.neon8,
            R.drawable.neon9, R.drawable.neon10, R.drawable.neon11,
             R.drawable.neon12,
            R.drawable.neon13, R.drawable.neon14, R.drawable.neon15,
            R.drawable.neon16, R.drawable.neon17, R.drawable.neon18,
            R.drawable.neon19,
            };
     /**
      * Paired with flowerNames for the title Flower.
      */
     public int[] flowerImages={ R.drawable.flower1, R.drawable.flower2, R.drawable.flower3,
            R.drawable.flower4, R.drawable.flower5, R.drawable.flower6,
            R.drawable.flower7, R.drawable.flower8, R.drawable.flower9,
             R.drawable.flower10,
            R.drawable.flower11, R.drawable.flower12, R.drawable.flower13,
            R.drawable.flower14, R.drawable.flower15, R.drawable.flower16,
            R.drawable.flower17, R.drawable.flower18,R.drawable.flower19,
            R.drawable.flower20,
            R.drawable.flower21, R.drawable.flower22,
            };
    /**
     * Paired with modernNames for the title Modern.
     */
    public int[] modernImages={R.drawable.modern1, R.drawable.modern2, R.drawable.modern3,
            R.drawable.modern4, R.drawable.modern5, R.drawable.modern6,
            R.drawable.modern7 , R.drawable.modern8, R.drawable.modern9,
            R.drawable.modern10, R.drawable.modern11, R.drawable.modern12,
            R.drawable.modern13 ,R.drawable.modern14, R.drawable.modern15,
            R.drawable.modern16 ,R.drawable.modern17,
            R.drawable.modern18,  R.drawable.modern19,R.drawable.modern20,
            R.drawable.modern21,R.drawable.modern22};

    /**
     * Paired with moodyNames for the title Moody.
     */
    public int[] moodyImages={R.drawable.moody1, R.drawable.moody2,
            R.drawable.moody3, R.drawable.moody4,
            R.drawable.moody5, R.drawable.moody6, R.drawable.moody7,
            R.drawable.moody8, R.drawable.moody9, R.drawable.moody10,
            R.drawable.moody11, R.drawable.moody12, R.drawable.moody13,
            R.drawable.moody14, R.drawable.moody15,R.drawable.moody16,
            R.drawable.moody17, R.drawable.moody18,R.drawable.moody19,
            R.drawable.moody20, R.drawable.moody21,R.drawable.moody22};
    /**
     * Paired with natureNames for the title Nature.
     */
    public int[] natureImages={R.drawable.nature1, R.drawable.nature2, R.drawable.nature3,
            R.drawable.nature4 , R.drawable.nature5, R.drawable.nature6,
            R.drawable.nature7 , R.drawable.nature8, R.drawable.nature9,
            R.drawable.nature10 , R.drawable.nature11, R.drawable.nature12,
            R.drawable.nature13 , R.drawable.nature14, R.drawable.nature15,
            R.drawable.nature16 , R.drawable.nature17, R.drawable.nature18,
            R.drawable.nature19 , R.drawable.nature20
    };

    /**
     * Name arrays go to ImageGridAdapter alongside the image array of the same category and follow
     * the drawable naming pattern.
     */
    public String[] catNames={
            "cat1", "cat2", "cat3", "cat4",
            "cat5", "cat6", "cat7", "cat8", "cat9",
            "cat10", "cat11", "cat12", "cat13",
            "cat14", "cat15", "cat16", "cat17",
            "cat18", "cat19", "cat20", "cat21",
            "cat22","cat23","cat24","cat25"
    };
    public String[] galaxyNames={
            "galaxy1", "galaxy2", "galaxy3", "galaxy4",
            "galaxy5", "galaxy6", "galaxy7", "galaxy8", "galaxy9",
            "galaxy10", "galaxy11", "galaxy12", "galaxy13",
            "galaxy14", "galaxy15", "galaxy6", "galaxy17",
            "galaxy18", "galaxy19", "galaxy20", "galaxy21",
            "galaxy22","galaxy23","galaxy24","galaxy25"
    };
    public String[] illustrationNames={
            "illustration1", "illustration2", "illustration3",
            "illustration4", "illustration5","illustration6",
            "illustration7", "illustration8", "illustration9",
            "illustration10", "illustration11", "illustration12",
            "illustration13", "illustration14", "illustration5",
            "illustration6", "illustration17","illustration18",
            "illustration19", "illustration20", "illustration21",
            "illustration22","illustration23"
    };
    public String []flowerNames={
             "flower1", "flower2", "flower3", "flower4",
            "flower5", "flower6", "flower7", "flower8", "flower9",
            "flower10","flower11", "flower12", "flower13","flower14",
            "flower15", "flower16", "flower17","flower18",
            "flower19", "flower20", "flower21","flower22",
            "flower23","flower24","flower25"
    };
    public String []modernNames={
            "modern1","modern2","modern3","modern4","modern5","modern6",
            "modern7","modern8","modern9","modern10","modern11","modern12",
            "modern13","modern14","modern15","modern16","modern17",
            "modern18","modern19","modern20","modern21","modern22","modern23","modern24",
            "modern25","modern26","modern27"
    };
    public String []moodyNames={
            "moody1","moody2","moody3","moody4","moody5","moody6","moody7",
            "moody8","moody9","moody10","moody11","moody12","moody13"
            ,"moody14","moody15","moody16","moody17","moody18","moody19","moody20",
            "moody21","moody22"};
    public String []natureNames={
            "nature1","nature2","nature3","nature4","nature5","nature6",
            "nature7","nature8","nature9","nature10","nature11","nature12",
            "nature13","nature14","nature15","nature16","nature17","nature18",
            "nature19","nature20","nature21","nature22","nature23",
    };
    public String []neonNames={
            "neon1","neon2","neon3","neon4","neon5","neon6","neon7","neon8",
            "neon9","neon10","neon11","neon12","neon13","neon14","neon15",
            "neon16","neon17","neon18","neon19","neon20","neon21","neon22",
            "neon23","neon24"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_categories_activity);


        // getStringExtra returns null when the extra is absent, and the equals calls below would
        // then throw, so every caller must supply categoryTitle.
        categoryTitle=getIntent().getStringExtra("categoryTitle");



        TextView titleTextView=findViewById(R.id.tv_subctg_title);
        titleTextView.setText(categoryTitle);

        detailsRecyclerView=findViewById(R.id.ctgDetails_recview);
        // A span count of 3 lays the images out three to a row.
        detailsRecyclerView.setLayoutManager(new GridLayoutManager(this,3));


        // The matching is written as four if/else-if pairs, not one chain, but the eight titles
        // differ, so at most one branch matches. For example, Neon fails every test except the
        // else-if of the third pair. The matching is exact and case-sensitive, so "neon" selects
        // nothing.
        if (categoryTitle.equals("Cat")){

            adapter=new ImageGridAdapter(this,catImages,catNames);

        }
        else if (categoryTitle.equals("Galaxy")){

            adapter=new ImageGridAdapter(this,galaxyImages,galaxyNames);

        }
        if (categoryTitle.equals("Flower")){


            adapter=new ImageGridAdapter(this,flowerImages,flowerNames);

        }
        else if (categoryTitle.equals("Illustrations")){

            adapter=new ImageGridAdapter(this,illustrationImages,illustrationNames);

        }

        if (categoryTitle.equals("Moody")){


            adapter=new ImageGridAdapter(this,moodyImages,moodyNames);

        }
        else if (categoryTitle.equals("Neon")){

            adapter=new ImageGridAdapter(this,neonImages,neonNames);

        }

        if (categoryTitle.equals("Modern")){


            adapter=new ImageGridAdapter(this,modernImages,modernNames);

        }
        else if (categoryTitle.equals("Nature")){

            adapter=new ImageGridAdapter(this,natureImages,natureNames);

        }


        // A null adapter is accepted here and leaves the grid empty.
        detailsRecyclerView.setAdapter(adapter);

        bannerContainer = findViewById(R.id.banner_container);


        // Only a non-empty Facebook banner id selects Facebook here; unlike MainActivity's native
        // ad, facebookEnabled is not checked.
        if (AdConfig.getConfig(this).facebookBannerId != null
                && !AdConfig.getConfig(this).facebookBannerId.isEmpty()) {

            // BANNER_HEIGHT_50 requests Facebook's banner that is 50dp high.
            fbBannerView = new AdView(this, AdConfig.getConfig(this).facebookBannerId, AdSize.BANNER_HEIGHT_50);

            // The view is added to the container before loadAd, so it already sits in place when
            // the ad arrives.
            bannerContainer.addView(fbBannerView);

            fbBannerView.loadAd();

        }else {
            // The MAX banner is used whenever no Facebook banner id is configured.
            maxBannerView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", MaxAdFormat.BANNER, SubCategories_Activity.this);
            bannerContainer.addView(maxBannerView);

            maxBannerView.loadAd();
            // The banner keeps reloading on its own until stopAutoRefresh runs in onDestroy.
            maxBannerView.startAutoRefresh();
        }


    }

    /**
     * Public, void and taking a View, which is the shape Android requires for a method named in a
     * layout's onClick attribute; it acts like the system back press.
     */
    public void btn_backView(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Defers to the default, which finishes this activity and returns to the screen that
        // launched it.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // maxBannerView is set only on the MAX path, so this is skipped for Facebook banners; auto
        // refresh is stopped before the view is destroyed.
        if (maxBannerView != null) {
            maxBannerView.stopAutoRefresh();
            maxBannerView.destroy();
        }
        super.onDestroy();
    }
}
