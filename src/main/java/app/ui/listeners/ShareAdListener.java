package app.ui.listeners;

import android.content.Intent;

import b.d.b.b.a.b_2;
import b.d.b.b.a.d_2;
import b.d.b.b.a.h;

import com.calritia.marriage.photovideomaker.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class ShareAdListener extends b_2
{
    public final ExportTask exportTask;

    public ShareAdListener(ExportTask task)
    {
        super();
        this.exportTask = task;
    }

    /**
     * Passes a newly built d_2 request to interstitialAd, then opens ShareVideo with the exported file
     * path under "savedpath" and finishes the current activity.
     */
    @Override
    public void a() {
        final h interstitialAd = exportTask.controller.interstitialAd;
        d_2 request = new d_2.a_2().a();
        interstitialAd.a_5.a(request.a);
        Intent intent = new Intent(exportTask.controller.host.getActivity(), ShareVideo.class);
        intent.putExtra("savedpath", exportTask.outputFile.getAbsolutePath());
        exportTask.controller.host.getActivity().startActivity(intent);
        exportTask.controller.host.getActivity().finish();
    }

    @Override
    public void d() {

    }
}
