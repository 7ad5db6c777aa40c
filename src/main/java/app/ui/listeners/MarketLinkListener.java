/*
 * Click handler for a promoted-app cell: it opens storeLinks[position] as an ACTION_VIEW intent
 * from the share screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class MarketLinkListener implements View.OnClickListener {

    public final ShareVideo.DefaultAppsAdapter owner;
    public final int position;

    public MarketLinkListener(ShareVideo.DefaultAppsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(AppUtils.storeLinks[position]);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            owner.shareVideo.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
