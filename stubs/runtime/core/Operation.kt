// Stand-in for the runtime packages aws.smithy.kotlin.runtime.operation and .client: a small working
// replacement written from this project's callers.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
