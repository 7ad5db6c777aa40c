package app.image;

public class IntList
{

    public int items[];
    public int size;

    public void add(int i)
    {
        // Capacity doubles when full, 8 to 16 to 32. Slots from index size onward are unused.
        if (items.length == size)
        {
            int ai[] = new int[size + size];
            System.arraycopy(items, 0, ai, 0, size);
            items = ai;
        }
        int ai1[] = items;
        int j = size;
        size = j + 1;
        ai1[j] = i;
    }

    public IntList()
    {
        items = new int[8];
        size = 0;
    }
}
