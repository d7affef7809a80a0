/*
 * Keeps one shared list of feature requests behind the cache interface, with every override
 * reading or changing the same items list.
 */
package app.items;

import app.cache.ItemCache;
import app.featurerequest.FeatureRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holder for a list of feature requests.
 */
public final class ItemList extends ItemCache
{

    // singleton instance
    public static volatile ItemList instance;

    /**
     * Null on a bare new ItemList; ItemListFactory assigns it before publishing the instance.
     */
    public ArrayList items;


    @Override
    public FeatureRequest getItem(int index)
    {

        // Throws for an index outside 0 to size()-1, and the cast fails if addAll stored a
        // non-FeatureRequest.
        return (FeatureRequest) items.get(index);
    }


    @Override
    public void clear()
    {

        items.clear();
    }


    @Override
    public void addAll(List featureRequests)
    {

        items.addAll(featureRequests);
    }


    @Override
    public ArrayList getItems()
    {

        return items;
    }


    @Override
    public int size()
    {

        return items.size();
    }

}
