/*
 * Shows one wallpaper drawable at a time from an intent-supplied array, lets the user step through
 * it, and saves the shown image as a JPEG under DCIM/Whatsapp Wallpapers. onCreate reads picture,
 * position, numbers and names from the intent, and onClick moves position and toggles the next and
 * previous buttons. On the first download click and every third after it, when
 * AdHelper.shouldShowAds allows, an interstitial is loaded first, and its listeners start
 * checkStoragePermission after a failed load, a failed show or a close. saveWallpaper compresses
 * on a worker thread and posts the result Toast and a bottom sheet slider back to the main thread.
 */
package com.example.whatsapp_wallpaper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.whatsapp_wallpaper.Ads.AdHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.wallpaper.whatsappchat.background.hdtheme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageDisplay extends AppCompatActivity implements View.OnClickListener {

    public Button nextButton, previousButton, downloadButton;
    public ImageView imageView;
    /**
     * position indexes both numbers and names, so names needs an entry for every index of numbers.
     */
    public int picture, position;
    public String[] names;
    public int[] numbers;
    /**
     * drawable and bitmap are overwritten by the save worker thread on each save.
     */
    public BitmapDrawable drawable;
    public Bitmap bitmap;
    /**
     * savedFile is set only by the pre-Q branch of saveWallpaper and is kept between saves.
     */
    public File savedFile;

    public KProgressHUD progressHud;

    /**
     * Counts download clicks. Its value modulo 3 decides whether an ad is tried before saving.
     */
    public int clickCount =0;

    /**
     * Slides shown in the bottom sheet after a successful save; popup_1 is not among them.
     */
    public int[] PopUpImages = {R.drawable.popup_2, R.drawable.popup_3, R.drawable.popup_4, R.drawable.popup_5, R.drawable.popup_6};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_display);
        KProgressHUD hud = new KProgressHUD(ImageDisplay.this);
        hud.c(1);
        hud.b("Loading AD...");
        // With setCancelable(true) and a null cancel listener, the user can dismiss the HUD and no
        // code is told.
        hud.a.setCancelable(true);
        hud.a.setOnCancelListener(null);
        hud.f = 2;
        hud.b = 0.5f;
        progressHud = hud;

        nextButton = findViewById(R.id.btn_next);
        previousButton = findViewById(R.id.btn_previous);
        downloadButton = findViewById(R.id.btn_downloadImage);
        imageView = findViewById(R.id.img_display);
        picture = getIntent().getIntExtra("picture", 0);
        Bundle extras = getIntent().getExtras();
        // getExtras is not null-checked, and numbers must be supplied because its length is read
        // right after the buttons are wired.
        numbers = extras.getIntArray("numbers");
        names = extras.getStringArray("names");
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        imageView.setImageResource(picture);
        downloadButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);

        // The edge buttons are hidden at start. With a one-element numbers array, position 0 hides
        // both.
        if (position == numbers.length - 1) {
            nextButton.setVisibility(View.GONE);
        }
        if (position == 0) {
            previousButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_downloadImage:

                // clickCount is tested before it is incremented, so the ad path is considered on
                // clicks 1, 4 and 7 (counts 0, 3 and 6).
                if(clickCount%3 == 0){

                    if(AdHelper.shouldShowAds(this)){
                        progressHud.d();

                        // Saving continues from the listeners below, after a failed load, a failed
                        // show or a closed ad.
                        InterstitialAd wallpaperInterstitialAd = new InterstitialAd(this, "Interstitial_Android");
                        // The load runs asynchronously, and adLoadListener is an instance field
                        // already set at construction, so it is non-null by the time any click
                        // arrives.
                        wallpaperInterstitialAd.load(adLoadListener);
                        Log.e("TAG", "DisplayInterstitialAd: ");
                        progressHud.d();
                    }else{
                        try {
                            checkStoragePermission();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    try {
                        checkStoragePermission();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Incremented on every download click, whether or not an ad was tried.
                clickCount++;
                break;
            case R.id.btn_next:
                // Reaching the last index leaves next visible, and the following press lands here
                // and hides it. With 3 images, a press at position 1 moves to 2, and another press
                // keeps 2 and hides next.
                if (position == numbers.length - 1) {
                    imageView.setImageResource(numbers[position]);
                    nextButton.setVisibility(View.GONE);
                } else if (position < numbers.length - 1) {
                    position++;
                    imageView.setImageResource(numbers[position]);
                    previousButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_previous:
                // Stepping from 1 to 0 shows the first image, hides previous and shows next.
                if (position == 1) {
                    previousButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    imageView.setImageResource(numbers[0]);
                    position--;
                } else if (position > 1 && position <= numbers.length - 1) {
                    position--;
                    imageView.setImageResource(numbers[position]);
                    previousButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    public void checkStoragePermission() throws IOException {
        // Only API 23 through 29 checks WRITE_EXTERNAL_STORAGE at runtime. Below 23 there are no
        // runtime permissions to ask for, and from 30 on saving starts at once.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            int result = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                saveWallpaper();
            } else {
                // onRequestPermissionsResult does not compare this request code, so any result
                // whose first entry is granted starts saveWallpaper.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            saveWallpaper();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as denied, as does any first result other than
        // PERMISSION_GRANTED.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        } else {
            try {
                saveWallpaper();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the whole save on a background thread and returns before it finishes. Success and
     * failure are reported only through Toasts posted to the main thread.
     */
    public final void saveWallpaper() throws IOException {

        // Each save creates its own single-thread executor, shut down once the task is queued. The
        // bitmap is compressed off the main thread, and handler posts UI work back to the main
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                OutputStream outputStream = null;
                // The cast requires the ImageView's current drawable to be a BitmapDrawable. It is
                // read from the worker thread.
                drawable = (BitmapDrawable) imageView.getDrawable();
                bitmap = drawable.getBitmap();

                // Q and later insert a MediaStore row under DCIM/Whatsapp Wallpapers and write
                // through its Uri. Older versions write a file into the public DCIM directory
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {

                        ContentResolver resolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The display name is names[position] plus .jpg, so the name "sky" gives
                        // sky.jpg.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, names[position] + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Whatsapp Wallpapers");
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        if (imageUri != null) {
                            outputStream = resolver.openOutputStream(imageUri);
                        }
                        // 100 is the top of the 0 to 100 JPEG quality range that compress accepts.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                        if (savedFile != null) {
                            try {
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(savedFile);
                                mediaScanIntent.setData(contentUri);
                                sendBroadcast(mediaScanIntent);
                            } catch (Exception e) {
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The failure Toast is posted to the main thread, and the return skips the
                        // success Toast and the bottom sheet.
                        handler.post(() -> Toast.makeText(ImageDisplay.this, "Wallpaper not saved", Toast.LENGTH_SHORT).show());
                        return;
                    }
                } else {
                    // The public DCIM directory plus "Whatsapp Wallpapers" is the same folder
                    // named by the relative path on Q and later.
                    String sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Whatsapp Wallpapers";
                    File file = new File(sdcard);
                    if (!file.exists()) {
                        // mkdir creates only the last level, so DCIM itself has to exist already.
                        file.mkdir();
                    }
                    savedFile = new File(sdcard, names[position] + ".jpg");
                    // If a file with this name already exists, nothing is written, yet the success
                    // Toast and bottom sheet below still show.
                    if (!savedFile.exists()) {
                        try {
                            outputStream = new FileOutputStream(savedFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            if (savedFile != null) {
                                try {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    // The scan broadcast asks the media scanner to index the new
                                    // file. Any exception from it is ignored.
                                    Uri contentUri = Uri.fromFile(savedFile);
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                } catch (Exception e) {
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.post(() -> Toast.makeText(ImageDisplay.this, "Wallpaper not saved", Toast.LENGTH_SHORT).show());
                            return;
                        }
                    }

                }
                // After saving, whichever branch wrote the image, switch back to the main thread to show
                // the Toast; a failed write has returned above with its own Toast
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Toast can only be called in the main thread
                        Toast.makeText(ImageDisplay.this, "Wallpaper downloaded", Toast.LENGTH_SHORT).show();
                        // By the time the worker completes, the activity may be closing, so the
                        // dialog is built only while it is not finishing.
                        if (!isFinishing()) {
                            try {
                                BottomSheetDialog dialog = new BottomSheetDialog(ImageDisplay.this);
                                dialog.setContentView(R.layout.bottom_sheetdialog);

                                SliderView slider = dialog.findViewById(R.id.image_slider);
                                // The bottom sheet reuses the slider setup from the guide screen,
                                // but with PopUpImages as its pages.
                                ImageSliderAdapter adapter = new ImageSliderAdapter(PopUpImages);

                                slider.setSliderAdapter(adapter);
                                slider.setIndicatorAnimation(IndicatorAnimationType.SWAP);
                                slider.setAutoCycleDirection(8);
                                slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
                                slider.d();

                                // Show the BottomSheetDialog
                                dialog.show();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        });
        // shutdown lets the already queued task run to completion and then ends the thread. It
        // does not wait for the task.
        executor.shutdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Handles the outcome of the load started in onClick. Both outcomes call progressHud.a() first
     * when the HUD exists.
     */
    public final IInterstitialAdLoadListener adLoadListener = new IInterstitialAdLoadListener()
    {
        @Override
        public void onInterstitialFailedLoad(InterstitialAd interstitialAd, LoadError loadError,
                                             String message) {
            Log.e("TAG", "onInterstitialFailedLoad: "+message );
            if(progressHud!=null){
                // After a failed load, the normal permission-and-save path still runs, so the
                // download is not lost.
                progressHud.a();
            }
            try {
                checkStoragePermission();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInterstitialLoaded(InterstitialAd interstitialAd)
        {
            if(progressHud!=null){
                progressHud.a();
            }
            if(interstitialAd!=null){
                // The save is not started here. It waits for onInterstitialClosed or
                // onInterstitialFailedShow.
                interstitialAd.show(adShowListener);
            }
        }
    };
    /**
     * Of its four callbacks, failed show and closed start the save. Showed only logs, and clicked
     * does nothing.
     */
    public final IInterstitialAdShowListener adShowListener = new IInterstitialAdShowListener()
    {
        @Override
        public void onInterstitialShowed(InterstitialAd interstitialAd) {
            Log.e("TAG", "onInterstitialShowed: ");
        }

        @Override
        public void onInterstitialFailedShow(InterstitialAd interstitialAd, ShowError showError,
                                             String s) {
            // A failed show still leads to a save, as a failed load or a closed ad does.
            Log.e("TAG", "onInterstitialFailedShow: " );
            try {
                checkStoragePermission();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onInterstitialClicked(InterstitialAd interstitialAd) {
        }

        @Override
        public void onInterstitialClosed(InterstitialAd interstitialAd) {
            try {
                // Closing the ad is the usual route by which a shown interstitial leads on to the
                // save.
                checkStoragePermission();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };


}
