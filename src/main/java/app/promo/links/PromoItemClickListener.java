package app.promo.links;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.PromotionApps.PromotionAppsActivity;

/**
 * <p>The {@link android.view.View.OnClickListener} for open the promotion app.</p>
 */
public class PromoItemClickListener implements View.OnClickListener {

    public final PromotionAppsActivity.AppAdapter adapter;
    public final PromoItem item;

    /**
     * Creates an instance of {@code PromoItemClickListener}.
     *
     * @param adapter the adapter whose activity opens the link
     * @param item the item whose link is opened
     */
    public PromoItemClickListener(PromotionAppsActivity.AppAdapter adapter, PromoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        try {
            // Opens item.url with ACTION_VIEW through the adapter's activity. Any exception, such
            // as no app able to handle the link, is caught and only logged, so the click then does
            // nothing.
            Uri uri = Uri.parse(item.url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            adapter.activity.startActivity(intent);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
