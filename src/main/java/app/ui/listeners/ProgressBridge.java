/*
 * Turns player surface changes into a render request on the UI thread; prepare and progress events
 * are ignored.
 */
package app.ui.listeners;

import app.VideoPlayer;

public class ProgressBridge implements VideoPlayer.PlayerListener {
    public final VideoCreationController controller;
    public ProgressBridge(VideoCreationController creationController) {
        this.controller = creationController;
    }

    @Override
    public void onSurfaceChanged(final VideoPlayer player, final int width, final int height)
    {
        // runOnUiThread runs the request at once when already on the UI thread and posts it
        // otherwise. The request renders controller.player, not the player argument.
        controller.host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    controller.player.requestRender();
                }
            });
    }

    @Override
    public void onPrepared(VideoPlayer player) {

    }

    @Override
    public void onProgress(VideoPlayer player, float progress) {

    }
}
