/*
 * Wires the launcher's asynchronous loads to its two lists. The activity hands itself to
 * OfferWallUtils and RssAsyncTask as their callback. displayElement fills the offer list and its
 * redirects, and onLoadFinished or onConnectionInternet handle the feed. The redirects field is
 * shared by displayElement, the offer list's click handler and onDestroy. Its indexes line up with
 * the offer rows, because one loop fills both.
 */
package ru.jalmerix.shaderforminecraft.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.appwall.AppwallItem;
import ru.jalmerix.shaderforminecraft.appwall.StorageUtils;
import ru.jalmerix.shaderforminecraft.interfaces.IAsyncTask;
import ru.jalmerix.shaderforminecraft.interfaces.IDisplayElement;
import ru.jalmerix.shaderforminecraft.models.rss.RSSEntry;
import ru.jalmerix.shaderforminecraft.utils.OfferWallUtils;
import ru.jalmerix.shaderforminecraft.utils.RedirectURL;
import ru.jalmerix.shaderforminecraft.utils.RequestTask;
import ru.jalmerix.shaderforminecraft.utils.RssAsyncTask;
import ru.jalmerix.shaderforminecraft.utils.SDKUtils;
import ru.jalmerix.shaderforminecraft.utils.SecurityDialog;

/**
 * Launcher: asks for consent, starts the ads, the offer wall, the catalog request and the feed, and
 * opens the player.
 */
public class MainActivity extends Activity implements IDisplayElement, IAsyncTask {
    /**
     * One RedirectURL per offer row, in row order, so a clicked position indexes its redirect
     * directly.
     */
    private final List<RedirectURL> redirects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The dialog's OK button has no listener, so it only dismisses the dialog; show() does not
        // block, and the loads below start at once.
        new AlertDialog.Builder(this)
                .setView(SecurityDialog.getView(this))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        SDKUtils.preloadFullscreenAd(this, true);
        OfferWallUtils.loadOfferWall(this, this);
        // RequestTask keeps the response body in its static result field, which the tests read
        // after polling.
        new RequestTask(this).execute();
        // The feed address comes from the rss_url resource; the parsed entries come back through
        // onLoadFinished, and a failed load comes back through onConnectionInternet.
        new RssAsyncTask(getString(R.string.rss_url), this, this).execute();
        findViewById(R.id.openPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MediaPlayerActivity.class));
            }
        });
    }

    /**
     * Shows the offer wall; each item opens the address its link redirects to.
     */
    @Override
    public void displayElement() {
        ((TextView) findViewById(R.id.offerWallTitle)).setText(StorageUtils.getInstance().getDataStorage().getAppwallTitle());
        List<String> titles = new ArrayList<>();
        // Cleared first so that a later call, for example after loadOfferWall runs again, rebuilds
        // the list instead of appending to the old redirects.
        redirects.clear();
        for (AppwallItem item : OfferWallUtils.getAppwallItemList()) {
            titles.add(item.getTitle());
            RedirectURL redirect = new RedirectURL();
            // The result URL starts as the item's own link, so a click before exec has moved on
            // opens that link; the tests keep clicking until a market: address comes back.
            redirect.setResultUrl(item.getLink());
            redirect.exec(this, item.getLink());
            redirects.add(redirect);
        }
        ListView offers = (ListView) findViewById(R.id.offers);
        offers.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        offers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL is read at click time, not when the list was built, so it opens whatever
                // address the redirect holds by then.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirects.get(position).getResultUrl())));
            }
        });
    }

    @Override
    public void onLoadFinished(List<RSSEntry> result) {
        List<String> titles = new ArrayList<>();
        // Entries arrive in feed order, so the rows match the feed from top to bottom; only the
        // titles are shown.
        for (RSSEntry entry : result) {
            titles.add(entry.getTitle());
        }
        ((ListView) findViewById(R.id.feed)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onConnectionInternet() {
        // A short toast only; the feed list keeps whatever it showed before.
        Toast.makeText(this, R.string.rss_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The offer-wall task is stopped before the redirect threads; only the redirects from the
        // latest displayElement are still in the list.
        OfferWallUtils.destroyLongRunningTask();
        for (RedirectURL redirect : redirects) {
            redirect.destroyThread();
        }
        super.onDestroy();
    }
}
