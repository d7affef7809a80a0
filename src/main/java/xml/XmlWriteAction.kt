package xml

import app.context.TagTextWriter
import app.tracking.entity.RecordEntity
import app.util.AppUtils
import java.io.OutputStream
import org.xmlpull.v1.XmlSerializer

/**
 * Writes a part of a GPX document to the serializer it is invoked with; [kind] picks the part.
 * Kind 22 (GpxExporter) writes the whole `<gpx>` element: the export time as metadata and one
 * track whose segment holds a `<trkpt>` per record, in the given order. [output] is the stream
 * the serializer writes to.
 */
class XmlWriteAction(
    private val output: OutputStream,
    private val time: String,
    private val records: List<RecordEntity>,
    private val kind: Int,
) : (XmlSerializer) -> Unit {

    override fun invoke(serializer: XmlSerializer) {
        when (kind) {
            22 -> writeGpx(serializer)
            else -> writeTrackPoints(serializer)
        }
    }

    private fun writeGpx(serializer: XmlSerializer) {
        serializer.startTag(null, "gpx")
        serializer.attribute(null, "version", "1.1")
        serializer.attribute(null, "creator", "GpxExporter")
        serializer.attribute(null, "xmlns", "http://www.topografix.com/GPX/1/1")
        serializer.startTag(null, "metadata")
        serializer.startTag(null, "time")
        serializer.text(time)
        serializer.endTag(null, "time")
        serializer.endTag(null, "metadata")
        serializer.startTag(null, "trk")
        serializer.startTag(null, "name")
        serializer.text(time)
        serializer.endTag(null, "name")
        serializer.startTag(null, "trkseg")
        writeTrackPoints(serializer)
        serializer.endTag(null, "trkseg")
        serializer.endTag(null, "trk")
        serializer.endTag(null, "gpx")
    }

    /** One `<trkpt lat lon>` per record, with its elevation (when above zero) and time. */
    private fun writeTrackPoints(serializer: XmlSerializer) {
        for (record in records) {
            serializer.startTag(null, "trkpt")
            serializer.attribute(null, "lat", record.positionLat.toString())
            serializer.attribute(null, "lon", record.positionLong.toString())
            if (record.altitudeInMeter > 0) AppUtils.writeTag(serializer, "ele", TagTextWriter(record, 0))
            AppUtils.writeTag(serializer, "time", TagTextWriter(record, 1))
            serializer.endTag(null, "trkpt")
        }
    }
}
