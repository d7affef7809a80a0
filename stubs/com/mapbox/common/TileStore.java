// Stand-in for Mapbox Common TileStore (Mapbox Common SDK, not served). No tile server is reached: loading a region counts the
// tiles its geometry covers at its descriptors' zoom levels, reports progress zoom level by zoom level on a worker thread, and
// keeps the region as a small record file on disk; regions can be listed and removed.
package com.mapbox.common;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TileStore {
    private static final Map<String, TileStore> STORES = new HashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TileStoreWorker");
        t.setDaemon(true);
        return t;
    });
    /**
     * Sizes are made up at 16 KiB for each counted tile, while Mapbox reports the bytes it
     * actually stored.
     */
    private static final long BYTES_PER_TILE = 16 * 1024;
    static final long MAX_TILES = 750_000;

    private final File dir;
    private final Map<String, String> options = new HashMap<>();

    private TileStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static TileStore create() {
        return create(StandInStorage.dir("tile_store").getAbsolutePath());
    }

    public static synchronized TileStore create(String path) {
        TileStore store = STORES.get(path);
        if (store == null) {
            store = new TileStore(new File(path));
            STORES.put(path, store);
        }
        return store;
    }

    /**
     * The value is kept as text under key/domain, but nothing in this stub reads it, so Mapbox
     * options such as the disk quota have no effect here.
     */
    public void setOption(String key, TileDataDomain domain, Value value) {
        synchronized (options) {
            options.put(key + "/" + domain, String.valueOf(value));
        }
    }

    public Cancelable loadTileRegion(String id, TileRegionLoadOptions loadOptions, TileRegionLoadProgressCallback onProgress, TileRegionCallback onFinished) {
        AtomicBoolean canceled = new AtomicBoolean(false);
        WORKER.execute(() -> {
            // With no geometry, an existing region is still reloaded. tileCount gives one tile per
            // zoom for null, and write stores a record without geometry. Mapbox keeps the region's
            // stored geometry instead.
            if (loadOptions.getGeometry() == null && !regionFile(id).exists()) {
                onFinished.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.DOES_NOT_EXIST, "Region " + id + " does not exist and no geometry was given")));
                return;
            }
            if (loadOptions.getDescriptors() == null || loadOptions.getDescriptors().isEmpty()) {
                onFinished.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.TILESET_DESCRIPTOR, "No tileset descriptor")));
                return;
            }
            List<Long> perZoom = new ArrayList<>();
            long required = 0;
            for (TilesetDescriptor descriptor : loadOptions.getDescriptors()) {
                for (int z = descriptor.getMinZoom(); z <= descriptor.getMaxZoom(); z++) {
                    long count = tileCount(loadOptions.getGeometry(), z);
                    perZoom.add(count);
                    required += count;
                }
            }
            if (required > MAX_TILES) {
                onFinished.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.TILE_COUNT_EXCEEDED, "Region " + id + " needs " + required + " tiles")));
                return;
            }
            long completed = 0;
            // Progress steps once per zoom level of each descriptor, not per resource as in
            // Mapbox, and a cancel is noticed only between those steps.
            for (long count : perZoom) {
                if (canceled.get()) {
                    onFinished.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.CANCELED, "Load of region " + id + " was canceled")));
                    return;
                }
                completed += count;
                onProgress.run(new TileRegionLoadProgress(completed, completed * BYTES_PER_TILE, required));
            }
            TileRegion region = new TileRegion(id, required, completed, completed * BYTES_PER_TILE);
            try {
                write(region, loadOptions.getGeometry());
            } catch (IOException e) {
                onFinished.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.DISK_FULL, String.valueOf(e.getMessage()))));
                return;
            }
            onFinished.run(ExpectedFactory.createValue(region));
        });
        return () -> canceled.set(true);
    }

    /**
     * The callback runs on the calling thread before this method returns, while Mapbox delivers
     * TileStore results later on a worker thread.
     */
    public void getTileRegion(String id, TileRegionCallback callback) {
        TileRegion region = read(regionFile(id));
        callback.run(region != null ? ExpectedFactory.createValue(region)
                : ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.DOES_NOT_EXIST, "Region " + id + " does not exist")));
    }

    /**
     * The callback runs at once on the calling thread, unlike Mapbox, which answers on a worker
     * thread.
     */
    public void getAllTileRegions(TileRegionsCallback callback) {
        List<TileRegion> regions = new ArrayList<>();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".region"));
        if (files != null) {
            for (File file : files) {
                TileRegion region = read(file);
                if (region != null) regions.add(region);
            }
        }
        callback.run(ExpectedFactory.createValue(regions));
    }

    public void removeTileRegion(String id) {
        regionFile(id).delete();
    }

    /**
     * The result comes synchronously on the calling thread here, while Mapbox answers on a worker
     * thread.
     */
    public void removeTileRegion(String id, TileRegionCallback callback) {
        File file = regionFile(id);
        TileRegion region = read(file);
        if (region != null && file.delete()) {
            callback.run(ExpectedFactory.createValue(region));
        } else {
            callback.run(ExpectedFactory.createError(new TileRegionError(TileRegionErrorType.DOES_NOT_EXIST, "Region " + id + " does not exist")));
        }
    }

    private File regionFile(String id) {
        return new File(dir, Integer.toHexString(id.hashCode()) + "-" + id.replaceAll("[^A-Za-z0-9_.-]", "_") + ".region");
    }

    private void write(TileRegion region, Geometry geometry) throws IOException {
        Properties p = new Properties();
        p.setProperty("id", region.getId());
        p.setProperty("required", Long.toString(region.getRequiredResourceCount()));
        p.setProperty("completed", Long.toString(region.getCompletedResourceCount()));
        p.setProperty("size", Long.toString(region.getCompletedResourceSize()));
        if (geometry != null) p.setProperty("geometry", Feature.fromGeometry(geometry).toJson());
        try (FileOutputStream out = new FileOutputStream(regionFile(region.getId()))) {
            p.store(out, null);
        }
    }

    private static TileRegion read(File file) {
        if (!file.exists()) return null;
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            return null;
        }
        return new TileRegion(p.getProperty("id"), Long.parseLong(p.getProperty("required", "0")),
                Long.parseLong(p.getProperty("completed", "0")), Long.parseLong(p.getProperty("size", "0")));
    }

    /** Tiles at [zoom] that cover the bounding box of [geometry] (one tile for a missing geometry). */
    static long tileCount(Geometry geometry, int zoom) {
        List<Point> points = new ArrayList<>();
        if (geometry instanceof Point) points.add((Point) geometry);
        else if (geometry instanceof LineString) points.addAll(((LineString) geometry).coordinates());
        else if (geometry instanceof MultiPoint) points.addAll(((MultiPoint) geometry).coordinates());
        else if (geometry instanceof Polygon) for (List<Point> ring : ((Polygon) geometry).coordinates()) points.addAll(ring);
        // A MultiPolygon, MultiLineString or GeometryCollection also ends here and counts as one
        // tile per zoom, unlike Mapbox, which computes the real tile cover of the geometry.
        if (points.isEmpty()) return 1;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point p : points) {
            minX = Math.min(minX, tileX(p.longitude(), zoom));
            maxX = Math.max(maxX, tileX(p.longitude(), zoom));
            minY = Math.min(minY, tileY(p.latitude(), zoom));
            maxY = Math.max(maxY, tileY(p.latitude(), zoom));
        }
        return (long) (Math.floor(maxX) - Math.floor(minX) + 1) * (long) (Math.floor(maxY) - Math.floor(minY) + 1);
    }

    private static double tileX(double lng, int zoom) {
        return (lng + 180.0) / 360.0 * (1 << zoom);
    }

    private static double tileY(double lat, int zoom) {
        double r = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * (1 << zoom);
    }

}
