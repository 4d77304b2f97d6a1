/*
 * Builds a ControlComment from one JSON object with two string keys and one timestamp key. The
 * timestamp is read as text and converted to an Instant; the strings go straight into the builder.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.ControlComment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Reads one JSON object into a ControlComment. Keys it doesn't name are skipped, and absent ones
 * leave their builder property unset.
 */
internal fun deserializeControlCommentDocument(deserializer: Deserializer): ControlComment {
    val builder = ControlComment.Builder()
    val AUTHORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authorName"))
    val COMMENTBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commentBody"))
    // The descriptor is declared as a Timestamp, but the value is still read with
    // deserializeString and converted on the line that assigns it.
    val POSTEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("postedDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORNAME_DESCRIPTOR)
        field(COMMENTBODY_DESCRIPTOR)
        field(POSTEDDATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTHORNAME_DESCRIPTOR.index -> builder.authorName = deserializeString()
                COMMENTBODY_DESCRIPTOR.index -> builder.commentBody = deserializeString()
                // The text is parsed as seconds since the epoch; for example, "1000" gives an
                // Instant 1000 seconds after it. If the text can't be parsed, the conversion fails
                // rather than leaving postedDate unset.
                POSTEDDATE_DESCRIPTOR.index -> builder.postedDate = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field whose key was missing stays unset on the built comment.
    return builder.build()
}
