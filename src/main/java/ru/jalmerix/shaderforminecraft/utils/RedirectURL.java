package ru.jalmerix.shaderforminecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RedirectURL {
    private volatile String resultUrl = null;
    private Future longRunningTaskFuture;

    public void exec(final Context context, final String strUrl) {

        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
        final Runnable longRunningTask = new Runnable() {
            @Override
            public void run() {
                resultUrl = strUrl;
                try {
                    URL url = new URL(strUrl);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Redirects are followed by hand so each Location can be checked before
                    // connecting to it.
                    con.setInstanceFollowRedirects(false);
                    con.connect();
                    while (con != null && con.getHeaderField("Location") != null) {
                        String rightUrl = con.getHeaderField("Location");
                        resultUrl = rightUrl;
                        con.disconnect();
                        if (!rightUrl.contains("market://")) {
                            url = new URL(rightUrl);
                            con = (HttpURLConnection) url.openConnection();
                            con.setInstanceFollowRedirects(false);
                            con.connect();
                        } else {
                            con = null;
                        }
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                } catch (Exception err) {
                    // Errors leave resultUrl at the last URL reached.
                    Log.getStackTraceString(err);
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        longRunningTaskFuture.cancel(true);

                    }
                });

            }

        };

        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
        threadPoolExecutor.shutdown();
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void destroyThread() {
        // Needs exec to have run first, since the future is only assigned there.
        longRunningTaskFuture.cancel(true);
    }
}
