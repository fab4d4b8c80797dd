/*
 * Robolectric tests of the browse flow: the categories list, the grid of one category, the
 * full-screen viewer, and saving. Helpers build each screen with the extras it reads, and
 * started() pops the next launched intent so each step's navigation can be checked. Ad layout
 * depends on the MyPrefsFile keys that HomeTest.store writes: fb_Ids switches banners to Facebook
 * and Admob_Ids routes saves through an interstitial.
 */
package com.example.whatsapp_wallpaper;

import static com.example.whatsapp_wallpaper.HomeTest.idle;
import static com.example.whatsapp_wallpaper.HomeTest.store;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wallpaper.whatsappchat.background.hdtheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the intent from the queue, so a second call returns the next launch, or null if there
     * was none.
     */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    SubCategories_Activity grid(String title) {
        return Robolectric.buildActivity(SubCategories_Activity.class,
                new Intent(app, SubCategories_Activity.class).putExtra("categoryTitle", title)).setup().get();
    }

    ImageDisplay viewer(int position) {
        return viewer(position, 3);
    }

    /**
     * The viewer gets the Cat grid's arrays, with numbers cut to count entries; for example, count
     * 2 makes position 1 the last image.
     */
    ImageDisplay viewer(int position, int count) {
        SubCategories_Activity grid = grid("Cat");
        Intent intent = new Intent(app, ImageDisplay.class);
        intent.putExtra("picture", grid.catImages[position]).putExtra("position", position)
                .putExtra("numbers", Arrays.copyOf(grid.catImages, count)).putExtra("names", grid.catNames);
        return Robolectric.buildActivity(ImageDisplay.class, intent).setup().get();
    }

    /**
     * Reads which drawable resource the viewer's ImageView was last given, so the tests can
     * compare it with numbers[i].
     */
    int shown(ImageDisplay viewer) {
        return shadowOf(viewer.imageView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoriesListEightRowsThatOpenTheirGrid() {
        Wallpaper_Categories categories = Robolectric.buildActivity(Wallpaper_Categories.class).setup().get();
        idle();
        RecyclerView list = categories.findViewById(R.id.cat_recycler);
        assertEquals(8, list.getAdapter().getItemCount());
        // The RecyclerView creates no child rows until it is measured and laid out; 4000 px is
        // tall enough for all eight rows to exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(7);
        assertEquals("Cat", ((TextView) row.findViewById(R.id.tv_categoryTitle)).getText().toString());
        row.performClick();
        Intent intent = started();
        assertEquals(SubCategories_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Cat", intent.getStringExtra("categoryTitle"));
        FrameLayout banner = categories.findViewById(R.id.banner_container);
        // No fb_Ids value is stored in this test, so the categories banner should hold the MAX
        // native view.
        assertTrue(banner.getChildAt(0) instanceof MaxNativeAdView);
    }

    @Test
    public void gridShowsCategoryInThreeColumnsAndOpensViewer() {
        SubCategories_Activity grid = grid("Galaxy");
        assertEquals("Galaxy", ((TextView) grid.findViewById(R.id.tv_subctg_title)).getText().toString());
        // The layout manager must be a GridLayoutManager, or this cast throws.
        assertEquals(3, ((GridLayoutManager) grid.detailsRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(grid.galaxyImages.length, grid.adapter.getItemCount());
        assertTrue(grid.bannerContainer.getChildAt(0) instanceof MaxAdView);
        grid.detailsRecyclerView.measure(0, 0);
        grid.detailsRecyclerView.layout(0, 0, 1080, 4000);
        // Child 4 is the fifth cell, so the expected extras are galaxyImages[4] and position 4.
        grid.detailsRecyclerView.getChildAt(4).performClick();
        Intent intent = started();
        assertEquals(ImageDisplay.class.getName(), intent.getComponent().getClassName());
        assertEquals(grid.galaxyImages[4], intent.getIntExtra("picture", 0));
        assertEquals(4, intent.getIntExtra("position", -1));
        assertArrayEquals(grid.galaxyNames, intent.getStringArrayExtra("names"));

        ((android.view.ViewGroup) grid.findViewById(R.id.tv_subctg_title).getParent()).getChildAt(0).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void gridRules() {
        for (String title : new String[]{"Neon", "Nature", "Moody", "Flower", "Illustrations", "Modern", "Cat"}) {
            assertTrue(title, grid(title).adapter.getItemCount() > 0);
        }
        assertEquals(22, grid("Cat").adapter.getItemCount());
        // An unknown title leaves the adapter null rather than an empty one.
        assertNull(grid("Unknown").adapter);
        // Storing a Facebook id before the grid is built makes its banner a Facebook AdView, and
        // no MAX banner is created.
        store("fb_Ids", "fb-banner");
        SubCategories_Activity facebook = grid("Cat");
        assertTrue(facebook.bannerContainer.getChildAt(0) instanceof AdView);
        assertNull(facebook.maxBannerView);
    }

    @Test
    public void viewerStepsAndHidesButtonsAtTheEnds() {
        ImageDisplay viewer = viewer(0);
        // The previous and next buttons are hidden at the first and last positions.
        assertEquals(View.GONE, viewer.previousButton.getVisibility());
        assertEquals(View.VISIBLE, viewer.nextButton.getVisibility());
        int first = shown(viewer);
        viewer.nextButton.performClick();
        assertEquals(1, viewer.position);
        assertEquals(viewer.numbers[1], shown(viewer));
        assertEquals(View.VISIBLE, viewer.previousButton.getVisibility());
        viewer.nextButton.performClick();
        viewer.nextButton.performClick();
        // Two clicks from position 1 still end at 2, so a click at the last image does not move
        // past it.
        assertEquals(2, viewer.position);
        assertEquals(View.GONE, viewer.nextButton.getVisibility());
        viewer.previousButton.performClick();
        viewer.previousButton.performClick();
        assertEquals(0, viewer.position);
        assertEquals(first, shown(viewer));
        assertEquals(View.GONE, viewer.previousButton.getVisibility());
        // Opening the viewer straight at the last of three images hides next from the start.
        assertEquals(View.GONE, viewer(2).nextButton.getVisibility());

        ImageDisplay pair = viewer(1, 2);
        assertEquals(View.GONE, pair.nextButton.getVisibility());
        pair.previousButton.performClick();
        assertEquals(0, pair.position);
        assertEquals(View.GONE, pair.previousButton.getVisibility());
        assertEquals(View.VISIBLE, pair.nextButton.getVisibility());
    }

    /**
     * The toast is reset first so an earlier toast cannot end the wait. The loop then polls up to
     * 200 times, 20 ms apart (about 4 s), and drains the main looper each round so work posted
     * back to it can show the toast.
     */
    void awaitToast() throws InterruptedException {
        ShadowToast.reset();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void saveInsertsJpegIntoMediaStoreThenToastsAndShowsSheet() throws Exception {
        ImageDisplay viewer = viewer(1);
        viewer.downloadButton.performClick();
        awaitToast();
        assertEquals("Wallpaper downloaded", ShadowToast.getTextOfLatestToast());
        // Position 1 of the Cat grid should be stored under the display name cat2.jpg.
        Cursor row = viewer.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH}, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{"cat2.jpg"}, null);
        assertTrue(row.moveToFirst());
        assertEquals("DCIM/Whatsapp Wallpapers", row.getString(1));
        InputStream jpeg = viewer.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)));
        // The bytes 0xFF 0xD8 open every JPEG stream, which shows that the saved file was encoded
        // as JPEG.
        assertEquals(0xFF, jpeg.read());
        assertEquals(0xD8, jpeg.read());
        // After the save, a bottom sheet dialog should be showing as well as the toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveWithAdsOnGoesThroughInterstitialEveryThirdTap() throws Exception {
        store("Admob_Ids", "admob");
        ImageDisplay viewer = viewer(0);
        viewer.downloadButton.performClick();
        // With an Admob id stored, the first tap shows the progress hud before saving instead of
        // saving at once.
        assertTrue(viewer.progressHud.isShowing());
        awaitToast();
        assertFalse(viewer.progressHud.isShowing());
        assertEquals("Wallpaper downloaded", ShadowToast.getTextOfLatestToast());

        viewer.downloadButton.performClick();
        // The second tap saves without the hud.
        assertFalse(viewer.progressHud.isShowing());
        awaitToast();
        assertEquals("Wallpaper downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionResultToastsWhenDeniedAndSavesWhenGranted() throws Exception {
        ImageDisplay viewer = viewer(0);
        String[] permission = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 2 with result -1 (denied) gives the denial toast.
        viewer.onRequestPermissionsResult(2, permission, new int[]{-1});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // An empty result array also counts as denied.
        viewer.onRequestPermissionsResult(2, permission, new int[0]);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // Result 0 is PackageManager.PERMISSION_GRANTED, so the save runs and its toast appears.
        viewer.onRequestPermissionsResult(2, permission, new int[]{0});
        awaitToast();
        assertEquals("Wallpaper downloaded", ShadowToast.getTextOfLatestToast());
    }
}
