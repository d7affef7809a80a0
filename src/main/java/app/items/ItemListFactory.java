/*
 * Builds an ItemListSession around the shared ItemList, creating that list on first use with
 * double-checked locking on the ItemList class so concurrent callers wrap the same instance.
 */
package app.items;

import app.dispatch2.ValueHolder;

import java.util.ArrayList;

import app.session.SessionFactory;

public class ItemListFactory extends SessionFactory
{

    @Override
    public final ItemListSession create()
    {

        if (ItemList.instance == null) {
            synchronized (ItemList.class) {
                if (ItemList.instance == null) {
                    ItemList itemList = new ItemList();
                    if (ItemList.instance != null) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class");
                    }
                    // The list is set before the volatile instance write, so threads reading that
                    // field afterwards also see the list.
                    itemList.items = new ArrayList<>();
                    ItemList.instance = itemList;
                }
            }
        }

        // Mode 0 makes ItemListSession pass false to its base session.
        return new ItemListSession(this, new ValueHolder(ItemList.instance), 0);
    }
}
