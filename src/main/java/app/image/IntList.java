/*
 * A growable int array. add doubles the capacity when it is full, starting from 8, so the ninth
 * add grows items to 16.
 */
package app.image;

public class IntList
{

    public int items[];
    public int size;

    public void add(int value)
    {
        if (items.length == size)
        {
            int grown[] = new int[size + size];
            System.arraycopy(items, 0, grown, 0, size);
            items = grown;
        }
        items[size++] = value;
    }

    public IntList()
    {
        items = new int[8];
        size = 0;
    }
}
