package gpx

import org.xmlpull.v1.XmlPullParser

/** Reads the tracks of a GPX file; other elements (metadata, waypoints, routes, extensions) are skipped. */
object GpxParser {
    /** [parser] stands on the `<gpx>` start tag; it is left on the matching end tag. */
    @JvmStatic
    fun parseGpx(parser: XmlPullParser): GpxDocument {
        parser.require(XmlPullParser.START_TAG, null, "gpx")
        val tracks = ArrayList<GpxTrack>()
        forEachChild(parser) {
            if (parser.name == "trk") tracks.add(readTrack(parser)) else skip(parser)
        }
        return GpxDocument(tracks)
    }

    private fun readTrack(parser: XmlPullParser): GpxTrack {
        val segments = ArrayList<GpxTrackSegment>()
        forEachChild(parser) {
            if (parser.name == "trkseg") segments.add(readSegment(parser)) else skip(parser)
        }
        return GpxTrack(segments)
    }

    private fun readSegment(parser: XmlPullParser): GpxTrackSegment {
        val points = ArrayList<GpxTrackPoint>()
        forEachChild(parser) {
            if (parser.name == "trkpt") {
                // lat and lon are required attributes: a missing one gives a null coordinate.
                val latitude = parser.getAttributeValue(null, "lat")?.toDouble()
                val longitude = parser.getAttributeValue(null, "lon")?.toDouble()
                skip(parser)
                points.add(GpxTrackPoint(latitude, longitude))
            } else {
                skip(parser)
            }
        }
        return GpxTrackSegment(points)
    }

    /** Calls [onStart] on each direct child start tag of the current element, up to its end tag. */
    private inline fun forEachChild(parser: XmlPullParser, onStart: () -> Unit) {
        val depth = parser.depth
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT) return
            if (event == XmlPullParser.END_TAG && parser.depth == depth) return
            if (event == XmlPullParser.START_TAG && parser.depth == depth + 1) onStart()
        }
    }

    /** Moves from the current start tag to its matching end tag. */
    private fun skip(parser: XmlPullParser) {
        var level = 1
        while (level > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> level++
                XmlPullParser.END_TAG -> level--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }
}
