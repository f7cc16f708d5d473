// A short run of the client against a FinSpace endpoint (such as the stand-in in stubs/standin):
// creates a database and a changeset, reads and lists it, creates a cluster and reads it back,
// then shows the typed error for a cluster that does not exist.
package example

import aws.sdk.kotlin.services.finspace.DefaultFinspaceClient
import aws.sdk.kotlin.services.finspace.model.ChangeRequest
import aws.sdk.kotlin.services.finspace.model.ChangeType
import aws.sdk.kotlin.services.finspace.model.CreateKxChangesetRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxClusterRequest
import aws.sdk.kotlin.services.finspace.model.CreateKxDatabaseRequest
import aws.sdk.kotlin.services.finspace.model.GetKxChangesetRequest
import aws.sdk.kotlin.services.finspace.model.GetKxClusterRequest
import aws.sdk.kotlin.services.finspace.model.KxAzMode
import aws.sdk.kotlin.services.finspace.model.KxClusterType
import aws.sdk.kotlin.services.finspace.model.ListKxChangesetsRequest
import aws.sdk.kotlin.services.finspace.model.ResourceNotFoundException
import kotlinx.coroutines.runBlocking

/**
 * runBlocking holds the main thread until each suspending client call below has returned, so the
 * calls run one after another in the order written.
 */
fun main(args: Array<String>): Unit = runBlocking {
    // The endpoint URL is the first argument. With no arguments, error throws
    // IllegalStateException carrying the usage text before any request is sent.
    val client = DefaultFinspaceClient(args.firstOrNull() ?: error("usage: Example <endpoint-url>"))
    val environment = "kxenv1"
    // Appending the epoch milliseconds gives runs started at different moments distinct names,
    // e.g. "trades-1700000000000", so a rerun against the same environment asks for a new
    // database.
    val database = "trades-" + System.currentTimeMillis()

    println(client.createKxDatabase(CreateKxDatabaseRequest {
        environmentId = environment
        databaseName = database
        description = "example database"
    }))
    // The changeset names the database created just above, so this call has to follow
    // createKxDatabase.
    val changeset = client.createKxChangeset(CreateKxChangesetRequest {
        environmentId = environment
        databaseName = database
        changeRequests = listOf(ChangeRequest {
            changeType = ChangeType.Put
            s3Path = "s3://example-bucket/2024.01.01/"
            dbPath = "/2024.01.01/"
        })
    })
    println(changeset)
    println(client.getKxChangeset(GetKxChangesetRequest {
        environmentId = environment
        databaseName = database
        // The id is taken from the create response; if that response carried none, null is sent as
        // is.
        changesetId = changeset.changesetId
    }))
    println(client.listKxChangesets(ListKxChangesetsRequest {
        environmentId = environment
        databaseName = database
    }))
    println(client.createKxCluster(CreateKxClusterRequest {
        environmentId = environment
        // The cluster name is derived from the database name, and the lookup below must build the
        // same string to find it.
        clusterName = "cluster-$database"
        clusterType = KxClusterType.Hdb
        azMode = KxAzMode.Single
        releaseLabel = "1.0"
    }))
    println(client.getKxCluster(GetKxClusterRequest {
        environmentId = environment
        clusterName = "cluster-$database"
    }))
    // Only ResourceNotFoundException is caught here; any other failure from this lookup ends main
    // with that exception.
    try {
        client.getKxCluster(GetKxClusterRequest {
            environmentId = environment
            clusterName = "no-such-cluster"
        })
    } catch (e: ResourceNotFoundException) {
        println("typed error: $e")
    }
}
