/*
 * Classifies a drawn stroke by comparing it with rectangle or oval templates on a 28 by 28 raster.
 * The constructor scales the stroke into that box, measures its length and counts its drawn pixels
 * overall and per half. findBestTemplateMatch builds or reuses the template list for the requested
 * kind in ShapeCache. It rotates each template through 18 angles and scores every normalized copy
 * with scoreMatch, which overlays the stroke on the template.
 */
package app.strokes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import support.ShapeCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StrokeMatcher {
    /**
     * Shared by the constructor and scoreMatch, which each set its colour before drawing; the
     * 2-pixel stroke width applies to both.
     */
    public final Paint paint;
    public final Path scaledPath;
    public final float pathLength;
    public int filledCount;
    public int topHalfCount;
    public int bottomHalfCount;
    public int leftHalfCount;
    public int rightHalfCount;

    public StrokeMatcher(Path path) {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        this.scaledPath = PathNormalizer.normalizeToUnitSquare(path);
        this.pathLength = new PathMeasure(scaledPath, false).getLength();
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        canvas.drawPath(this.scaledPath, paint);
        int[] pixels = new int[784];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);
        // 784 is 28 × 28 pixels in row-major order, so index i sits at row i / 28 and column i %
        // 28. For example, i = 400 is row 14, column 8, counted as bottom and left.
        for (int i = 0; i < 784; i++) {
            if (pixels[i] == Color.RED) {
                this.filledCount++;
                if (i < 392) {
                    this.topHalfCount++;
                } else {
                    this.bottomHalfCount++;
                }
                if (i % 28 < 14) {
                    leftHalfCount++;
                } else {
                    rightHalfCount++;
                }
            }
        }
    }

    public final MatchCandidate findBestTemplateMatch(int i) {
        List<TemplatePath> templatePaths;
        float f = 28;
        ArrayList<MatchCandidate> candidates = new ArrayList();
        // Kind 2 selects rectangles and kind 3 ovals. A null cache list is replaced by an empty
        // one and leaves templatePaths null, which triggers the build below.
        if (i == 2) {
            templatePaths = ShapeCache.announcements;
            if (templatePaths == null) {
                ShapeCache.announcements = new ArrayList();
            }
        } else if (i == 3) {
            templatePaths = ShapeCache.cachedItems;
            if (templatePaths == null) {
                ShapeCache.cachedItems = new ArrayList();
            }
        } else {
            // Any other kind has no templates, so candidates stays empty and Collections.max below
            // throws NoSuchElementException.
            templatePaths = null;
        }
        // Templates are built once: rectangles (2) or ovals (3), each one pixel narrower than the last
        if (templatePaths == null) {
            RectF rect = new RectF(0, 0, f, f);
            // Each pass moves left and right in by one pixel, so widths run 26, 24, … down to 4
            // while height stays 28. Position is left / 28, from 1/28 to 12/28.
            for (int j = 0; j < 12; j++) {
                TemplatePath templatePath = new TemplatePath();
                Path path = new Path();
                templatePath.path = path;
                rect.left += 1;
                rect.right -= 1;
                if (i == 2) {
                    templatePath.path.addRect(rect, Path.Direction.CW);
                    ShapeCache.announcements.add(templatePath);
                } else if (i == 3) {
                    templatePath.path.addOval(rect, Path.Direction.CW);
                    ShapeCache.cachedItems.add(templatePath);
                }
                templatePath.position = (float) (rect.left / f);
            }
            if (i == 2) {
                templatePaths = ShapeCache.announcements;
            } else if (i == 3) {
                templatePaths = ShapeCache.cachedItems;
            } else {
                templatePaths = null;
            }
        }
        if (templatePaths != null && !templatePaths.isEmpty()) {
            for (TemplatePath template : templatePaths) {
                for (int j = 0; j < 18; j++) {
                    // Rotations run from 0° to 170° in 10° steps about the box centre (14, 14);
                    // each rotated copy is normalized again before scoring.
                    int angle = j * 10;
                    Path rotated = new Path(template.path);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle, f / 2, f / 2);
                    rotated.transform(matrix);
                    MatchCandidate matchCandidate = scoreMatch(PathNormalizer.normalizeToUnitSquare(rotated), this.scaledPath);
                    matchCandidate.angle = angle;
                    matchCandidate.position = template.position;
                    candidates.add(matchCandidate);
                    // A full-size circle looks the same at every angle
                    if (i == 3 && template.position == 0.0F) {
                        break;
                    }
                }
            }
        }
        // Picks the greatest candidate by MatchCandidate's own ordering.
        MatchCandidate candidate = (MatchCandidate) Collections.max(candidates);
        for (MatchCandidate other : candidates) {
            float score = other.score;
        }
        int size = candidates.size();
        candidate.getClass();
        return candidate;
    }

    public final MatchCandidate scoreMatch(Path path, Path scaledPath) {
        // Starts from a fresh transparent bitmap, draws the template in black and counts its black
        // pixels as length.
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = this.paint;
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        int[] pixels = new int[784];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);
        int length = 0;
        for (int value : pixels) {
            if (value == Color.BLACK) {
                length++;
            }
        }
        // Translucent white over transparent stays 0x80FFFFFF, so those pixels mark stroke lying
        // outside the template.
        paint.setColor(0x80FFFFFF);
        canvas.drawPath(scaledPath, paint);
        int[] pixels2 = new int[784];
        bitmap.getPixels(pixels2, 0, bitmap.getWidth(), 0, 0, 28, 28);
        MatchCandidate candidate = new MatchCandidate();
        float blackCount = 0.0F;
        float overlayPixels = 0.0F;
        int matchedCount = 0;
        // Translucent white over black blends to grey where template and stroke overlap
        for (int value : pixels2) {
            if (value == 0xFF808080) {
                matchedCount++;
            } else if (value == 0x80FFFFFF) {
                overlayPixels++;
            } else if (value == Color.BLACK) {
                blackCount++;
            }
        }
        candidate.matchedPixels = matchedCount;
        float overlapRatio = overlayPixels / (float) this.filledCount;
        candidate.overlapRatio = overlapRatio;
        candidate.pathRatio = blackCount / (float) length;
        // Averages the matched share of the template, 1 minus the uncovered template share and 1
        // minus the outside share of filledCount. For length 100, matched 60, uncovered 40,
        // outside 20 and filledCount 80, this gives (0.6 + 0.6 + 0.75) / 3 = 0.65. A zero length
        // or filledCount gives NaN or infinity.
        candidate.score = (matchedCount / (float) length + (1.0F - candidate.pathRatio + 1.0F - overlapRatio)) / 3.0F;
        // These values come from the constructor and are the same on every candidate.
        candidate.leftHalf = leftHalfCount;
        candidate.topHalf = topHalfCount;
        candidate.rightHalf = rightHalfCount;
        candidate.bottomHalf = bottomHalfCount;
        candidate.pathLength = pathLength;
        return candidate;
    }
}
