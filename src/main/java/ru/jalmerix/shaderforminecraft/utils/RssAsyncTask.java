/*
 * Fetches an RSS feed off the main thread, parses it into entries, and reports to the IAsyncTask
 * callback on the main thread: the list on success, or onConnectionInternet if anything threw. Use
 * the three-argument constructor; the empty one leaves the URL, callback and context unset.
 */
package ru.jalmerix.shaderforminecraft.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

import ru.jalmerix.shaderforminecraft.interfaces.IAsyncTask;
import ru.jalmerix.shaderforminecraft.models.rss.RSSEntry;

public class RssAsyncTask extends AsyncTask<Void, Void, List<RSSEntry>> {
    private IAsyncTask asyncTask;
    private String urlStr;
    private Context context;
    private Exception exception = null;
    private RSSParser parser;
    private URL url;

    public RssAsyncTask() {

    }

    public RssAsyncTask(String url, IAsyncTask asyncTask, Context context) {
        this.urlStr = url;
        this.asyncTask = asyncTask;
        this.context = context;
    }

    @Override
    protected List<RSSEntry> doInBackground(Void... uri) {
        List<RSSEntry> rssEntryList = null;
        try {
            parser = new RSSParser();
            url = new URL(urlStr);
            rssEntryList = parser.parse(new InputSource(url.openStream()));
        } catch (Exception e) {
            // Any failure, whether a bad URL, a network error or a parse error, is kept for
            // onPostExecute, which uses it to choose the callback.
            exception = e;
        }
        return rssEntryList;
    }

    @Override
    protected void onPostExecute(List<RSSEntry> result) {
        if (exception == null) {
            asyncTask.onLoadFinished(result);
        } else {
            asyncTask.onConnectionInternet();
        }
    }

}
