/*
 * Downloads one JSON document on a background thread and stores the body in a static field shared
 * by all instances. The source is chosen by the integer resource sub_app. execute submits the
 * download, cancelling a running one first, and load clears its started flag and cancels its own
 * future when it finishes.
 */
package ru.jalmerix.shaderforminecraft.utils;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.appwall.Close;
import ru.jalmerix.shaderforminecraft.appwall.StreamUtils;

public class RequestTask {
    private final Runnable longRunningTask;
    private final ExecutorService threadPoolExecutor;
    private final Context context;
    /**
     * Written by load only on success; after a failed download it keeps whatever an earlier call
     * stored.
     */
    public static volatile String result;
    private Future longRunningTaskFuture;
    /**
     * Set inside load on the worker thread and read by execute on the caller's thread.
     */
    private boolean isStarted = false;

    public RequestTask(Context context) {
        this.context = context;
        // One worker at a time, which ends when it has nothing left to run.
        threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        longRunningTask = new Runnable() {
            @Override
            public void run() {
                load();
            }
        };
    }

    public void cancel() {
        // Requires execute to have run, since the future is only assigned there; cancel(true)
        // interrupts a running download.
        longRunningTaskFuture.cancel(true);
        isStarted = false;
    }

    public void execute() {
        if (isStarted) {
            cancel();
        }
        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);

    }


    protected void load() {
        isStarted = true;
        InputStream is = null;
        Uri.Builder builder;
        String offersUrl = "http://offers.example:1628/";
        String minecraftUrl = "http://catalog.example/cb2/minecraft.json";
        String gtaUrl = "http://catalog.example/cb2/gta.json";

        // 1 picks minecraftUrl, 2 picks gtaUrl, and any other value the offersUrl appwall endpoint
        // with type=app and incent=false.
        switch (context.getResources().getInteger(R.integer.sub_app)) {
            case 1:
                builder = Uri.parse(minecraftUrl).buildUpon();
                break;
            case 2:
                builder = Uri.parse(gtaUrl).buildUpon();
                break;
            default:
                builder = Uri.parse(offersUrl+"appwall").buildUpon();
                builder.appendQueryParameter("type", "app");
                builder.appendQueryParameter("incent", "false");
        }
        try {
            is = new URL(builder.build().toString()).openStream();
            result = StreamUtils.streamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Close.safeClose(is);
        }
        isStarted = false;
        // The download is over, so cancelling its own still-running future here reports the task
        // as cancelled rather than completed.
        cancel();
    }
}
