/*
 * Fills the activity_guide slider with the six popup drawables through ImageSliderAdapter, with
 * swap indicator and depth transform animations, and then calls the slider's d() once it is set
 * up.
 */
package com.example.whatsapp_wallpaper;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.wallpaper.whatsappchat.background.hdtheme.R;

public class GuideActivity extends AppCompatActivity {

    /**
     * The order of this array is the order of the slider pages, popup_1 through popup_6.
     */
    public int[] images = {R.drawable.popup_1, R.drawable.popup_2, R.drawable.popup_3, R.drawable.popup_4, R.drawable.popup_5, R.drawable.popup_6};
    public SliderView slider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        slider = findViewById(R.id.image_slider);
        ImageSliderAdapter adapter = new ImageSliderAdapter(images);

        slider.setSliderAdapter(adapter);

        slider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
        slider.setAutoCycleDirection(8);

        slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        // d() is called only after the adapter and both animations have been set on the slider.
        slider.d();

        LinearLayout bannerContainer = findViewById(R.id.guide_banner_container);
    }
}
