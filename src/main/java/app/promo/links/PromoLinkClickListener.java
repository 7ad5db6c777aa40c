package app.promo.links;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.listeners.AppUtils;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps.PromotionAppsActivity;

/**
 * <p>The {@link android.view.View.OnClickListener}
 * for open the promotion app.</p>
 */
public class PromoLinkClickListener implements View.OnClickListener {

    public final PromotionAppsActivity.IconAdapter adapter;
    public final int position;

    /**
     * Creates an instance of {@code PromoLinkClickListener}.
     *
     * @param adapter  the adapter whose activity opens the link
     * @param position the position of link on which click event happened
     */
    public PromoLinkClickListener(PromotionAppsActivity.IconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        try {
            // The position is used directly as an index into AppUtils.storeLinks, so it must be
            // valid there. An out-of-range index or a failed launch is caught and only logged.
            Uri uri = Uri.parse(AppUtils.storeLinks[position]);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            adapter.activity.startActivity(intent);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
