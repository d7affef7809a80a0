package app.fetch;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resolves file names against the app's bundled assets through the AssetManager it was given.
 */
public final class AssetStreamOpener implements d6.b_2 {
    public final int index;
    public final AssetManager assets;

    public AssetStreamOpener(AssetManager assets, int index) {
        this.index = index;
        this.assets = assets;
    }

    @Override
    public final InputStream a(String fileName) throws IOException {
        int index = this.index;
        return assets.open(fileName);
    }
}
