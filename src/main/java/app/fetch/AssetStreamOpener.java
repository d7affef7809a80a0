/*
 * Supplies mock response bodies to Retromock by opening the named file from the app's Android
 * assets.
 */
package app.fetch;

import android.content.res.AssetManager;

import co.infinum.retromock.BodyFactory;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamOpener implements BodyFactory {
    public final int index;
    public final AssetManager assets;

    public AssetStreamOpener(AssetManager assets, int index) {
        this.index = index;
        this.assets = assets;
    }

    @Override
    public final InputStream create(String fileName) throws IOException {
        int index = this.index;
        return assets.open(fileName);
    }
}
