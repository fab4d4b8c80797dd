package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import java.io.IOException;

/** An IOException whose message carries a status code. */
public final class e extends IOException {

  public e(
      String message, int statusCode, @Nullable Throwable cause) {
    // Gives a message such as "Not found, status code: 404". The cause may be null.
    super(message + ", status code: " + statusCode, cause);
  }
}
