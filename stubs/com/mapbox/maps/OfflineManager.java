// Stand-in for Mapbox Maps OfflineManager (Mapbox Maps SDK, not served). No style server is reached: a style pack is the
// style's record (its URI and one resource) kept on disk; progress and the result are reported from a worker thread.
package com.mapbox.maps;

import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.common.Cancelable;
import com.mapbox.common.StandInStorage;
import com.mapbox.common.TilesetDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineManager {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "OfflineManagerWorker");
        t.setDaemon(true);
        return t;
    });

    private final ResourceOptions resourceOptions;

    public OfflineManager(ResourceOptions resourceOptions) {
        this.resourceOptions = resourceOptions;
    }

    public TilesetDescriptor createTilesetDescriptor(TilesetDescriptorOptions options) {
        return new TilesetDescriptor(options.getStyleURI(), options.getMinZoom(), options.getMaxZoom());
    }

    /**
     * loadOptions is ignored here and progress is reported once, after the write, whereas the
     * Mapbox SDK applies the load options, such as metadata and glyph rasterization, and reports
     * progress as each resource arrives.
     */
    public Cancelable loadStylePack(String styleURI, StylePackLoadOptions loadOptions, StylePackLoadProgressCallback onProgress, StylePackCallback onFinished) {
        AtomicBoolean canceled = new AtomicBoolean(false);
        WORKER.execute(() -> {
            if (styleURI == null || !styleURI.startsWith("mapbox://styles/")) {
                onFinished.run(ExpectedFactory.createError(new StylePackError(StylePackErrorType.DOES_NOT_EXIST, "No style at " + styleURI)));
                return;
            }
            if (canceled.get()) {
                onFinished.run(ExpectedFactory.createError(new StylePackError(StylePackErrorType.CANCELED, "Load of " + styleURI + " was canceled")));
                return;
            }
            byte[] record = styleURI.getBytes(StandardCharsets.UTF_8);
            try (FileOutputStream out = new FileOutputStream(packFile(styleURI))) {
                out.write(record);
            } catch (IOException e) {
                onFinished.run(ExpectedFactory.createError(new StylePackError(StylePackErrorType.DISK_FULL, String.valueOf(e.getMessage()))));
                return;
            }
            onProgress.run(new StylePackLoadProgress(1, record.length, 1));
            onFinished.run(ExpectedFactory.createValue(new StylePack(styleURI, 1, 1, record.length)));
        });
        return () -> canceled.set(true);
    }

    public void removeStylePack(String styleURI) {
        packFile(styleURI).delete();
    }

    private static File packFile(String styleURI) {
        return new File(StandInStorage.dir("style_packs"), styleURI.replaceAll("[^A-Za-z0-9_.-]", "_") + ".pack");
    }
}
