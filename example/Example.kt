// Runs a few operations against the service at the endpoint URL given as the argument, such as
// the stand-in service that the README starts.
package example

import aws.sdk.kotlin.services.auditmanager.AuditManagerClient
import aws.sdk.kotlin.services.auditmanager.model.AwsAccount
import aws.sdk.kotlin.services.auditmanager.model.CreateAssessmentRequest
import aws.sdk.kotlin.services.auditmanager.model.GetAccountStatusRequest
import aws.sdk.kotlin.services.auditmanager.model.GetAssessmentRequest
import aws.sdk.kotlin.services.auditmanager.model.GetEvidenceFolderRequest
import aws.sdk.kotlin.services.auditmanager.model.ListKeywordsForDataSourceRequest
import aws.sdk.kotlin.services.auditmanager.model.ResourceNotFoundException
import aws.sdk.kotlin.services.auditmanager.model.Role
import aws.sdk.kotlin.services.auditmanager.model.RoleType
import aws.sdk.kotlin.services.auditmanager.model.Scope
import aws.sdk.kotlin.services.auditmanager.model.SourceType
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking<Unit> {
    // With no argument, args[0] throws before any request is sent. The client makes its own HTTP
    // engine.
    val client = AuditManagerClient(args[0])

    // An empty block sends the request with every field unset.
    println(client.getAccountStatus(GetAccountStatusRequest {}))

    // The request goes as a JSON body.
    val created = client.createAssessment(
        CreateAssessmentRequest {
            name = "Quarterly review"
            frameworkId = "framework-1"
            roles = listOf(Role { roleArn = "arn:aws:iam::111122223333:role/Auditor"; roleType = RoleType.ProcessOwner })
            scope = Scope { awsAccounts = listOf(AwsAccount { id = "111122223333" }) }
        },
    )
    // The reply's assessment is printed through its own toString, which lists every field, unset
    // ones as null.
    println(created.assessment)

    // The ids go as path labels.
    val folder = client.getEvidenceFolder(
        GetEvidenceFolderRequest {
            assessmentId = "assessment-1"
            controlSetId = "control-set-1"
            evidenceFolderId = "folder-1"
        },
    )
    println(folder.evidenceFolder)

    // The source and the page size go as query parameters.
    println(client.listKeywordsForDataSource(ListKeywordsForDataSourceRequest { source = SourceType.fromValue("AWS_Cloudtrail"); maxResults = 10 }))

    // The service has no assessment with this id.
    try {
        // Only ResourceNotFoundException is caught. Any other error reply, or a failed connection,
        // ends main with that exception.
        client.getAssessment(GetAssessmentRequest { assessmentId = "no-such-assessment" })
    } catch (e: ResourceNotFoundException) {
        println("Not found: ${e.message}")
    }
}
