package app.playlist;

import app.Timeline;
import app.media.MediaItem;
import app.playlist.Playlist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlaylistFiller
{

    /**
     * Returns null for null settings, and settings.items itself when config or its media list is
     * null; otherwise keeps type 2+ items and tops up toward getCount().
     */
    public List<MediaItem> fill(Timeline config, Playlist settings)
    {
        if (settings == null)
        {
            return null;
        }
        if (config != null && config.mediaList != null)
        {
            int size = settings.getCount();
            List<MediaItem> items = new LinkedList<>(settings.items);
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
            i1 = size - items.size();
            List<MediaItem> list1 = config.mediaList.getItems();
            List<MediaItem> list2 = new ArrayList<>();
            Iterator<MediaItem> iterator1 = list1.iterator();
            do
            {
                if (!iterator1.hasNext())
                {
                    break;
                }
                MediaItem mediaItem = iterator1.next();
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
                list2.add(mediaItem);
            } while (true);
            // Fill the missing slots with random unused items, then repeat items from the start.
            int i = i1;
            while (i > 0)
            {
                if (list2.size() <= 0)
                {
                    break;
                }
                // Math.random() is below 1, so j stays in range; a picked candidate leaves list2, so
                // none is picked twice.
                int j = (int) ((double) list2.size() * Math.random());
                items.add(list2.remove(j));
                i--;
            }
            i1 = items.size();
            // Only reached with i > 0 when there are no candidates; count 10 with 3 kept gives 6
            // items, and an empty list stays empty.
            for (int j = 0; j < i1 && i > 0; i--, j++)
            {
                items.add(items.get(j));
            }
            return items;
        }
        return settings.items;
    }
}
