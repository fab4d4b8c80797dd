package com.example.whatsapp_wallpaper;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy with a fixed 50,000 ms timeout; retry() gives up at once, so a failed request
 * reaches its error listener.
 */
public class FixedRetryPolicy implements RetryPolicy {

    public FixedRetryPolicy(MyApplication application) {
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        // Returns the same 50,000 figure as the timeout.
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }

}
