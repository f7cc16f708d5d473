// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde: a small working replacement
// written from this project's callers.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, Double, String, Enum, Timestamp, List, Struct }
