package com.example.whatsapp_wallpaper;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.extractor.m;
import com.google.android.exoplayer2.extractor.n;
import com.google.android.exoplayer2.extractor.ts.w;

import java.util.Map;

/**
 * Shared callback object whose behaviour for a() depends on kind.
 */
public final class ExtractorFactory implements Response.ErrorListener, com.google.android.exoplayer2.util.g, n,
        com.google.android.exoplayer2.metadata.id3.g.a {

  public static final ExtractorFactory TYPE_0 = new ExtractorFactory(0);
  public final int kind;

  @Override
  public com.google.android.exoplayer2.extractor.i[] a() {
    // Kind 7 yields a FLAC extractor, kind 9 an Ogg extractor, every other kind the default w
    // extractor.
    switch (kind) {
      case 7:
        return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.flac.b(0)};
      case 9:
        return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ogg.c()};
      default:
        return new com.google.android.exoplayer2.extractor.i[]{new w()};
    }
  }

  @Override
  public com.google.android.exoplayer2.extractor.i[] c(Uri uri, Map responseHeaders) {
    // Delegates to m.a with this factory, the uri and the headers.
    return m.a(this, uri, responseHeaders);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Request errors are only logged; nothing is retried or reported further.
    Log.e("TAG", "Error :" + error.toString());
  }

  public static final ExtractorFactory TYPE_11 = new ExtractorFactory(11);

  public ExtractorFactory(int kind)
  {
    this.kind=kind;
  }

  public static final ExtractorFactory TYPE_10 = new ExtractorFactory(10);

  public static final ExtractorFactory TYPE_9 = new ExtractorFactory(9);

  @Override
  public boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
    // Matches the frame ids "COMM" and "MLLT"
    return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
            || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
  }

  public static final ExtractorFactory TYPE_8 = new ExtractorFactory(8);

  @Override
  public void accept(Object obj) {
    ((com.google.android.exoplayer2.drm.h.a) obj).c();
  }

  public static final ExtractorFactory TYPE_7 = new ExtractorFactory(7);

  public static final ExtractorFactory TYPE_2 = new ExtractorFactory(2);
}
