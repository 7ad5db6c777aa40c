package app.playlist;

import app.Timeline;
import app.media.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlaylistFiller
{

    /**
     * Returns null for a null playlist, and playlist.items itself when timeline or its media list is
     * null; otherwise keeps type 2+ items and tops up toward getCount().
     */
    public List<MediaItem> fill(Timeline timeline, Playlist playlist)
    {
        if (playlist == null)
        {
            return null;
        }
        if (timeline != null && timeline.mediaList != null)
        {
            int count = playlist.getCount();
            List<MediaItem> items = new LinkedList<>(playlist.items);
            int i1 = items.size();
            // Walks backwards so a removal never shifts an index still to be visited.
            do
            {
                i1--;
                if (i1 < 0)
                {
                    break;
                }
                if (items.get(i1).type < 2)
                {
                    items.remove(i1);
                }
            } while (true);
            i1 = count - items.size();
            List<MediaItem> mediaItems = timeline.mediaList.getItems();
            List<MediaItem> candidates = new ArrayList<>();
            Iterator<MediaItem> iterator = mediaItems.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                MediaItem mediaItem = iterator.next();
                if (mediaItem.type < 2)
                {
                    continue;
                }
                if (items.contains(mediaItem))
                {
                    continue;
                }
                // Returns only once a fresh candidate appears; a count already met leaves the kept
                // items untrimmed.
                if (i1 <= 0)
                {
                    return items;
                }
                candidates.add(mediaItem);
            } while (true);
            // Fill the missing slots with random unused items, then repeat items from the start.
            int missing = i1;
            while (missing > 0)
            {
                if (candidates.size() <= 0)
                {
                    break;
                }
                // Math.random() is below 1, so j stays in range; a picked candidate leaves candidates, so
                // none is picked twice.
                int j = (int) (candidates.size() * Math.random());
                items.add(candidates.remove(j));
                missing--;
            }
            i1 = items.size();
            // Only reached with missing > 0 when there are no candidates; count 10 with 3 kept gives 6
            // items, and an empty list stays empty.
            for (int j = 0; j < i1 && missing > 0; missing--, j++)
            {
                items.add(items.get(j));
            }
            return items;
        }
        return playlist.items;
    }
}
