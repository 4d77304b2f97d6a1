/*
 * Builds the HTTP request for the create-assessment call: a POST to /assessments whose body is the
 * request written as JSON. serialize sets the method and path, takes its body bytes from
 * serializeCreateAssessmentOperationBody, and adds a JSON Content-Type. The body function
 * describes seven top-level JSON members and writes only those whose input property is non-null.
 * It hands nested structures and role list elements to per-shape document serializers.
 */
package aws.sdk.kotlin.services.auditmanager.transform

import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateAssessmentOperationSerializer : HttpSerialize<CreateAssessmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAssessmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/assessments"
        }
        // A body is produced even when every input property is null; the serializer then writes an
        // object with no members.
        val payload = serializeCreateAssessmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header that is already present unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateAssessmentOperationBody(context: ExecutionContext, input: CreateAssessmentRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON member name with the kind of value, such as struct, string,
    // list or map, that is written under it.
    val ASSESSMENTREPORTSDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("assessmentReportsDestination"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

    val FRAMEWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameworkId"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("roles"))

    val SCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scope"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Registering the descriptors in OBJ_DESCRIPTOR makes them the fields of the top-level object
    // that serializeStruct writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ASSESSMENTREPORTSDESTINATION_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(FRAMEWORKID_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(ROLES_DESCRIPTOR)
            field(SCOPE_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are omitted rather than written as JSON null; for example, a request
        // with only name and frameworkId set yields exactly those two members.
        if (input.assessmentReportsDestination != null) {
            // The nested object is written inside this member by
            // serializeAssessmentReportsDestinationDocument, which receives the current struct
            // serializer as this.
            field(ASSESSMENTREPORTSDESTINATION_DESCRIPTOR, input.assessmentReportsDestination!!){ assessmentReportsDestination -> 
                serializeAssessmentReportsDestinationDocument(this, assessmentReportsDestination)
             }
        }
        if (input.description != null) {
            field(DESCRIPTION_DESCRIPTOR, input.description!!)
        }
        if (input.frameworkId != null) {
            field(FRAMEWORKID_DESCRIPTOR, input.frameworkId!!)
        }
        if (input.name != null) {
            field(NAME_DESCRIPTOR, input.name!!)
        }
        if (input.roles != null) {
            // Each role is wrapped with asSdkSerializable so that serializeRoleDocument writes it
            // as one array element, in list order; an empty list still yields an empty array.
            listField(ROLES_DESCRIPTOR) {
                for (el1 in input.roles!!) {
                    serializeSdkSerializable(asSdkSerializable(el1, ::serializeRoleDocument))
                }
            }
        }
        if (input.scope != null) {
            field(SCOPE_DESCRIPTOR, input.scope!!){ scope -> 
                serializeScopeDocument(this, scope)
             }
        }
        if (input.tags != null) {
            // Each key/value pair of tags becomes one member of the nested JSON object, written in
            // the map's iteration order.
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags!!) {
                    entry(key, value)
                }
            }
        }
    }
    // The bytes returned here become the request body through ByteArrayContent in serialize.
    return serializer.toByteArray()
}
