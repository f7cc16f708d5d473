package aws.sdk.kotlin.services.finspace

import aws.sdk.kotlin.services.finspace.model.*
import finspace.standin.FinspaceStandIn
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import java.io.File

/** One test per operation, through DefaultFinspaceClient against the stand-in started in-process. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class OperationsTest {
    private val standIn = FinspaceStandIn(File("stubs/finspace-seed.json"))
    private val client = DefaultFinspaceClient("http://127.0.0.1:${standIn.start(0)}")
    private val environment = "kxenv1"

    @AfterAll
    fun stop() = standIn.stop()

    /**
     * The description is derived from the name, so database("create-db") sends "create-db
     * database", which createKxDatabase asserts.
     */
    private suspend fun database(name: String) = client.createKxDatabase(CreateKxDatabaseRequest {
        environmentId = environment
        databaseName = name
        description = "$name database"
    })

    private suspend fun changeset(databaseName: String, path: String) = client.createKxChangeset(CreateKxChangesetRequest {
        environmentId = environment
        // this. is required: a bare databaseName here resolves to the function parameter, which
        // cannot be assigned.
        this.databaseName = databaseName
        changeRequests = listOf(ChangeRequest {
            changeType = ChangeType.Put
            s3Path = "s3://bucket/$path/"
            dbPath = "/$path/"
        })
    })

    /**
     * Every cluster gets the same HDB, single-AZ, two-node kx.s.large shape and a cache
     * configuration on database db, which the create and get tests check; only the name varies.
     */
    private suspend fun cluster(name: String) = client.createKxCluster(CreateKxClusterRequest {
        environmentId = environment
        clusterName = name
        clusterType = KxClusterType.Hdb
        azMode = KxAzMode.Single
        releaseLabel = "1.0"
        capacityConfiguration = CapacityConfiguration { nodeType = "kx.s.large"; nodeCount = 2 }
        databases = listOf(KxDatabaseConfiguration {
            databaseName = "db"
            cacheConfigurations = listOf(KxDatabaseCacheConfiguration { cacheType = "CACHE_1000"; dbPaths = listOf("/") })
        })
    })

    /**
     * Shared by the requests and the assertions: createKxDataview and updateKxDataview compare it
     * with equals against what comes back, so the round trip must keep every segment field.
     */
    private val segments = listOf(KxDataviewSegmentConfiguration { dbPaths = listOf("/*"); volumeName = "vol1"; onDemand = true })

    private suspend fun dataview(databaseName: String, name: String) = client.createKxDataview(CreateKxDataviewRequest {
        environmentId = environment
        this.databaseName = databaseName
        dataviewName = name
        azMode = KxAzMode.Single
        segmentConfigurations = segments
        autoUpdate = true
    })

    @Test
    fun createKxChangeset() = runBlocking {
        database("changeset-db")
        val created = changeset("changeset-db", "2024.01.01")
        assertNotNull(created.changesetId)
        assertEquals(ChangesetStatus.Pending, created.status)
        assertEquals("changeset-db", created.databaseName)
        // single() throws unless exactly one change request came back, so an extra or missing
        // entry fails here rather than in the field checks.
        val request = created.changeRequests!!.single()
        assertEquals(ChangeType.Put, request.changeType)
        assertEquals("s3://bucket/2024.01.01/", request.s3Path)
        assertEquals("/2024.01.01/", request.dbPath)
    }

    @Test
    fun createKxCluster() = runBlocking {
        val created = cluster("create-cluster")
        assertEquals("create-cluster", created.clusterName)
        assertEquals(KxClusterType.Hdb, created.clusterType)
        // A cluster is reported as Creating right after creation; node count 2 and dbPaths ["/"]
        // come from the cluster() helper.
        assertEquals(KxClusterStatus.Creating, created.status)
        assertEquals(2, created.capacityConfiguration?.nodeCount)
        assertEquals(listOf("/"), created.databases!!.single().cacheConfigurations!!.single().dbPaths)
    }

    @Test
    fun createKxDatabase() = runBlocking {
        val created = database("create-db")
        assertEquals("create-db", created.databaseName)
        assertEquals("create-db database", created.description)
        // Only the ARN suffix is pinned, leaving the account and region part free; the suffix
        // joins environment kxenv1 and the database name.
        assertTrue(created.databaseArn!!.endsWith("kxEnvironment/kxenv1/kxDatabase/create-db"))
        assertNotNull(created.createdTimestamp)
    }

    @Test
    fun createKxDataview() = runBlocking {
        database("dataview-db")
        val created = dataview("dataview-db", "dv1")
        assertEquals("dv1", created.dataviewName)
        // A new dataview starts as Creating, while updateKxDataview later expects Updating.
        assertEquals(KxDataviewStatus.Creating, created.status)
        assertEquals(segments, created.segmentConfigurations)
        assertTrue(created.autoUpdate)
    }

    @Test
    fun getKxChangeset() = runBlocking {
        database("get-changeset-db")
        val created = changeset("get-changeset-db", "2024.02.01")
        val read = client.getKxChangeset(GetKxChangesetRequest {
            environmentId = environment
            databaseName = "get-changeset-db"
            // The id that create generated is the lookup key. The read must return the stored
            // record, so its createdTimestamp equals the one from create rather than a new time.
            changesetId = created.changesetId
        })
        assertEquals(created.changesetId, read.changesetId)
        assertEquals("s3://bucket/2024.02.01/", read.changeRequests!!.single().s3Path)
        assertEquals(created.createdTimestamp, read.createdTimestamp)
    }

    @Test
    fun getKxCluster() = runBlocking {
        cluster("get-cluster")
        val read = client.getKxCluster(GetKxClusterRequest { environmentId = environment; clusterName = "get-cluster" })
        assertEquals("get-cluster", read.clusterName)
        assertEquals(KxAzMode.Single, read.azMode)
        assertEquals("kx.s.large", read.capacityConfiguration?.nodeType)
    }

    @Test
    fun getKxConnectionString() = runBlocking {
        cluster("connect-cluster")
        // The user's ARN is read from the seeded user alice and then passed to the connection
        // string call as its userArn query value.
        val user = client.getKxUser(GetKxUserRequest { environmentId = environment; userName = "alice" })
        val answer = client.getKxConnectionString(GetKxConnectionStringRequest {
            environmentId = environment
            userArn = user.userArn
            clusterName = "connect-cluster"
        })
        val connection = answer.signedConnectionString!!
        // Only checks that the signed string mentions the cluster and the user as :alice:; the
        // second argument makes a failure print the whole string.
        assertTrue(connection.contains("connect-cluster") && connection.contains(":alice:"), connection)
    }

    @Test
    fun getKxEnvironment() = runBlocking {
        val read = client.getKxEnvironment(GetKxEnvironmentRequest { environmentId = environment })
        // These values come from the seed. updateKxEnvironment changes only the description of
        // kxenv1, so they hold whatever order the tests run in.
        assertEquals("kx-environment", read.name)
        assertEquals(EnvironmentStatus.Created, read.status)
        assertEquals(listOf("use1-az1", "use1-az2"), read.availabilityZoneIds)
    }

    @Test
    fun getKxScalingGroup() = runBlocking {
        val read = client.getKxScalingGroup(GetKxScalingGroupRequest { environmentId = environment; scalingGroupName = "sg1" })
        assertEquals("kx.sg.4xlarge", read.hostType)
        assertEquals(KxScalingGroupStatus.Active, read.status)
        // This expects an empty list, not null, so the answer must carry an empty clusters array.
        assertEquals(emptyList<String>(), read.clusters)
    }

    @Test
    fun getKxUser() = runBlocking {
        val read = client.getKxUser(GetKxUserRequest { environmentId = environment; userName = "alice" })
        assertEquals("alice", read.userName)
        assertEquals("arn:aws:iam::123456789012:role/kx-user-alice", read.iamRole)
    }

    @Test
    fun listEnvironments() = runBlocking {
        // Worked paging: with maxResults 1, the first page holds env1 plus a token. That token
        // yields env2, and a null token then ends the list, so the seed must hold exactly these
        // two environments in this order.
        val first = client.listEnvironments(ListEnvironmentsRequest { maxResults = 1 })
        assertEquals(listOf("env1"), first.environments!!.map { it.environmentId })
        assertEquals("finspace-environment", first.environments!!.single().name)
        val second = client.listEnvironments(ListEnvironmentsRequest { maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("env2"), second.environments!!.map { it.environmentId })
        assertNull(second.nextToken)
    }

    @Test
    fun listKxChangesets() = runBlocking {
        database("list-db")
        // Creates three changesets in one database. A page of 2 returns the first two in creation
        // order, and the token returns the third with no further token.
        val first = changeset("list-db", "a").changesetId
        val second = changeset("list-db", "b").changesetId
        val third = changeset("list-db", "c").changesetId
        val page = client.listKxChangesets(ListKxChangesetsRequest { environmentId = environment; databaseName = "list-db"; maxResults = 2 })
        assertEquals(listOf(first, second), page.kxChangesets!!.map { it.changesetId })
        // This request omits maxResults; the one remaining changeset is expected on this page
        // without it.
        val rest = client.listKxChangesets(ListKxChangesetsRequest {
            environmentId = environment
            databaseName = "list-db"
            nextToken = page.nextToken
        })
        assertEquals(listOf(third), rest.kxChangesets!!.map { it.changesetId })
        assertEquals(ChangesetStatus.Pending, rest.kxChangesets!!.single().status)
        assertNull(rest.nextToken)
    }

    @Test
    fun updateEnvironment() = runBlocking {
        val updated = client.updateEnvironment(UpdateEnvironmentRequest {
            environmentId = "env1"
            description = "updated environment"
            federationMode = FederationMode.Federated
            federationParameters = FederationParameters { samlMetadataUrl = "https://idp.example/metadata"; federationProviderName = "idp" }
        }).environment!!
        assertEquals("updated environment", updated.description)
        assertEquals(FederationMode.Federated, updated.federationMode)
        assertEquals("https://idp.example/metadata", updated.federationParameters?.samlMetadataUrl)
        assertEquals("finspace-environment", updated.name)
    }

    @Test
    fun updateKxClusterCodeConfiguration() = runBlocking {
        cluster("code-cluster")
        // The update's own output is not checked; the changes are verified by reading the cluster
        // back.
        client.updateKxClusterCodeConfiguration(UpdateKxClusterCodeConfigurationRequest {
            environmentId = environment
            clusterName = "code-cluster"
            code = CodeConfiguration { s3Bucket = "code-bucket"; s3Key = "code.zip" }
            initializationScript = "init.q"
            commandLineArguments = listOf(KxCommandLineArgument { key = "s"; value = "4" })
        })
        val read = client.getKxCluster(GetKxClusterRequest { environmentId = environment; clusterName = "code-cluster" })
        assertEquals("code.zip", read.code?.s3Key)
        assertEquals("init.q", read.initializationScript)
        assertEquals("4", read.commandLineArguments!!.single().value)
    }

    @Test
    fun updateKxDataview() = runBlocking {
        database("update-dataview-db")
        dataview("update-dataview-db", "dv2")
        val updated = client.updateKxDataview(UpdateKxDataviewRequest {
            environmentId = environment
            databaseName = "update-dataview-db"
            dataviewName = "dv2"
            description = "new description"
        })
        assertEquals("new description", updated.description)
        // Updating a dataview sets the status to Updating and keeps the segments that the request
        // did not resend.
        assertEquals(KxDataviewStatus.Updating, updated.status)
        assertEquals(segments, updated.segmentConfigurations)
    }

    @Test
    fun updateKxEnvironment() = runBlocking {
        val updated = client.updateKxEnvironment(UpdateKxEnvironmentRequest { environmentId = environment; description = "described" })
        assertEquals("described", updated.description)
        assertEquals("kxenv1", updated.environmentId)
        assertTrue(updated.updateTimestamp!! > updated.creationTimestamp!!)
    }

    @Test
    fun updateKxEnvironmentNetwork() = runBlocking {
        val gateway = TransitGatewayConfiguration {
            transitGatewayId = "tgw-1"
            routableCidrSpace = "100.64.0.0/26"
            attachmentNetworkAclConfiguration = listOf(NetworkAclEntry {
                ruleNumber = 1
                protocol = "6"
                ruleAction = RuleAction.Allow
                portRange = PortRange { from = 53; to = 53 }
                cidrBlock = "0.0.0.0/0"
            })
        }
        val dns = listOf(CustomDnsServer { customDnsServerName = "dns.example"; customDnsServerIp = "10.0.0.2" })
        val updated = client.updateKxEnvironmentNetwork(UpdateKxEnvironmentNetworkRequest {
            environmentId = environment
            transitGatewayConfiguration = gateway
            customDnsConfiguration = dns
        })
        // Compared with whole-object equals, so every gateway, ACL entry and DNS field must
        // round-trip unchanged; both statuses move to UpdateRequested.
        assertEquals(gateway, updated.transitGatewayConfiguration)
        assertEquals(dns, updated.customDnsConfiguration)
        assertEquals(TgwStatus.UpdateRequested, updated.tgwStatus)
        assertEquals(DnsStatus.UpdateRequested, updated.dnsStatus)
    }

    @Test
    fun updateKxVolume() = runBlocking {
        val updated = client.updateKxVolume(UpdateKxVolumeRequest {
            environmentId = environment
            volumeName = "vol1"
            description = "bigger volume"
            nas1Configuration = KxNas1Configuration { type = KxNas1Type.Ssd1000; size = 2400 }
        })
        assertEquals("bigger volume", updated.description)
        assertEquals(KxNas1Type.Ssd1000, updated.nas1Configuration?.type)
        assertEquals(2400, updated.nas1Configuration?.size)
        // volumeType is not sent in this request, so Nas1 reflects the stored volume vol1.
        assertEquals(KxVolumeType.Nas1, updated.volumeType)
    }
}
