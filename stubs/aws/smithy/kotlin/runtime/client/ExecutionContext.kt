// Stand-in for the runtime's per-call execution context, which this client only passes along.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
