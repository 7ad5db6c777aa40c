/*
 * Click handler for a promo entry: it opens the entry's url with ACTION_VIEW from the share
 * screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo.links.PromoItem;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class UrlLinkListener implements View.OnClickListener {

    public final ShareVideo.PromoAppsAdapter owner;
    public final PromoItem item;

    public UrlLinkListener(ShareVideo.PromoAppsAdapter owner, PromoItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Failures, such as a URL that no installed app can open, are logged and the tap is
        // ignored.
        try {
            Uri uri = Uri.parse(item.url);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            owner.shareVideo.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
