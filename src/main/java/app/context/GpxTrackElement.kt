/*
 * Does one of two jobs, chosen by kind. Kinds 0 and 1 write a GPX track to an XML serializer. Any
 * other kind runs text as a raw SQL query, with children as its arguments. Kind 1 writes the outer
 * trk element and fills it with a new kind 0 element that has the same text and children. That
 * element writes the name from text, then a trkseg built from children.
 */
package app.context

import android.database.sqlite.SQLiteDatabase
import app.db.CursorResult
import app.db.toSelectionArgs
import app.ui.ItemsLambda
import app.ui.compose4.LayoutLambda
import app.ui.writeTag
import app.xml.TextContent
import org.xmlpull.v1.XmlSerializer

class GpxTrackElement(private val kind: Int, private val text: String, private val children: List<*>
) {
    operator fun invoke(p1: Any): Any {
        return when (kind) {
            0, 1 -> {
                writeTo(p1 as XmlSerializer)
            }
            else -> {
                val database = p1 as SQLiteDatabase
                // Returns the wrapped cursor, so this branch gives the caller a query result,
                // while the XML branches give Unit.
                CursorResult(database.rawQuery(text, toSelectionArgs(children)))
            }
        }
    }

    fun writeTo(serializer: XmlSerializer) {
        when (kind) {
            0 -> {
                // writes <name>
                writeTag(
                    serializer,
                    "name",
                    children = TextContent(1, text, NoOpXmlWriter.FIRST_INSTANCE)
                )

                // writes <trkseg>
                writeTag(
                    serializer,
                    tag = "trkseg",
                    children = LayoutLambda(17, ItemsLambda(9, children))
                )
            }
            else -> {
                // writes surrounding <trk> ... </trk>
                writeTag(
                    serializer,
                    tag = "trk",
                    children = LayoutLambda(16, GpxTrackElement(0, text, children))
                )
            }
        }
    }

}
